package app.listing

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class ListingIdsViewModel : BaseViewModel() {
    /**
     * ids is the same object as mutableIds, not a copy.
     */
    private val mutableIds = MutableLiveData<Long>()
    val ids = mutableIds

    /** The name the offer screen sets an answered offer's item under. */
    val inventoryId get() = mutableIds
}
