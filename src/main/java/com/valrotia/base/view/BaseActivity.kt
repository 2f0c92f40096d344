/*
 * Base activity that, in onCreate, inflates a data-binding layout, locks the screen to portrait,
 * draws the layout under a transparent status bar, and then calls the subclass's onCreateView
 * hook. Subclasses supply layoutId and onCreateView. Extras packed by startActivity through
 * BundleHelper.packBundle are read back by key number through getBundleData.
 */
package com.valrotia.base.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valrotia.base.util.BundleHelper

abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity() {

    /**
     * The getter is renamed so it does not clash on the JVM with the explicit getBinding() below.
     */
    @get:JvmName("bindingOrNull")
    var binding: V? = null

    fun getBinding() = binding

    abstract fun layoutId(): Int

    abstract fun onCreateView()

    /**
     * Returns null when the launching intent has no extras.
     */
    fun getBundleData(keyNumber: Int): Any? {
        return intent.extras?.let {
            BundleHelper.getValue(it, keyNumber)
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails where the result is used, not here. The JvmName
     * keeps this apart from the untyped overload, which has the same erased signature.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getBundleDataAs")
    fun <T> getBundleData(keyNumber: Int): T? = getBundleData(keyNumber) as T?

    fun getStatusBarHeight(): Int {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no such dimension resource.
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }


    /**
     * Lays content out behind a transparent status bar. The inset listener pads only the bottom,
     * so the top of the content sits under the status bar.
     */
    fun im() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) or (SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = this.resources.getColor(android.R.color.transparent)

        val rootView = findViewById<View>(android.R.id.content)
        rootView.setOnApplyWindowInsetsListener { _, insets: WindowInsets ->
            if (rootView.fitsSystemWindows) {
                rootView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            }

            insets
        }
        // Set after the listener is installed, so the listener's fitsSystemWindows check passes
        // and the bottom padding is applied.
        rootView.fitsSystemWindows = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // The content is set before im() and onCreateView(), so android.R.id.content holds this
        // layout and binding is non-null in the hook.
        binding = DataBindingUtil.setContentView(this, layoutId())
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        im()
        onCreateView()
    }


    fun startActivity(activityClass: Class<*>, vararg datas: Any?) {
        this.startActivity(
            Intent(this, activityClass).putExtras(BundleHelper.packBundle(*datas))
        )
    }
}
