/*
 * Base dialog fragment that inflates a data-binding layout, hands its root to initView, and gives
 * the dialog window a transparent background. Once the fragment is started, initConfig receives
 * the dialog, and a subclass can call setDialogSize there to size and place the window.
 */
package com.valrotia.base.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.valrotia.base.util.dpToPx

abstract class BaseDialogFragment<V : ViewDataBinding> : DialogFragment() {
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initView(view: View)
    abstract fun initConfig(dialog: Dialog?)

    fun getScreenSize(): Point {
        val point = Point()
        val wm = requireActivity().windowManager
        wm.defaultDisplay.getSize(point)
        return point
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initView(binding.root)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Called from onStart, after the dialog and its window exist, so window attributes changed
        // here take effect.
        initConfig(dialog)
    }


    /**
     * A size above 1 is taken as dp and one of 1 or less as a fraction of the screen. For example,
     * widthPercent 0.8 on a 1080 px screen gives 864 px, while 300 gives dpToPx(300). When
     * isPercent is true, the dialog is pinned to the bottom and raised by yDistance dp.
     */
    fun setDialogSize(widthPercent: Float, heightPercent: Float, isPercent: Boolean = false, yDistance : Int = 20) {
        val screenSize = getScreenSize()
        val window = dialog?.window?.attributes
        window?.width = if (widthPercent > 1f) dpToPx(widthPercent.toInt()) else (screenSize.x * widthPercent).toInt()
        window?.height = if (heightPercent > 1f) dpToPx(heightPercent.toInt()) else (screenSize.y * heightPercent).toInt()
        if (isPercent) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            window?.y = dpToPx(yDistance)
        } else dialog?.window?.setGravity(Gravity.CENTER)
        // The changed attributes object is assigned back, so the window applies the new size and
        // offset.
        dialog?.window?.attributes = window
    }

}
