/*
 * Runs a membership purchase screen: it lists price tiers from InfoViewModel, lets the user pick
 * one tier and one of two payment channels, and starts payment through PayClient2. onCreateView
 * wires the views, click handlers and observers once, while onResume redraws the profile header
 * and refetches the tiers each time the screen comes to the front. A pay call answers with either
 * an Alipay link or a WeChat request, each handed to its client. Every success path, from client
 * callbacks or LiveBusEvents, ends in reportPaySuccess. selectedVip and payMethod are the state
 * shared between the click handlers and startPay.
 */
package com.melririx.modelmain.activity

import app.net.AdTimings
import alipay.PayCallback
import alipay.PayResult
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.addClickableSpan
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.isFarFutureDate
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseNetActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.adapter.VipPriceAdapter
import com.melririx.modelmain.databinding.ActivityVipBinding
import com.melririx.modelmain.util.LiveBusEvents
import com.melririx.modelmain.util.UserHttpApiTool
import com.melririx.modelmain.viewmodel.InfoViewModel
import com.sollalor.network.beans.PublicVipData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PayClient2
import app.wechat.model.WxPayRequest
import callback.WxCallback

@Route(path = "/vip/VipActivity")
class VipActivity : BaseNetActivity<InfoViewModel, MutableList<PublicVipData>>() {
    /**
     * Assigned in onCreateView before the vipGoods observer that feeds bindPriceList is
     * registered, so the observer path finds it initialized.
     */
    private lateinit var priceAdapter: VipPriceAdapter
    /**
     * Set by the adapter's pick callback or defaulted to the first tier in bindPriceList; startPay
     * refuses to pay while it is null.
     */
    private var selectedVip: PublicVipData? = null
    // 1 = WeChat Pay, 2 = Alipay, -1 = none selected
    private var payMethod = -1

    override val layoutId: Int
        get() = R.layout.activity_vip

    override fun createViewModel(): InfoViewModel = ViewModelProvider(this)[InfoViewModel::class.java]

