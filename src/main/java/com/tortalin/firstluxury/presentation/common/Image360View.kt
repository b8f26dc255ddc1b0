/*
 * Shows a web page in a web view, with an image view laid over it as a placeholder until the page
 * finishes loading. The constructor inflates the layout, checks that the required children exist
 * and enables JavaScript and DOM storage before any load. Callers then use loadContent, which
 * resets the placeholder, installs a page-finished callback that fades it out, and starts the
 * load.
 */
package com.tortalin.firstluxury.presentation.common

import animation.FadeOutListener
import app.databinding.ListItemBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewLookup
import com.tortalin.firstluxury.R

class Image360View(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  @JvmField
  val binding: ListItemBinding

  val webView: WebView get() = binding.textView as WebView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_image_360, this)
    // A missing child id fails construction at once, with the resource name in the exception.
    val iconView = ViewLookup.findChildViewById(this, R.id.image_360_icon) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_360_icon))
    val webview = ViewLookup.findChildViewById(this, R.id.image_360_webview) as WebView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_360_webview))
    binding = ListItemBinding(this, iconView, webview, 5)

    webView.apply {
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
    }
  }

  fun loadContent(htmlUrl: String, imageUrl: String?) {
    // Alpha goes back to 1 because an earlier fade leaves it at 0; with a null imageUrl the
    // placeholder keeps whatever state it had.
    if (imageUrl != null) {
      (binding.iconView as ImageView).apply {
        visibility = View.VISIBLE
        alpha = 1f
      }
    }

    webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Fade out the placeholder image once the page is loaded
        (binding.iconView as ImageView).animate()
          .alpha(0f)
          .setDuration(350L)
          .setListener(FadeOutListener(this@Image360View, 3))
      }
    }

    webView.loadUrl(htmlUrl)
  }
}
