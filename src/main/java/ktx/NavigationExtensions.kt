package ktx

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The controller of the activity's navigation host fragment. */
fun FragmentActivity.findNavController(): NavController =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
