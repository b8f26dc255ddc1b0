/*
 * Shows a filter screen whose brand, colour, category, gender and store lists and price range
 * slider mirror a FiltersModel held in FilterViewModel. The view model is built from the FILTERS
 * intent extra. onCreate first sets up the views and listeners, then collects the view model's
 * option flows and its filters flow, and each emission rebinds the matching section. Every item
 * toggle and each finished slider drag writes a new FiltersModel copy into mutableFilters through
 * updateValue. The bind methods read filters.value at call time as the source of selection.
 */
package com.tortalin.firstluxury.presentation.features.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.common.BindingActivity
import com.tortalin.firstluxury.R
import app.databinding.ActivityFilterBinding
import com.tortalin.firstluxury.domain.model.BrandModel
import com.tortalin.firstluxury.domain.model.CategoryModel
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.StoreModel
import com.google.android.material.slider.RangeSlider
import common.Extensions
import app.filter.FilterActionListener
import app.filter.FilterApplyListener
import app.filter.FilterChipClickListener
import app.filter.FilterViewModel
import app.filter.RangeSliderListener
import formatting.PriceFormatter
import app.filter.updateValue
import org.koin.core.parameter.parametersOf
import extensions.FlowCollectors
import views.ViewVisibility
import insets.WindowInsetsHelper
import app.viewmodel.ViewModelResolver

