/*
 * Base fragment paired with a view model. It inflates a data-binding layout, then in onViewCreated
 * creates the view model, registers it as a lifecycle observer of the view, and observes its
 * dataLiveData. Each emitted value is shown as a toast if it is a String, and otherwise passed to
 * onDataChanged as D.
 */
package com.valrotia.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valrotia.base.util.showToast
import com.valrotia.base.viewmodel.BaseMvvmViewModel

abstract class BaseFragment<V : ViewDataBinding, VM : BaseMvvmViewModel<*, *>, D> : Fragment(), Observer<Any> {
    var binding: V? = null
    private var viewModel: VM? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onViewCreated()

    fun getViewModel(): VM? {
        return viewModel
    }

    fun setViewModel(viewModel: VM?) {
        this.viewModel = viewModel
    }

    abstract fun createViewModel(): VM

    open fun initParameters() {
    }

    /**
     * A non-String value that is not D is cast without a check and fails inside onDataChanged.
     */
    override fun onChanged(value: Any) {
        if (value is String) showToast(value) else onDataChanged(value as D?)
    }

    abstract fun onDataChanged(sender: D?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParameters()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is created each time the view is created, and it is observed with
        // viewLifecycleOwner, so the observation ends when the view is destroyed.
        viewModel = createViewModel()
        if (viewModel != null) {
            viewModel?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
            viewModel?.dataLiveData?.observe(viewLifecycleOwner, this)
        }
        // The subclass hook runs after observation is set up.
        onViewCreated()
    }
}
