/*
 * Base for coroutine-driven data loads that report results to a ModelListener. Concrete subclasses
 * implement fetchData and the NetworkCallback methods.
 */
package com.valrotia.base.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseMvvmModel<NETWORK_DATA, RESULT_DATA>(
    private val viewModelScope: CoroutineScope,
    private val iBaseModelListener: ModelListener<RESULT_DATA>
) : NetworkCallback<NETWORK_DATA> {
    var loading = false

    abstract suspend fun fetchData()

    fun request() {
        // The flag stops overlapping fetches, so extra calls are dropped until a result arrives.
        if (!loading) {
            loading = true
            viewModelScope.launch { fetchData() }
        }
    }

    open fun onFail(message: String?) {
        iBaseModelListener.onFail(this, message)
        // The flag is cleared only after notifying, so a request made inside the listener is
        // ignored.
        loading = false
    }

    open fun onSuccess(networkData: NETWORK_DATA, resultData: RESULT_DATA) {
        iBaseModelListener.onSuccess(this, resultData)
        loading = false
    }


}
