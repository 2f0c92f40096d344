/*
 * Exposes VIP goods listings and payment requests to the UI through pairs of LiveData, one for
 * results and one for error text. Goods arrive either through a Retrofit call with a callback or
 * through an Rx stream from ComplexApiServiceHelper that is mapped into PublicVipData. Payment
 * goes through pay, which picks Alipay or WeChat and uses the helper's Rx streams; payAli and
 * payWx instead send a prebuilt request body on viewModelScope and branch on the NetworkResponse
 * subtype. Every result is delivered with postValue, so callbacks may run off the main thread.
 */
package com.melririx.modelmain.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrotia.base.model.ModelListener
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.doNothing
import com.valrotia.base.viewmodel.BaseMvvmViewModel
import com.melririx.modelmain.bean.alipay.AliPay
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.sollalor.network.NetWork
import com.sollalor.network.PublicRetrofitManager
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.apiresponse.PublicRequsetCallBack
import com.sollalor.network.beans.PublicVipData
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import app.vip.ComplexApiServiceHelper
import app.wechat.model.WxPayRequest

class InfoViewModel : BaseMvvmViewModel<VipGoodsModel, PublicVipData>() {
    var vipGoods = MutableLiveData<List<PublicVipData>>()

    var vipGoodsError = MutableLiveData<String>()

    var aliPayLiveData = MutableLiveData<AliPay>()

    var aliPayError = MutableLiveData<String>()

    var wxPayLiveData = MutableLiveData<WxPayRequest>()
    var wxPayError = MutableLiveData<String>()

    override fun createModel(): VipGoodsModel {
        // The view model itself is passed as the listener that receives the model's list results.
        return VipGoodsModel(viewModelScope, this as ModelListener<List<PublicVipData>>)
    }

    /**
     * A payType of 2 selects Alipay, and any other value, such as 1, selects WeChat; only id is
     * forwarded to the chosen request.
     */
    fun pay(payType:Int,id:Long){
        val hashMap = PublicApiConst.getBaseHaMap()
        hashMap["token"] = UserPrefs.token2
        hashMap["userId"] = UserPrefs.userid2
        hashMap["goodsId"] = id
        hashMap["payType"] = payType
        hashMap["name"] =  UserPrefs.userName2
        //支付宝
        if (payType==2){
            requestAliPay(id)
        }else{
            requestWxPay(id)
        }
    }

    fun payAli( requestBody: RequestBody){
        viewModelScope.launch {
            val publicApiRequest = NetWork.getService(PublicApiRequest::class.java)
            // Each response subtype maps to one LiveData, and on success the raw body becomes the
            // link of a new AliPay.
            when (val bean = publicApiRequest.payAli(requestBody)) {
                is NetworkResponse.Success -> {
                    val aliPay = AliPay()
                    aliPay.link =  bean.body
                    aliPayLiveData.postValue(aliPay)
                }
                is NetworkResponse.ApiError -> {
                    // The error subtypes keep their text in different fields, so each branch reads
                    // its own field.
                    aliPayError.postValue(bean.body.toString())
                }
                is NetworkResponse.NetworkError -> {
                    aliPayError.postValue(bean.message.toString())
                }
                is NetworkResponse.UnknownError -> {
                     // error may be null, so observers of aliPayError can receive null here.
                     aliPayError.postValue(bean.error?.message)
                }
                else -> {
                    aliPayError.postValue("fail")
                }
            }
        }
    }

    fun payWx( requestBody: RequestBody){
        viewModelScope.launch {
            val publicApiRequest = NetWork.getService(PublicApiRequest::class.java)
            when (val bean = publicApiRequest.payWx(requestBody)) {
                is NetworkResponse.Success -> {
                    // The success body is already a WxPayRequest and is posted unchanged.
                    wxPayLiveData.postValue(bean.body)
                }
                is NetworkResponse.ApiError -> {
                    bean.toString().doNothing()
                    wxPayError.postValue(bean.body.toString())
                }
                is NetworkResponse.NetworkError -> {
                    bean.toString().doNothing()
                    wxPayError.postValue(bean.message.toString())
                }
                is NetworkResponse.UnknownError -> {
                    bean.toString().doNothing()
                    wxPayError.postValue(bean.error?.message)
                }
                else -> {
                    wxPayError.postValue("fail")
                }
            }
        }
    }




    fun loadVipGoods(){
        val hashMap = PublicApiConst.getBaseHaMap()
        // The withoutToken flag of 1 and the empty token let the goods list be requested without a
        // signed-in user.
        hashMap["withoutToken"] =  1
        hashMap["token"] =  ""

        viewModelScope.launch {
        val publicApiRequest = PublicRetrofitManager.getApiRequest()
        publicApiRequest.getVipGoods(PublicApiConst.getRequestBody(hashMap))
            .enqueue(PublicRequsetCallBack({
                // An empty list is reported as an error whose text ends with the size, here 0, so
                // vipGoods only ever receives non-empty lists.
                if (it.isNotEmpty()){
                    vipGoods.postValue(it)
                }else{
                    vipGoodsError.postValue("获取商品信息是${it.size}")
                }
            },{
                vipGoodsError.postValue(it)
            }))

        }
    }


    fun loadVipGoodsFromNetwork(){
        ComplexApiServiceHelper.getInstance().vipConfigs.subscribe(
            {
                val list = mutableListOf<PublicVipData>()
                it.forEach { its->
                    val e = PublicVipData(its.config_id.toLong(), title = its.title ?:"", subTitle = its.sub_title ?:"", orgPrice =  its.origin_price.toDouble(), disPrice = its.price.toDouble())
                    list.add(e)
                }
                // The source list is checked, which has the same size as the mapped list, so one
                // element in gives one PublicVipData out.
                if (it.isNotEmpty()){
                    vipGoods.postValue(list)
                }else{
                    vipGoodsError.postValue("获取商品信息是${it.size}")
                }
            },
            {
                vipGoodsError.postValue(it.message )
            }
        )

    }

    fun requestAliPay(id:Long){
        // The goods id is sent as its decimal string, so 42L becomes "42".
        ComplexApiServiceHelper.getInstance().requestAliPay( id.toString()).subscribe({ bean ->
            val aliPay = AliPay()
            aliPay.link = bean.link
            aliPayLiveData.postValue(aliPay)
        }, { e ->
            aliPayError.postValue(e.message.toString())
        })
    }

    fun requestWxPay(id:Long){
        ComplexApiServiceHelper.getInstance().requestWxPay( id.toString()).subscribe({ bean ->
            val data =  WxPayRequest()
             data.appid = bean.appid
            data.partnerid = bean.partnerid
            data.prepayid = bean.prepayid
            data.packageName = bean.getPackage()
            data.noncestr = bean.noncestr
            data.timestamp = bean.timestamp
            data.sign = bean.sign
            wxPayLiveData.postValue(data)
        }, { e ->
            wxPayError.postValue(e.message)
        })
    }
}
