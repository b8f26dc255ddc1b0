package app.ui.common

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingActivityTest {

    class FrameBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root
    }

    class FrameActivity : BindingActivity<FrameBinding>({ FrameBinding(FrameLayout(it.context)) })

    @Test
    fun bindingIsTheContentAndPermissionResultsReachTheCallback() {
        val controller = Robolectric.buildActivity(FrameActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        assertSame(activity, activity.binding.root.context)
        assertSame(activity.binding.root, activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))

        val results = mutableListOf<Boolean>()
        activity.permissionCallback = { results.add(it) }
        val permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(0, permission, intArrayOf(PackageManager.PERMISSION_DENIED))
        activity.onRequestPermissionsResult(0, permission, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(false, true), results)
    }
}
