/*
 * Smooth-scrolls the fragment's scroll view over 500 ms to a row's top. It does nothing if there
 * is no layout manager or no laid-out view at that position.
 */
package app.faq

internal class ScrollToItemRunnable(
    private val fragment: FaqFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        val layoutManager = fragment.binding!!.recyclerView.layoutManager
        if (layoutManager != null) {
            val view = layoutManager.findViewByPosition(position)
            if (view != null) {
                val top = view.top
                val scrollView = fragment.binding!!.scrollView
                scrollView.smoothScrollTo(0, top, 500)
            }
        }
    }
}
