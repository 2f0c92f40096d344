/*
 * Passes network results for VIP goods on to the base model: a list from onNetworkData goes to
 * onSuccess as both values, and errors go to onFail, while fetchData does nothing.
 */
package com.melririx.modelmain.viewmodel

import com.valrotia.base.model.BaseMvvmModel
import com.valrotia.base.model.ModelListener
import com.sollalor.network.beans.PublicVipData
import kotlinx.coroutines.CoroutineScope

class VipGoodsModel(viewModelScope: CoroutineScope, iBaseModelListener: ModelListener<List<PublicVipData>>) :
    BaseMvvmModel<List<PublicVipData>, List<PublicVipData>>(viewModelScope, iBaseModelListener) {
    override suspend fun fetchData() {

    }

    override fun onNetworkData(t: List<PublicVipData>) {
        StringBuilder().append("onSuccessNet = ").append(t)
        onSuccess(
            t,
            t
        )
    }

    override fun onNetworkError(s: String?) {
        onFail(s)
    }
}
