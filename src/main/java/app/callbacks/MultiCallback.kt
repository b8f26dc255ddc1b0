/*
 * One callback object serves several Android, Play services task, Firebase and Facebook listener
 * interfaces. target holds whatever the listener acts on, and kind picks a branch where one
 * interface has more than one use. Navigation selections drive MainActivity's navController.
 * Activity results either turn a picked image into a saved file for cropping or report checkout
 * success to the view model. The Facebook dialog result finishes its host activity. The task
 * continuations copy a task's outcome into a TaskCompletionSource or return a fetch response, and
 * onSuccess forwards a result to a function. Each method casts target to the type it expects, so
 * an instance must only be registered for its matching callback.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.facebook.internal.WebDialog
import com.facebook.internal.FacebookDialogFragment
import logging.Logger
import app.ui.common.ImageCropFragment
import app.ui.utils.saveBitmapAsImage
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import com.facebook.FacebookException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import java.io.File
import com.tortalin.firstluxury.R

class MultiCallback(val target: Any?, val kind: Int) : SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, ActivityResultCallback<Any?>, OnSuccessListener<Any?>, BottomNavigationView.OnNavigationItemSelectedListener, WebDialog.OnCompleteListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var result = false
        val self = this.target as MainActivity

        val viewModel = self.viewModel

        // Guests can only open the shop tab. Any other item opens WelcomeActivity and returns
        // false, so the bottom bar does not mark that item as selected.
        if (viewModel.isGuest) {
            var animOptions = null
            if (item.itemId == R.id.navigation_shop) {
                self.navController.navigate(R.id.navigation_shop, null, animOptions)
                result = true
            } else {
                self.startActivityAndMaybeFinish(WelcomeActivity::class)
            }

            return result
        } else {
            var animOptions = null
            // Signed-in users reach five destinations, each returning true; an item id outside
            // these navigates nowhere and returns false.
            when (item.itemId) {
                R.id.navigation_consign -> {
                    self.navController.navigate(R.id.navigation_consign, null, animOptions)
                    result = true
                }

                R.id.navigation_me -> {
                    self.navController.navigate(R.id.navigation_me, null, animOptions)
                    result = true
                }

                R.id.navigation_shop -> {
                    self.navController.navigate(R.id.navigation_shop, null, animOptions)
                    result = true
                }

                R.id.navigation_watchlist -> {
                    self.navController.navigate(R.id.navigation_watchlist, null, animOptions)
                    result = true
                }

            }
            if ((item.itemId == R.id.navigation_cart)) {
                self.navController.navigate(R.id.navigation_cart, null, animOptions)
                result = true
            }
        }
        return result
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            8 -> {
                // A null Uri, as when the picker returns nothing, leaves the fragment untouched.
                result as Uri?
                var target: ImageCropFragment<*> = this.target as ImageCropFragment<*>

                if (result != null) {
                    var bitmap: Bitmap? = null
                    // ImageDecoder exists only from API 28, so older devices decode through
                    // MediaStore instead.
                    if (Build.VERSION.SDK_INT < 28) {
                        val contentResolver =
                            target.requireContext().contentResolver
                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, result)
                    } else {
                        bitmap = ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(
                                target.requireContext().contentResolver,
                                result
                            )
                        )
                    }

                    // The file name joins the fragment's prefix and pending index; for example,
                    // prefix photo and index 2 give photo_2.
                    val filePath = saveBitmapAsImage(
                        target.requireContext(),
                        "${target.getFilePrefix()}_${target.pendingImageIndex}",
                        bitmap!!
                    )

                    // When startCrop returns false, the saved file is delivered directly with the
                    // same index.
                    if (!target.startCrop(filePath)) {
                        target.onImageReady(filePath, target.pendingImageIndex)
                    }
                }
            }

            else -> {
                result as ActivityResult
                val target = this.target as CheckoutActivity
                // Canceled and all other result codes are ignored.
                if ((result.resultCode == Activity.RESULT_OK)) {
                    target.viewModel.handleResultOk()
                }
            }
        }
    }

    override fun onComplete(bundle: Bundle?, exception: FacebookException?) {
        val dialogFragment = this.target as FacebookDialogFragment
        val activity = dialogFragment.activity
        if (activity != null) {
            val result = Intent()
            // A null bundle becomes an empty one, so a result intent is always attached. The
            // exception argument is not read, and a fragment with no activity does nothing.
            result.putExtras(bundle ?: Bundle())
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    override fun then(task: Task<Any?>) =
        when (kind) {
            else -> {
                val target = this.target as TaskCompletionSource<Any?>
                // Success copies the result, and a failed task with an exception copies that
                // exception. A task that is unsuccessful and has no exception leaves the source
                // unresolved. The continuation itself returns null.
                if (task.isSuccessful) {
                    target.setResult(task.result)
                } else if (task.exception != null) {
                    target.setException(task.exception as java.lang.Exception)
                }
                null
            }
        }

    /**
     * The cast only checks the response type; the returned task is already complete with the
     * FetchResponse held in target.
     */
    override fun then(response: Any?): Task<Any?> {
        response as com.google.firebase.remoteconfig.internal.ConfigContainer
        val target = this.target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse
        return Tasks.forResult(target)
    }

    /**
     * Only kind 10 reacts, invoking target as a one-argument function; all other kinds ignore the
     * result.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                (target as (Any?) -> Any?).invoke(result)
            }
        }
    }
}
