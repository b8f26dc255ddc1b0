/*
 * Applies a checkbox change to the adapter's selectedIds, adding an id only when absent and
 * removing it on uncheck, then always reports onSelectionChanged.
 */
package app.cart

class SelectedItemToggle(
    val adapter: CartAdapter
) : (Long, Boolean) -> Unit
{
    override fun invoke(itemId: Long, checked: Boolean)
    {
        if (checked) {
            if (!adapter.selectedIds.contains(itemId)) {
                adapter.selectedIds.add(itemId)
            }
        } else {
            adapter.selectedIds.remove(itemId)
        }

        adapter.onSelectionChanged()
    }

}
