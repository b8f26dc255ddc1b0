/*
 * Supplies a ViewPager2 with three FAQ pages. Each page is a FaqFragment given a CSV path under
 * FAQ_PATH.
 */
package app.faq

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FaqPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Position 0 maps to about us, 1 to sellers, and any other position, in practice 2, to
        // buyers.
        val path = when (position) {
            0 -> "faq/about_us.csv"
            1 -> "faq/sellers.csv"
            else -> "faq/buyers.csv"
        }
        return FaqFragment().apply {
            arguments = Bundle().apply {
                putString("FAQ_PATH", path)
            }
        }
    }
}
