/*
 * Holds the product filter state: selected brands, colors, categories, genders and stores, a deal
 * flag, an optional price range, a currency and a set of mode bits. Callers change the lists
 * through selectAl, deSelectAl and toggle, and each returns the same instance so calls can chain.
 * The mode bits decide which lists clearFilters keeps and which ones isDefaultFilters ignores, so
 * a fixed brand, category or gender survives a reset. writeToParcel and CREATOR must keep every
 * field in one matching order.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import util.ViewBindings

data class FiltersModel(
    val selectedBrands: MutableList<String> = mutableListOf(),
    val selectedColors: MutableList<String> = mutableListOf(),
    val selectedCategories: MutableList<String> = mutableListOf(),
    val selectedGenders: MutableList<String> = mutableListOf(),
    var selectedStores: MutableList<String> = mutableListOf<String>(),
    var deal: Boolean = false,
    var minPrice: Long? = null,
    var maxPrice: Long? = null,
    var currency: String? = null,
    var modes: Int = 0
): Parcelable {

    /**
     * Replaces the contents of the passed list with list, so a null list leaves it empty; for
     * example [a] with [b, c] becomes [b, c].
     */
    fun <T> selectAl(thatMutableList: MutableList<T>, list: List<T>?) : FiltersModel {
        thatMutableList.clear()
        list?.let { thatMutableList.addAll(it) }
        return this
    }
    fun <T> deSelectAl(thatMutableList: MutableList<T>) : FiltersModel {
        thatMutableList.clear()
        return this
    }
    /**
     * Adds item when select is true and it is absent, or removes its first occurrence when false,
     * so this call never adds a duplicate, and a null item changes nothing; for example [a] with b
     * and true gives [a, b], and the same call again still gives [a, b].
     */
    fun <T> toggle(thatMutableList: MutableList<T>, item: T?, select: Boolean) : FiltersModel {
        item?.let {
            if (select) {
                if (!thatMutableList.contains(it)) {
                    thatMutableList.add(it)
                }
            } else {
                if (thatMutableList.contains(it)) {
                    thatMutableList.remove(it)
                }
            }
        }
        return this
    }

    /**
     * Clears brands, categories and genders only when ViewBindings.hasFlag reports no matching
     * fixed mode in modes, and always clears colors, stores and both prices, while deal, currency
     * and modes keep their values.
     */
    fun clearFilters(): FiltersModel {
        if(ViewBindings.hasFlag(modes, MODE_FIXED_BRAND)) {
            // no brands to delete
        } else {
            selectedBrands.clear()
        }

        if(ViewBindings.hasFlag(modes, MODE_FIXED_CATEGORY)) {
            // no categories to delete
        } else {
            selectedCategories.clear()
        }

        if(ViewBindings.hasFlag(modes, MODE_FIXED_GENDER)) {
            // no genders to delete
        } else {
            selectedGenders.clear()
        }
        selectedColors.clear()
        selectedStores.clear()
        minPrice = null
        maxPrice = null

        return this
    }

    /**
     * Returns false at the first non-default field. Brands, genders and categories count only when
     * their fixed mode is absent, and deal and currency are not checked; with modes =
     * MODE_FIXED_BRAND, selectedBrands = [x] and nothing else set, the result is true.
     */
    fun isDefaultFilters(): Boolean {
        if(ViewBindings.hasFlag(modes, MODE_FIXED_BRAND)) {
            // filters will still be default for brands since cant modify
        } else if (selectedBrands.isNotEmpty()) {
            return false
        }
        if(ViewBindings.hasFlag(modes, MODE_FIXED_GENDER)) {
            // filters will still be default for gender since cant modify
        } else if(selectedGenders.isNotEmpty()) {
            return false
        }
        if(selectedColors.isNotEmpty()) {
            return false
        }
        if(selectedStores.isNotEmpty()) {
            return false
        }
        if(ViewBindings.hasFlag(modes, MODE_FIXED_CATEGORY)) {
            // filters will still be default for category since cant modify
        } else if(selectedCategories.isNotEmpty()) {
            return false
        }
        if(minPrice != null) {
            return false
        }
        if(maxPrice != null) {
            return false
        }

        return true
    }

    companion object {
        /**
         * Each mode is a distinct single bit, so several can be combined in modes; for example
         * MODE_FIXED_BRAND or MODE_FIXED_GENDER gives 8 + 32 = 40.
         */
        const val MODE_RECOMMENDED = 1 shl 2
        const val MODE_SEARCH = 1 shl 1
        const val MODE_FIXED_BRAND = 1 shl 3
        const val MODE_HOME_ITEM_QUERY = 1 shl 6
        const val MODE_FIXED_GENDER = 1 shl 5
        const val MODE_FIXED_CATEGORY = 1 shl 4
        const val MODE_DEAL = 1 shl 7
        const val MODE_FIXED_COUNTRY = 1 shl 8

        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersModel>{
            override fun createFromParcel(source: Parcel): FiltersModel {
                val selectedBrands = source.createStringArrayList()
                val selectedColors = source.createStringArrayList()
                val selectedCategories = source.createStringArrayList()
                val selectedGenders = source.createStringArrayList()
                val selectedStores = source.createStringArrayList()
                val deal = source.readInt() != 0
                // A 0 marker means no price was written, and otherwise a long follows, in the
                // order writeToParcel uses.
                val minPrice = if(source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }
                val maxPrice = if(source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                }
                val currency = source.readString()
                val modes = source.readInt()
                return FiltersModel(selectedBrands, selectedColors, selectedCategories, selectedGenders, selectedStores, deal, minPrice, maxPrice, currency, modes)
            }

            override fun newArray(size: Int): Array<FiltersModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(selectedBrands)
        dest.writeStringList(selectedColors)
        dest.writeStringList(selectedCategories)
        dest.writeStringList(selectedGenders)
        dest.writeStringList(selectedStores)
        dest.writeInt(if(deal) 1 else 0)
        // The presence marker written before the price lets null be told apart from any long,
        // including 0.
        if(minPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minPrice!!)
        }
        if(maxPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maxPrice!!)
        }
        dest.writeString(currency)
        dest.writeInt(modes)
    }
}
