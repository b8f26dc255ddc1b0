/*
 * View model for submitting a consignment. It holds the collection method, name, phone and
 * agreement flag, and each setter recomputes canSubmitLiveData. Submitting writes a
 * ConsignmentSummary to summaryLiveData. While switchedSummary is observed, each new summary runs
 * summarySubmit, which emits the loading value and then the repository's result.
 */
package app.consign.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import app.database.AuthTokenStore
import com.tortalin.android.core.domain.base.entity.Result
import app.domain.interactor.ResultUseCase
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.domain.model.ConsignmentSummary

class SubmitConsignmentViewModel(
    internal val repository: ResultUseCase<ConsignmentModel, ConsignmentSummary>,
    val preferences: AuthTokenStore
) : BaseViewModel() {

    /**
     * Country and locale are read once, when the view model is built.
     */
    internal val country: String = preferences.getCountryCode()
    internal val locale: String = preferences.locale()

    internal var collectionMethod: CollectionMethodSummary? = null
    internal var consignorName = ""
    internal var consignorPhone = ""
    internal var agreed = false

    // ✅ This holds the summary the user wants to submit
    internal val summaryLiveData = MutableLiveData<ConsignmentSummary>()

    // ✅ Whether all required inputs are filled in
    internal val canSubmitLiveData = MutableLiveData<Boolean>()

    /**
     * Emitted first by each submission, so observers see a loading state before the result.
     */
    private val input: Result.Loading<Any> = Result.Loading(null)

    /**
     * Each summary value creates a new liveData block; the work runs only while switchedSummary
     * has an active observer.
     */
    internal val switchedSummary: LiveData<Any?> =
        summaryLiveData.switchMap {
            liveData { summarySubmit(input, it, this@SubmitConsignmentViewModel) }
        }

    /**
     * Example: a method is chosen, the name is "A", the phone is "" and agreed is true, so the
     * value is false.
     */
    fun updateSubmitEnabled() {
        canSubmitLiveData.value =
            collectionMethod != null &&
                    consignorName.isNotEmpty() &&
                    consignorPhone.isNotEmpty() &&
                    agreed
    }

    /** The account the proceeds go to. */
    val savedAccountDetails: String get() = consignorName

    /** The seller's ID number. */
    val savedNric: String get() = consignorPhone

    /**
     * Account details and consignorName share storage; updateAccountDetails writes the same field.
     */
    fun getAccountDetails() = consignorName

    /**
     * Like savedNric, this returns consignorPhone, the field updateNric writes.
     */
    fun getNric() = consignorPhone

    fun updateAccountDetails(accountDetails: String) {
        consignorName = accountDetails
        updateSubmitEnabled()
    }

    fun updateNric(nric: String) {
        consignorPhone = nric
        updateSubmitEnabled()
    }

    fun setAgreeTerm(agree: Boolean) {
        agreed = agree
        updateSubmitEnabled()
    }

    fun selectCollectionMethod(summary: CollectionMethodSummary) {
        collectionMethod = summary
        updateSubmitEnabled()
    }

    fun getCurrentCollectionMethod() = collectionMethod

    /** Hands in the consignment, once everything it needs is given. */
    fun submitConsignment() {
        // With no collection method chosen, this returns at once and nothing is posted.
        val method = collectionMethod ?: return
        if (consignorName.isNotEmpty() && consignorPhone.isNotEmpty() && agreed) {
            // setValue must run on the main thread.
            summaryLiveData.value = ConsignmentSummary(method, consignorName, consignorPhone)
        }
    }
}
