/*
 * Base activity paired with a view model. In onCreate it inflates a data-binding layout, locks the
 * screen to portrait, creates the view model, and registers it as an activity lifecycle observer.
 * It also observes the view model's dataLiveData, where String values become toasts and other
 * values go to bindPriceList as D. It then draws content under a transparent status bar and calls
 * onCreateView.
 */
package com.valrotia.base.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.valrotia.base.util.showToast
import com.valrotia.base.viewmodel.BaseMvvmViewModel

abstract class BaseNetActivity<VM : BaseMvvmViewModel<*, *>, D> : AppCompatActivity(), Observer<Any> {

    /**
     * Kept as the base ViewDataBinding type; subclasses get the concrete type through getBinding.
     */
    private var binding: ViewDataBinding? = null

    @JvmField
    protected var viewModel: VM? = null


    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    abstract fun bindPriceList(sender: D?)
    abstract fun onCreateView()

   open fun onPreCreate() { }




    /**
     * The cast is unchecked; asking for the wrong binding type fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T? = binding as T?

    fun getViewModel(): VM? {
        return viewModel
    }

    fun setViewModel(viewModel: VM?) {
        this.viewModel = viewModel
    }

    /**
     * The cast to D is unchecked, so any non-String value is handed to bindPriceList as D.
     */
    override fun onChanged(value: Any) {
        if (value is String) showToast(value) else bindPriceList(value as D?)
    }

    /**
     * Same status-bar setup as in BaseActivity: content is drawn behind a transparent status bar,
     * and only the bottom inset is added as padding.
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
        rootView.fitsSystemWindows = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Observation starts before onCreateView, with the activity as owner, so values emitted
        // once started reach bindPriceList for the whole activity lifetime.
        viewModel = createViewModel()
        if (viewModel != null) {
            viewModel?.let { lifecycle.addObserver(it) }
            viewModel?.dataLiveData?.observe(this, this)
        }
        // Runs after setContentView, so android.R.id.content already holds the inflated layout.
        im()
        onCreateView()
    }


}