    override fun onCreateView() {
        getBinding<ActivityVipBinding>()?.run {
            // The lambda replaces selectedVip each time the user picks a tier, so the latest tap
            // wins.
            priceAdapter = VipPriceAdapter(R.layout.item_vip_money, this@VipActivity) { selectedVip = it }
            recyclerView.adapter = priceAdapter
            recyclerView.addItemDecoration(DecorationMyItem(10, 30, 30, 0))
            toolbar.setNavigationOnClickListener { finish() }

            tvVipXieYi.addClickableSpan(
                "《会员服务协议》", "#577BD7",
                click = {
                    val intent = Intent(this@VipActivity, MyWebActivity::class.java)
                    val bundle = Bundle().apply {
                        putString("url", "http://www.agreement.example/e925df33-78a7-4d15-839b-ee70344085ec.html")
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            )
            // This span toggles tvVipXieYi.isSelected, which startPay reads as agreement consent.
            tvVipXieYi.addClickableSpan(
                "购买前请仔细阅读", "#ffffff",
                click = {
                    tvVipXieYi.isSelected = !tvVipXieYi.isSelected
                }
            )

            // WeChat starts as the default. UserPrefs.payType then narrows the choice: "1" keeps
            // only WeChat, "2" keeps only Alipay and moves the selection to it, and "0" hides both
            // and leaves payMethod at -1, so the pay button shows the choose-method toast. Any
            // other value leaves both visible with WeChat selected.
            payMethod = 1
            tvWXPay.isSelected = true
            tvAliPay.isSelected = false
            if (UserPrefs.payType == "1") {
                tvAliPay.visibility = View.GONE
            } else if (UserPrefs.payType == "2") {
                tvWXPay.visibility = View.GONE
                payMethod = 2
                tvWXPay.isSelected = false
                tvAliPay.isSelected = true
            } else if (UserPrefs.payType == "0") {
                tvAliPay.visibility = View.GONE
                tvWXPay.visibility = View.GONE
                payMethod = -1
                tvWXPay.isSelected = false
            }
            // When consent is not required, the checkbox drawable is removed and the text is
            // pre-selected, so the consent check in startPay passes.
            if (!AdTimings.isAgreementRequired()){
                tvVipXieYi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvVipXieYi.isSelected = true
            }else{
                tvVipXieYi.isSelected = false
            }
            // The two buttons act as a radio pair that can be fully cleared. Selecting one
            // deselects the other, and tapping the selected one again sets payMethod to -1.
            tvWXPay.setOnClickListener { v ->
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    tvAliPay.isSelected = false
                    payMethod = 1
                } else {
                    payMethod = -1
                }
            }
            tvAliPay.setOnClickListener { v ->
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    tvWXPay.isSelected = false
                    payMethod = 2
                } else {
                    payMethod = -1
                }
            }
            // A far-future expiry counts as a permanent membership and blocks buying before the
            // method check. startPay runs the remaining checks.
            tvPayMoney.setOnClickListener {
                if(UserPrefs.outTimeVip.isFarFutureDate()){
                    showToast("您已经是尊贵的永久会员，无需再次购买")
                }else{
                    if (payMethod == -1) {
                        showToast("请选择支付方式")
                    } else {
                        startPay(payMethod)
                    }
                }
            }
            // Opens login only when logged out; logged-in taps do nothing.
            ivTouXiang.setOnClickListener {
                if (!UserPrefs.isLogin) {
                    startActivity(Intent(this@VipActivity, LoginActivity::class.java))
                }
            }
        }
        // Every error stream is routed to a top-level handler that toasts the message. The tier
        // list is copied into a mutable list for bindPriceList.
        viewModel?.apply {
            aliPayLiveData.observe(this@VipActivity) { startAlipay(it.link) }
            aliPayError.observe(this@VipActivity, ToastAndLogError)
            wxPayLiveData.observe(this@VipActivity) { payWithFragment(it) }
            wxPayError.observe(this@VipActivity, LogAndToastMessage)
            vipGoodsError.observe(this@VipActivity, ToastAndLogMessage)
            vipGoods.observe(this@VipActivity) { bindPriceList(it?.toMutableList()) }
        }
        // Alipay results on the bus arrive as text. Only the exact success string triggers
        // reportPaySuccess; any other text is shown as a toast.
        LiveBusEvents.payAli.observe(this) {
            if (it == "支付成功") {
                reportPaySuccess()
            } else {
                showToast(it)
            }
        }
        LiveBusEvents.payWxFail.observe(this, ToastOnlyMessage)
        LiveBusEvents.payWx.observe(this) { reportPaySuccess() }
    }

    /**
     * Runs after onCreateView and again on every return, for example from LoginActivity, so the
     * header reflects a new login and the tiers are refetched.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    private fun refreshUserInfo() {
        getBinding<ActivityVipBinding>()?.run {
            val touxiang = UserPrefs.userImgUrl
            // An empty URL loads the bundled avatar. Otherwise the remote image loads with that
            // avatar as placeholder.
            if (touxiang == "") {
                Glide.with(this@VipActivity).load(R.mipmap.icon_avater).circleCrop().into(ivTouXiang)
            } else {
                Glide.with(this@VipActivity).load(touxiang).placeholder(R.mipmap.icon_avater)
                    .circleCrop().into(ivTouXiang)
            }
            tvName.text = if (UserPrefs.userName == "") "游客账户" else UserPrefs.userName
            // Logged-out users and logged-in non-members see the same "not opened" state. Only
            // logged-in members see an expiry, shown as "permanent" when isFarFutureDate holds.
            if (UserPrefs.isLogin) {
                if (UserPrefs.isVip) {
                    ivVip.visibility = View.VISIBLE
                    Glide.with(this@VipActivity).load(R.mipmap.ic_vip_ykt).into(ivVip)
                    tvDetail.text = "会员有效期至：${if(UserPrefs.outTimeVip.isFarFutureDate())"永久"else UserPrefs.outTimeVip}"
                } else {
                    ivVip.visibility = View.GONE
                    Glide.with(this@VipActivity).load(R.mipmap.ic_vip_wu).into(ivVip)
                    tvDetail.text = "当前暂未开通会员"
                }
            } else {
                ivVip.visibility = View.GONE
                Glide.with(this@VipActivity).load(R.mipmap.ic_vip_wu).into(ivVip)
                tvDetail.text = "当前暂未开通会员"
            }
            tvLogin.text = if (UserPrefs.isLogin) "已登录" else "未登录"
        }
        viewModel?.loadVipGoodsFromNetwork()
    }

    /**
     * Refetches user info on an IO coroutine. The callback then switches to Main before setting
     * UserPrefs.isVip and calling finish().
     */
    private fun reportPaySuccess() {
        CoroutineScope(Dispatchers.IO).launch {
            UserHttpApiTool.fetchInfoWithCallback {
                CoroutineScope(Dispatchers.Main).launch {
                    UserPrefs.isVip = true
                    finish()
                }
            }
        }
    }

