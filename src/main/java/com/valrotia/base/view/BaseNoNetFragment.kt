/*
 * Base fragment without a view model that tracks when it becomes visible to the user, so loading
 * can be lazy. Visibility comes from onResume and onPause and from onHiddenChanged, and each
 * change goes through dispatchFragmentVisiableState. That method calls onFragmentLoad once per
 * view lifetime and onFragmentStopLoad whenever the fragment goes from visible to hidden. Bundle
 * helpers mirror BaseActivity's and work on the fragment arguments.
 */
package com.valrotia.base.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.valrotia.base.util.BundleHelper
import com.valrotia.base.util.doNothing

abstract class BaseNoNetFragment<V : ViewDataBinding> : Fragment() {
    var binding: V? = null

    /**
     * isViewCreated and isDataLoaded are reset in onDestroyView; isCurrentFragmentVisible holds
     * the last state dispatched.
     */
    var isViewCreated = false
    var isCurrentFragmentVisible = false
    var isDataLoaded = false

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun onViewCreated()
    open fun onViewCreated(view: View) {}
    open fun initParameters() {}
    open fun onFragmentLoad() {}
    open fun onFragmentStopLoad() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParameters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<V>(inflater, getLayoutId(), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // The hook that takes the view runs first, then the one with no arguments.
        onViewCreated(view)
        onViewCreated()
    }

    /**
     * Returns null when the fragment has no arguments.
     */
    fun getBundleData(keyNumber: Int): Any? {
        return arguments?.let {
            BundleHelper.getValue(it, keyNumber)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Clearing this makes the next time the fragment becomes visible after the view is rebuilt
        // call onFragmentLoad again.
        isDataLoaded = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            dispatchFragmentVisiableState(true)
        } else {
            dispatchFragmentVisiableState(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed while hidden is not counted as visible.
        if (!isHidden) {
            dispatchFragmentVisiableState(true)
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchFragmentVisiableState(false)
    }

    /**
     * Only real changes of state fire callbacks. Going from hidden to visible the first time calls
     * onFragmentLoad and sets isDataLoaded. onPause then calls onFragmentStopLoad. A later
     * onResume finds isDataLoaded true and loads nothing. Dispatching the same state twice only
     * stores the flag.
     */
    open fun dispatchFragmentVisiableState(currentVisible: Boolean) {
        if (!isCurrentFragmentVisible && currentVisible) {
            if (isDataLoaded) {
                doNothing("dispatchFragmentVisiableState(), $this , data is loaded !")
            } else {
                onFragmentLoad()
                isDataLoaded = true
            }
        } else if (isCurrentFragmentVisible && !currentVisible) {
            onFragmentStopLoad()
        }
        this.isCurrentFragmentVisible = currentVisible
    }

    fun startActivity(activityClass: Class<*>, vararg datas: Any?) {
        // Started through the host activity, so the fragment itself gets no onActivityResult for
        // it.
        requireActivity().startActivity(
            Intent(requireActivity(), activityClass).putExtras(BundleHelper.packBundle(*datas))
        )
    }


    fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        //获取status_bar_height资源的ID
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }


    /**
     * The value i goes into the extras under the key "type", not through BundleHelper, so
     * getBundleData in the new page cannot read it back.
     */
    fun goPage(className: Class<*>, i: Int) {
        val intent = Intent(requireActivity(), className)
        val bundle = Bundle()
        bundle.putInt("type", i)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
