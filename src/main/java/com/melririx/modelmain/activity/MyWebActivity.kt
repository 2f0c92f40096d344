/*
 * Opens the address from the launching intent's "url" extra in a WebView with JavaScript on and
 * zoom off. An empty address is used when the extra is missing.
 */
package com.melririx.modelmain.activity

import android.view.ViewGroup
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityWebBinding

class MyWebActivity : BaseActivity<ActivityWebBinding>() {
    override fun layoutId(): Int = R.layout.activity_web

    override fun onCreateView() {
        val url = this.intent.extras?.getString("url") ?: ""
        binding?.let { binding ->
            val layoutParams = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
            // Moves the WebView down by the status bar height.
            layoutParams.topMargin = getStatusBarHeight()
            binding.webView.layoutParams = layoutParams
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.setSupportZoom(false)
            binding.webView.settings.defaultFixedFontSize = 18
            binding.webView.loadUrl(url)
        }
    }
}