    /**
     * Defaults only when nothing is chosen yet, so a refetch from onResume keeps an earlier pick.
     * For example, with tiers [A, B] and B already chosen, B stays selected. Null or empty data
     * leaves selectedVip unchanged and is still passed to the adapter.
     */
    override fun bindPriceList(data: MutableList<PublicVipData>?) {
        if (!data.isNullOrEmpty() && selectedVip == null) {
            selectedVip = data[0]
        }
        priceAdapter.setData(data)
    }

    /**
     * Checks run in order: consent when required, then login (which opens LoginActivity and
     * stops), then a chosen tier. payWay, 1 or 2, goes to viewModel.pay together with the tier id.
     */
    private fun startPay(payWay: Int) {
        val binding = getBinding<ActivityVipBinding>() ?: return
        if (AdTimings.isAgreementRequired()&&!binding.tvVipXieYi.isSelected) {
            showToast("请同意会员服务协议哦")
            return
        }
        if (!UserPrefs.isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            showToast("需要登录才能支付")
            return
        }
        if (selectedVip != null) {
            viewModel?.pay(payWay, selectedVip!!.id)
        } else {
            showToast("请选择要开通的会员种类")
        }

    }

    /**
     * data is the link from aliPayLiveData. Both callbacks wrap their UI work in runOnUiThread, so
     * toasts and reportPaySuccess run on the main thread.
     */
    private fun startAlipay(data: String) {
        PayClient2.getInstance().aliPay(this, data, object : PayCallback() {
            override fun onPayFailed(e: java.lang.Exception?, result: PayResult?) {
                runOnUiThread {
                    doNothing("failed :" + e?.message)
                    showToast("支付失败")
                }
            }

            override fun onPayResult(result: PayResult?) {
                super.onPayResult(result)
                runOnUiThread {
                    // status "9000" marks a successful payment
                    if (result != null && result.resultStatus == "9000") {
                        showToast("支付成功")
                        reportPaySuccess()
                    } else {
                        showToast("支付失败")
                    }
                }
            }
        })
    }

    /**
     * Starts WeChat payment through supportFragmentManager. Success goes straight to
     * reportPaySuccess and failure shows a toast, both on the UI thread.
     */
    private fun payWithFragment(payRequest: WxPayRequest) {
        PayClient2.getInstance().wxPay(supportFragmentManager, payRequest, object : WxCallback() {
            override fun onWxFailed(e: java.lang.Exception?) {
                runOnUiThread {
                    doNothing("failed :" + e?.message)
                    showToast("支付失败")
                }
            }

            override fun onWxSuccess(s: String?) {
                super.onWxSuccess(s)
                runOnUiThread {
                    reportPaySuccess()
                }
            }
        })
    }
}

/**
 * The top-level observer handlers below differ only in whether doNothing runs before or after
 * showToast.
 */
private val ToastAndLogError = object : (String) -> Unit {
    override fun invoke(msg: String) {
        showToast(msg)
        doNothing(msg)
    }
}

private val LogAndToastMessage = object : (String) -> Unit {
    override fun invoke(msg: String) {
        doNothing(msg)
        showToast(msg)
    }
}

private val ToastAndLogMessage = object : (String) -> Unit {
    override fun invoke(msg: String) {
        showToast(msg)
        doNothing(msg)
    }
}

/**
 * Used for the WeChat failure bus and only shows the message, without calling doNothing.
 */
private val ToastOnlyMessage = object : (String) -> Unit {
    override fun invoke(msg: String) {
        showToast(msg)
    }
}
