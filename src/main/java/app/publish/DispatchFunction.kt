/*
 * Routes one-argument callbacks to a target chosen by kind. Each kind casts target and p1 to the
 * types it expects, then writes p1 into a view model field with postValue or setValue, reacts to
 * it, or returns a comparison. If a kind is paired with a target of another type, the cast fails
 * with ClassCastException, so constructor callers must match the two.
 */
package app.publish

import app.createaccount.CreateAccountViewModel
import android.os.CancellationSignal
import androidx.lifecycle.viewModelScope
import app.publish.DispatchFunction as CallbackWrapper
import app.cart.CartViewModel
import collectionmethod.CollectionMethodViewModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.FieldOptionModel
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.cart.CartFragment
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import z2.ConsignmentItemDetailsViewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.filter.FilterViewModel
import app.makeoffer.MakeOfferViewModel
import O2.ShopViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Toggles the option's label in the selected colors according to its isSelected flag.
            13 -> (p1 as FiltersModel).let { filtersModel ->
                val option = target as FieldOptionModel
                filtersModel.toggle(filtersModel.selectedColors, option.label, option.isSelected)
            }
            12 -> {
                val filtersModel = p1 as FiltersModel
                filtersModel.selectAl(filtersModel.selectedColors, (target as FilterViewModel).colors.value?.mapNotNull { it.label })
            }
            // Null-safe string equality: two nulls compare equal.
            11 -> p1 as String? == target as String?
            10 -> (target as CreateAccountViewModel).resultEvents.postValue(p1 as Result<Nothing>)
            9 -> (target as CollectionMethodViewModel).run {
                // settings is updated only on Success, and the result is posted in every case.
                if (p1 as Result<Any?> is Result.Success<*>)
                    settings.updateValue("")
                mutableSaveEnabled.postValue(p1 as Result<Nothing>)
            }
            8 -> (target as CartViewModel).priceState.postValue(p1 as Result<Nothing>)
            7 -> (target as CartFragment).viewModel.let { viewModel ->
                viewModel.sessionUseCase.execute(viewModel.viewModelScope, p1 as String, CallbackWrapper(viewModel, 8))
                Unit
            }
            6 -> (target as CancellationSignal).cancel()
            5 -> (target as WithDrawActivity).viewModel.let {
                // The date is formatted as yyyy-MM-dd in the device's default time zone and
                // locale, and then updateSubmitState re-evaluates the form.
                val timeZone = TimeZone.getDefault()
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                format.timeZone = timeZone
                it.accountHolder = format.format(p1 as Date)
                it.updateSubmitState()
            }
            4 -> {
                (target as ShopViewModel).loadHomeData()
                Unit
            }
            3 -> (p1 as PublishItemModel).id == (target as PublishItemModel).id
            2 -> (target as MakeOfferViewModel).let { viewModel ->
                (p1 as Result<ExchangeModel?>).data?.rate?.let { rate ->
                    viewModel.mutableMinOfferOriginal.setValue((viewModel.item.minOfferPriceWithFee ?: 0.0) / rate)
                }
                Unit
            }
            1 -> (target as PublishItemDetailsViewModel).actionResult.postValue(p1 as Result<Boolean>)
            // The button is enabled only for true; false and null both disable it.
            0 -> (target as PublishItemDetailsActivity).binding.btnAddToCart.setEnabled(p1 as Boolean? == true)
            else -> (target as ConsignmentItemDetailsViewModel).mutableItemState.setValue(p1 as Result<Nothing>)
        }
}
