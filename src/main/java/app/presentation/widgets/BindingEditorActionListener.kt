/*
 * Handles the keyboard action key for two screens, chosen by kind. Kind 0 treats the host as the
 * search result screen and runs a keyword search. Any other kind treats it as the create-account
 * screen and closes the keyboard. The host is cast without a check, so a kind that does not match
 * the host throws ClassCastException. Returning true consumes the action and returning false
 * leaves it to the default handling.
 */
package app.presentation.widgets

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.tortalin.firstluxury.databinding.ActivityCreateAccountBinding as CreateAccountBinding
import com.tortalin.firstluxury.databinding.ActivitySearchResultBinding as SearchResultBinding
import app.ui.common.BindingActivity
import common.hasFlag
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity

class BindingEditorActionListener(
    private val host: BindingActivity<*>,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                val activity = host as SearchResultActivity
                // Only the search action is handled here; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = view!!.text.toString()
                    val filter = activity.viewModel.filters.value as FiltersModel?

                    if (filter != null && filter.modes.hasFlag(2)) {
                        if (!keyword.isBlank()) {
                            (activity.binding as SearchResultBinding).searchInput.setText(keyword)
                            // fetchItems takes no arguments, so the keyword is stored on the view
                            // model before the fetch.
                            activity.viewModel.keyword = keyword
                            activity.viewModel.fetchItems()

                            val imm = activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            // Hides the keyboard using the window token of the view that raised
                            // the action.
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    } else {
                        activity.viewModel.keyword = keyword
                        activity.viewModel.fetchItems()
                        val imm = activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    return true
                }
                false
            }

            else -> {
                val activity = host as CreateAccountActivity
                // 6 is the value of EditorInfo.IME_ACTION_DONE.
                if (actionId == 6) {
                    val mobileView = (activity.binding as CreateAccountBinding).edtReEnterPassword
                    val imm = activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // This hides the keyboard using the re-enter password field's token. It then
                    // clears that field's focus and hands focus to focusTarget, so no input field
                    // is left focused.
                    imm.hideSoftInputFromWindow(mobileView.windowToken, 0)
                    (activity.binding as CreateAccountBinding).edtReEnterPassword.clearFocus()
                    (activity.binding as CreateAccountBinding).focusTarget.requestFocus()
                    return true
                }
                false
            }
        }
    }
}
