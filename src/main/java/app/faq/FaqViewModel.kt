/*
 * Holds the FAQ list for one path. faq is a liveData whose block runs LiveDataResultCoroutine
 * around the use case call, with the view model scope and the path.
 */
package app.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LiveDataResultCoroutine
import app.usecase.GetFaqUseCase
import com.tortalin.firstluxury.domain.model.FAQModel
import androidx.lifecycle.liveData

class FAQViewModel(
    argPath: String,
    private val repository: GetFaqUseCase
) : BaseViewModel() {

    val faq: LiveData<List<FAQModel>?> = liveData(block =
        LiveDataResultCoroutine(
            block = {
                repository.invoke(viewModelScope, argPath)
            }
        )
    )
}
