package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.CheckoutFailedActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.CheckoutSuccessActivity

/**
 * Watches the hosted payment page: when it returns to the app (the `applinks/payment?result=`
 * link), the success or failed screen takes over, with the extras the page was opened with.
 * Every other page loads in the WebView.
 */
class CheckoutWebViewClient(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        onPage(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = onPage(Uri.parse(url))

    private fun onPage(uri: Uri): Boolean {
        if (uri.path?.endsWith("applinks/payment") != true) return false
        // Only "success" counts as paid; any other result, or none, is a failed payment.
        val screen = if (uri.getQueryParameter("result") == "success") {
            CheckoutSuccessActivity::class.java
        } else {
            CheckoutFailedActivity::class.java
        }
        val intent = Intent(activity, screen)
        activity.intent.extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        activity.finish()
        return true
    }
}
