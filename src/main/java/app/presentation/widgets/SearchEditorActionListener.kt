/*
 * When the keyboard's search key is pressed, opens the result screen with the typed keyword passed
 * under "q" and hides the keyboard. Other actions return false, so they are left unhandled.
 */
package app.presentation.widgets

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.databinding.SearchBinding
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.search.SearchActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity

class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            val binding = (activity.binding as SearchBinding)
            val keyword = binding.edtSearch.text.toString()
            // A blank keyword still returns true, so the action is consumed without opening
            // anything.
            if (!keyword.isBlank()) {
                activity.startActivityAndMaybeFinish(
                    SearchResultActivity::class,
                    params = mapOf(
                        "q" to keyword
                    ),
                )

                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // view is asserted non-null, so a null view throws here, after the new screen has
                // been started.
                inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
            true
        }

        else -> {
            false
        }
    }
}
