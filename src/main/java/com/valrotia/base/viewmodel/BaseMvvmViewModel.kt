/*
 * Base ViewModel that owns one model, starts that model's request on construction, and listens for
 * its results. A non-null list from its own model goes to dataLiveData, and any failure message
 * goes to messageLiveData.
 */
package com.valrotia.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrotia.base.model.BaseMvvmModel
import com.valrotia.base.model.ModelListener

abstract class BaseMvvmViewModel<MODEL : BaseMvvmModel<*, *>, DATA> : ViewModel(),
    LifecycleObserver, ModelListener<List<DATA>?> {

    var model: MODEL? = null
    var dataLiveData: MutableLiveData<List<DATA>> = MutableLiveData()
    var messageLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * This runs during base-class construction, so a subclass's createModel executes before the
     * subclass's own property initializers.
     */
    init {
        initModel()
    }

    /**
     * 创建Model
     */
    abstract fun createModel(): MODEL

    /**
     * 初始化Model
     */
    fun initModel() {
        if (null == model) model = createModel()
        model?.request()
    }

    override fun onSuccess(model: BaseMvvmModel<*, *>, list: List<DATA>?) {
        // The identity check drops results from any other model, and a null list posts nothing.
        if (model === this.model && list != null) dataLiveData.postValue(list)
    }

    override fun onFail(model: BaseMvvmModel<*, *>, s: String?) {
        // A null message is posted as an empty string, and postValue allows calls from background
        // threads.
        messageLiveData.postValue(s ?: "")
    }
}
