/*
 * One object implements refresh, activity-result, task-continuation, task-completion, insets and
 * tab-label callbacks, and `type` picks the branch each callback runs. Every branch casts `target`
 * to the owner it expects, so a wrong pairing of type and target throws ClassCastException at call
 * time. Some callbacks ignore `type`: onComplete always cancels a ScheduledFuture, and
 * onApplyWindowInsets always writes into an InsetsHolder.
 */
package app.listing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import app.ui.common.ImageCropFragment
import app.ui.common.InsetsHolder
import app.ui.utils.saveBitmapAsImage
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.cart.CartFragment
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity
import com.tortalin.firstluxury.presentation.features.shop.ShopFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

// One callback object shared by several screens; `type` selects the behaviour and `target` is the captured owner
class SwitchCallbackAdapter(
    val target: Any,
    val type: Int,
) : TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener, Continuation<Any?, Any?>, OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?>, OnCompleteListener<Any?> {

    /**
     * Type 6 refreshes the shop. Every other type posts null to the cart state, so observers of
     * cartState receive null.
     */
    override fun onRefresh() {
        when (type) {
            6 -> (target as ShopFragment).viewModel.refresh()
            else -> (target as CartFragment).viewModel.cartState.postValue(null)
        }
    }

    override fun onActivityResult(result: Any?) {
        // The unchecked cast runs before `type` is read, so a non-ActivityResult argument throws
        // for every type.
        result as ActivityResult
        when (type) {
            13 -> {
                val activity = target as CheckoutActivity
                // Only RESULT_OK triggers a refresh, so a cancelled result leaves the checkout
                // state as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.refresh()
                }
            }
            10 -> {
                // This local shadows the property, so the rest of the branch works on the
                // fragment.
                val target = target as ImageCropFragment<*>
                // A result with no data or no output Uri ends here silently, and onImageReady is
                // not called.
                result.data?.let { data ->
                    data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.let { resultUri ->
                        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val source = ImageDecoder.createSource(target.requireContext().contentResolver, resultUri)
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            MediaStore.Images.Media.getBitmap(target.requireContext().contentResolver, resultUri)
                        }
                        // The file name joins the prefix and the pending index with an underscore,
                        // so prefix "item" with index 2 gives "item_2". The same index is then
                        // passed to onImageReady.
                        val file = saveBitmapAsImage(target.requireContext(), target.getFilePrefix() + "_" + target.pendingImageIndex, bitmap)
                        target.onImageReady(file, target.pendingImageIndex)
                    }
                }
            }
            else -> (target as (ActivityResult) -> Unit).invoke(result)
        }
    }

    /**
     * For type 7, the task's outcome is copied into a TaskCompletionSource. The trySet calls leave
     * a source that is already complete unchanged, and the branch returns null. Every other type
     * reads the task's result as a Bundle.
     */
    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            7 ->
                (target as TaskCompletionSource<Any?>).run {
                    if (task.isSuccessful) {
                        trySetResult(task.result)
                    } else if (task.exception != null) {
                        // A failed task with a null exception sets nothing on the source.
                        trySetException(task.exception!!)
                    }
                    null
                }
            else -> {
                // An IOException failure is rethrown as it is, and a null Bundle becomes
                // SERVICE_NOT_AVAILABLE.
                val token = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")

                // Try getting registration ID
                token.getString("registration_id") ?:
                        // Check for unregistered response
                        token.getString("unregistered") ?:
                        // Handle error cases
                        token.getString("error")?.let { error ->
                            when {
                                // Keys are checked in order, so a bundle holding both
                                // registration_id and error returns the id. An error of "RST"
                                // becomes INSTANCE_ID_RESET, and any other error string becomes
                                // the exception message.
                                error == "RST" -> throw IOException("INSTANCE_ID_RESET")
                                else -> throw IOException(error)
                            }
                        } ?: run {
                            // If we get here, it's an unexpected response
                            Log.w("FirebaseMessaging", "Unexpected response: $token", Throwable())
                            // A Throwable is logged with the warning to give a stack trace, and
                            // then the call still fails.
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
            }
        }
    }

    /**
     * Any completion, whether success or failure, cancels the future without interrupting it if it
     * is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Stores the bottom system-bar inset in the holder and returns the insets unconsumed, so they
     * still reach other listeners.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7 selects the system bar insets
        val systemBarInsets = insets.getInsets(7)
        (target as InsetsHolder).permissionCallback = systemBarInsets.bottom
        return insets
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // `target` must be a Context, which supplies the string resources.
        with(target as Context) {
            when (type) {
                // For types 0, 1, 11 and the default, positions 0 and 1 get their own labels, and
                // every position from 2 up shares the last label.
                0 -> tab.text = when (position) {
                    0 -> this.getString(R.string.food_menu)
                    1 -> this.getString(R.string.states_reg)
                    else -> this.getString(R.string.orders_reg)
                }
                1 -> tab.text = when (position) {
                    0 -> this.getString(R.string.active)
                    1 -> this.getString(R.string.ended)
                    else -> this.getString(R.string.all)
                }
                // Type 2 labels only positions 0 and 1, and any other tab keeps its existing text.
                2 ->
                    when (position) {
                        0 -> tab.text = this.getString(R.string.ended)
                        1 -> tab.text = this.getString(R.string.extended)
                    }
                // The FAQ's pages, in FaqPagerAdapter's order.
                11 -> tab.text = when (position) {
                    0 -> this.getString(R.string.faq_tab_about_us)
                    1 -> this.getString(R.string.faq_tab_sellers)
                    else -> this.getString(R.string.faq_tab_buyers)
                }
                else -> tab.text = when (position) {
                    // Any type other than 0, 1, 2 and 11 falls to this all, pending and listed
                    // set.
                    0 -> this.getString(R.string.all_item)
                    1 -> this.getString(R.string.pending)
                    else -> this.getString(R.string.listed)
                }
            }
        }
    }
}