class FilterActivity : BindingActivity<ActivityFilterBinding>(ActivityFilterBinding::inflate) {
    /**
     * Built lazily on first access without locking, so it must only be accessed from the main
     * thread. Its parameter is the FILTERS extra, or null when that extra is missing or is not a
     * FiltersModel.
     */
    val viewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.createViewModel(FilterViewModel::class, viewModelStore, defaultViewModelCreationExtras, Extensions.scopeOf(this)) {
            parametersOf(intent.extras?.get("FILTERS") as? FiltersModel)
        }
    }

    /**
     * Marks each brand selected when its filterAttr is in the current selectedBrands, then hands
     * the list to the view. A null list leaves the view unchanged, and a null filters value or
     * selection leaves every item unselected because of the == true check.
     */
    private fun bindBrands(brands: List<BrandModel>?) {
        brands?.let { list ->
            list.forEach { model ->
                model.selected = viewModel.filters.value?.selectedBrands?.contains(model.filterAttr) == true
            }
            binding.filterBrand.setItems(list)
        }
    }

    private fun bindCategories(categories: List<CategoryModel>?) {
        categories?.let { list ->
            list.forEach { model ->
                model.selected = viewModel.filters.value?.selectedCategories?.contains(model.filterAttr) == true
            }
            binding.filterCategory.setItems(list)
        }
    }

    private fun bindColour(colours: List<FieldOptionModel>?) {
        colours?.let { list ->
            list.forEach { model ->
                model.selected = viewModel.filters.value?.selectedColors?.contains(model.filterAttr) == true
            }
            binding.filterColour.setItems(list)
        }
    }

    private fun bindGenders(genders: List<FieldOptionModel>?) {
        genders?.let { list ->
            list.forEach { model ->
                model.selected = viewModel.filters.value?.selectedGenders?.contains(model.filterAttr) == true
            }
            binding.filterGender.setItems(list)
        }
    }

    /**
     * Stores are matched by their id as text, because selectedStores holds strings; for example, a
     * store with id 7 is selected when "7" is in the list.
     */
    private fun bindStores(stores: List<StoreModel>?) {
        stores?.let { list ->
            list.forEach { model ->
                model.selected = viewModel.filters.value?.selectedStores?.contains(model.id.toString()) == true
            }
            binding.filterStore.setItems(list)
        }
    }

    /**
     * Reapplies the whole filter state. A missing min or max price falls back to that bound of the
     * view model's range, then every option list currently held is re-marked. Null filters change
     * nothing.
     */
    private fun bindFilters(filters: FiltersModel?) {
        filters?.let { fil ->
            val min = fil.minPrice ?: viewModel.priceRange.min
            val max = fil.maxPrice ?: viewModel.priceRange.max
            updatePriceRange(min, max)
            // Bind the filter selections to the filter views
            bindBrands(viewModel.brands.value)
            bindColour(viewModel.colors.value)
            bindCategories(viewModel.categories.value)
            bindGenders(viewModel.genders.value)
            bindStores(viewModel.stores.value)
            // A section is hidden when Extensions.hasFlag reports its value in modes. Nothing in
            // this file shows these sections again, and colour has no such check.
            if (Extensions.hasFlag(fil.modes, 8)) with(binding.filterBrand) { ViewVisibility.hide(this) }
            if (Extensions.hasFlag(fil.modes, 16)) with(binding.filterCategory) { ViewVisibility.hide(this) }
            if (Extensions.hasFlag(fil.modes, 32)) with(binding.filterGender) { ViewVisibility.hide(this) }
            if (Extensions.hasFlag(fil.modes, 256)) with(binding.filterStore) { ViewVisibility.hide(this) }
        }
    }

    /**
     * Clamps both values into the slider's valueFrom..valueTo bounds before setting the thumbs and
     * price labels. For example, bounds 0..1000 with inputs -5 and 1500 give thumbs at 0 and 1000.
     */
    private fun updatePriceRange(minValue: Long, maxValue: Long) {
        with(binding.priceSlider) {
            val min = minOf(maxOf(minValue, valueFrom.toLong()), valueTo.toLong())
            val max = maxOf(minOf(maxValue, valueTo.toLong()), valueFrom.toLong())
            values = listOf(min.toFloat(), max.toFloat())
            binding.tvMinPrice.text = PriceFormatter.format(min)
            binding.tvMaxPrice.text = PriceFormatter.format(max)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyInsets(this)
        binding.toolbar.setNavigationOnClickListener(FilterActionListener(this, 0))
        // Title, save and reset texts come from optional String extras. A missing or non-String
        // extra hides the title or falls back to the default resource labels.
        with(binding) {
            (intent.extras?.get("TITLE") as? String)?.let { t -> // Aaple title aahee
                ViewVisibility.show(tvTitle)
                binding.tvTitle.text = t
            } ?: run {
                ViewVisibility.hide(tvTitle)
            }
            (intent.extras?.get("SAVE_ACTION") as? String)?.let { t ->
                binding.btnSave.text = t
            } ?: run {
                binding.btnSave.text = resources.getString(R.string.lbl_apply_filter)
            }
            (intent.extras?.get("RESET_ACTION") as? String)?.let { t ->
                binding.btnReset.text = t
            } ?: run {
                binding.btnReset.text = resources.getString(R.string.lbl_clear_all)
            }
            with(selectAll) {
                titleView.setText(R.string.lbl_select_all)
                with(tvSelectAll) {
                    ViewVisibility.hide(this)
                }
            }
        }
        // The labels start at the full range until a filters emission narrows them.
        binding.tvMinPrice.text = PriceFormatter.format(viewModel.priceRange.min)
        binding.tvMaxPrice.text = PriceFormatter.format(viewModel.priceRange.max)
        // The bounds are set here, before the collectors below start, because updatePriceRange
        // clamps every later value against them.
        with(binding.priceSlider) {
            valueTo = viewModel.priceRange.max.toFloat()
            valueFrom = viewModel.priceRange.min.toFloat()
            addOnChangeListener(RangeSliderListener(this@FilterActivity)) // Attach the onChangeListener to the RangeSlider
            addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {}
                // On release, each thumb is rounded to the nearest multiple of priceStep, with
                // halves rounding up, and then kept within priceRange. For example, with step 100,
                // 1249 becomes 1200 and 1250 becomes 1300.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    // Round the selected min and max values to the price step, within the price range
                    val step = viewModel.priceStep
                    val min = slider.values.first().toLong().let { raw ->
                        val normalized = raw.div(step).plus(if ((raw.rem(step)) >= step / 2) 1 else 0).times(step)
                        if (normalized < viewModel.priceRange.min) viewModel.priceRange.min else normalized.coerceAtMost(viewModel.priceRange.max)
                    }
                    val max = slider.values.last().toLong().let { raw ->
                        val normalized = raw.div(step).plus(if ((raw.rem(step)) >= step / 2) 1 else 0).times(step)
                        if (normalized < viewModel.priceRange.min) viewModel.priceRange.min else normalized.coerceAtMost(viewModel.priceRange.max)
                    }
                    // The snapped values are pushed back to the slider first so the thumbs sit on
                    // the step, then stored as the filter's min and max prices.
                    this@FilterActivity.updatePriceRange(min, max)
                    updateValue(viewModel.mutableFilters) { filters: FiltersModel -> filters.copy(minPrice = min, maxPrice = max) }
                }
            })
        }
        // Each toggle flips membership of the item's filterAttr in the matching selection: a
        // present value is removed and an absent one is added, and a null selection starts empty.
        // A new list is built each time and set on a copy of FiltersModel.
        binding.filterBrand.setOnItemToggleListener { item ->
            val model = item as BrandModel
            updateValue(viewModel.mutableFilters) { filters: FiltersModel ->
                val selected = filters.selectedBrands.orEmpty()
                filters.copy(selectedBrands = (if (model.filterAttr in selected) selected - model.filterAttr else selected + model.filterAttr).toMutableList())
            }
        }
        // Colour toggles also drop null entries from the new list, so a null filterAttr is never
        // stored.
        binding.filterColour.setOnItemToggleListener { item ->
            val model = item as FieldOptionModel
            updateValue(viewModel.mutableFilters) { filters: FiltersModel ->
                val selected = filters.selectedColors.orEmpty()
                filters.copy(selectedColors = (if (model.filterAttr in selected) selected - model.filterAttr else selected + model.filterAttr).filterNotNull().toMutableList())
            }
        }
        binding.filterCategory.setOnItemToggleListener { item ->
            val model = item as CategoryModel
            updateValue(viewModel.mutableFilters) { filters: FiltersModel ->
                val selected = filters.selectedCategories.orEmpty()
                filters.copy(selectedCategories = (if (model.filterAttr in selected) selected - model.filterAttr else selected + model.filterAttr).toMutableList())
            }
        }
        // Gender toggles drop null entries the same way colour toggles do.
        binding.filterGender.setOnItemToggleListener { item ->
            val model = item as FieldOptionModel
            updateValue(viewModel.mutableFilters) { filters: FiltersModel ->
                val selected = filters.selectedGenders.orEmpty()
                filters.copy(selectedGenders = (if (model.filterAttr in selected) selected - model.filterAttr else selected + model.filterAttr).filterNotNull().toMutableList())
            }
        }
        // Store toggles use the same text form of the id as bindStores, so a stored selection is
        // recognised on the next rebind.
        binding.filterStore.setOnItemToggleListener { item ->
            val model = item as StoreModel
            updateValue(viewModel.mutableFilters) { filters: FiltersModel ->
                val selected = filters.selectedStores.orEmpty()
                val storeId = model.id.toString()
                filters.copy(selectedStores = (if (storeId in selected) selected - storeId else selected + storeId).toMutableList())
            }
        }
        binding.filterBrand.setOnAllItemsToggleListener(FilterChipClickListener(this, 0))
        binding.filterColour.setOnAllItemsToggleListener(FilterActionListener(this, 1))
        binding.filterCategory.setOnAllItemsToggleListener(FilterApplyListener(this, 0))
        binding.filterGender.setOnAllItemsToggleListener(FilterChipClickListener(this, 1))
        binding.filterStore.setOnAllItemsToggleListener(FilterActionListener(this, 2))
        binding.btnSave.setOnClickListener(FilterApplyListener(this, 1))
        binding.btnReset.setOnClickListener(FilterChipClickListener(this, 2))
        // Collection starts only after all listeners are attached. Each list binder reads the
        // current filters and bindFilters re-marks every current list, so selection marks end up
        // right whichever flow emits first.
        FlowCollectors.collect(this, viewModel.brands, ::bindBrands)
        FlowCollectors.collect(this, viewModel.categories, ::bindCategories)
        FlowCollectors.collect(this, viewModel.colors, ::bindColour)
        FlowCollectors.collect(this, viewModel.genders, ::bindGenders)
        FlowCollectors.collect(this, viewModel.stores, ::bindStores)
        FlowCollectors.collect(this, viewModel.filters, ::bindFilters)
    }

    /**
     * Removes the slider change listeners, including the one created with this activity, before
     * the activity is torn down.
     */
    override fun onDestroy() {
        binding.priceSlider.clearOnChangeListeners()
        super.onDestroy()
    }

    companion object {
        /** Opens the filter screen on filters; it returns the chosen ones as the FILTERS extra. */
        fun newInstance(context: Context, filters: FiltersModel?): Intent =
            Intent(context, FilterActivity::class.java).putExtra("FILTERS", filters)
    }
}
