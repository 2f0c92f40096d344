/*
 * Keeps the login session stored in UserPrefs in step with two backends. The suspend functions
 * post maps built from PublicApiConst.getBaseHaMap through PublicApiRequest and branch on the
 * NetworkResponse type. The ...WithCallback functions subscribe to ComplexApiServiceHelper streams
 * instead. Both kinds answer through the caller's Boolean callback, true on success and false on
 * error. Successful logins and refreshes go through saveLoginData, while successful logout, quit
 * and cancel go through clearLoginData, so those two methods fix what a stored session looks like.
 */
package com.melririx.modelmain.util

import app.vip.ComplexApiServiceHelper
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.getCurrentTimeMillis
import com.valrotia.base.util.isTodayOrLater
import com.lanvilor.net.client.bean.LoginReq
import com.lanvilor.net.client.vip.bean.response.ComplexVipUserInfo
import com.melririx.modelmain.bean.LoginData
import com.melririx.modelmain.bean.login.BinderUserData
import com.melririx.modelmain.publicapi.PublicApiConst
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse

object UserHttpApiTool {
    /**
     * Name and avatar are written to UserPrefs before the request is sent, so they stay even when
     * the login fails. userType is 2 when isWeiXinLogin is true and 3 otherwise, which
     * saveLoginData later maps to 微信登录 or qq登录.
     */
    suspend fun binder(it: BinderUserData, isWeiXinLogin: Boolean, tfInterface: (isLoginSuc: Boolean) -> Unit) {
            UserPrefs.apply {
                setUserName(it.nickname)
                setUserImgUrl(it.avatar)
            }
            val map = PublicApiConst.getBaseHaMap()
            map["userId"] = 0
            map["userType"] = if (isWeiXinLogin) 2 else 3
            map["openid"] = it.account
            map["mobile"] = ""
            map["avatar"] = it.avatar
            map["nickname"] = it.nickname
            var api = NetWork.getService(PublicApiRequest::class.java)
            val response = api.login(PublicApiConst.getRequestBody(map))
            // Only Success saves the returned LoginData. The three error branches log through
            // doNothing, and any other response type reaches else, so every failure reports false
            // and leaves the stored session untouched.
            when (response) {
                is NetworkResponse.Success -> {
                    saveLoginData(response.body)
                    tfInterface(true)
                }

                is NetworkResponse.ApiError -> {
                    doNothing("error:${response.body}")
                    tfInterface(false)
                }

                is NetworkResponse.NetworkError -> {
                    doNothing("error:${response.message}")
                    tfInterface(false)
                }

                is NetworkResponse.UnknownError -> {
                    doNothing("error:${response.error}")
                    tfInterface(false)
                }

                else -> tfInterface(false)
            }
    }

    /**
     * On success the stored session is cleared whatever the returned user info holds. An error
     * only reports false.
     */
    fun cancelAccountWithCallback(tfInterface: (isLoginSuc: Boolean) -> Unit) {
        ComplexApiServiceHelper.getInstance().logout()
            .subscribe(
                { complexVipUserInfo -> onCancelSuccess(tfInterface, complexVipUserInfo) },
                { throwable -> onCancelError(tfInterface, throwable) }
            )
    }

    /**
     * The throwable is ignored, and the callback receives false.
     */
    fun onCancelError(
        tfInterface: (isLoginSuc: Boolean) -> Unit,
        throwable: Throwable
    ) = tfInterface.invoke(false)

    private fun onCancelSuccess(tfInterface: (isLoginSuc: Boolean) -> Unit, complexVipUserInfo: ComplexVipUserInfo) {
        clearLoginData()
        tfInterface.invoke(true)
    }

    /**
     * Whether the user counts as logged in depends on the isLogin flag that onInfoLoaded reads
     * from the response. A stream error reports false without changing the preferences.
     */
    fun fetchInfoWithCallback(tfInterface: (isLoginSuc: Boolean) -> Unit) {
        ComplexApiServiceHelper.getInstance().requestUserInfo().subscribe(
            { info -> onInfoLoaded(tfInterface, info) },
            { throwable -> onInfoError(tfInterface, throwable) }
        )
    }

    private fun onInfoError(
        tfInterface: (isLoginSuc: Boolean) -> Unit,
        throwable: Throwable
    ) = tfInterface.invoke(false)

    private fun onInfoLoaded(
        tfInterface: (isLoginSuc: Boolean) -> Unit,
        info: ComplexVipUserInfo?
    ) {
        // Each nullable field falls back to an empty string or 0, and the other slots are fixed
        // blanks.
        val loginData = LoginData(
            0, "", "", "",
            info?.avatar?:"",
            "",
            info?.token?:"",
            info?.vipExpireDate?:"",
            "",
            info?.nickname?:"",
            info?.user_id?:0,
            info?.loginType?:0, 0
        )

        if (info?.isLogin == true) saveLoginData(loginData)
        // The result follows info.isLogin, not whether the request succeeded. The data is saved
        // only when that flag is true. A null info saves nothing and reports
        // false.
        tfInterface.invoke(info?.isLogin?:false)
    }

    /**
     * Clears the session on success in the same way as cancelAccountWithCallback, but it calls
     * logoutAndLoad instead of logout.
     */
    fun quitWithCallback(tfInterface: (isLoginSuc: Boolean) -> Unit) {
        ComplexApiServiceHelper.getInstance().logoutAndLoad().subscribe(
            { info -> onQuitSuccess(tfInterface, info) },
            { throwable -> onQuitError(tfInterface, throwable) }
        )
    }

    private fun onQuitError(tfInterface: (isLoginSuc: Boolean) -> Unit, throwable: Throwable) = tfInterface.invoke(false)

    private fun onQuitSuccess(tfInterface: (isLoginSuc: Boolean) -> Unit, info: ComplexVipUserInfo) {
        clearLoginData()
        tfInterface.invoke(true)
    }

    /**
     * Sends the stored token2 together with a one-element list holding userid2. Both values were
     * written by an earlier saveLoginData. Any non-Success response leaves the preferences as they
     * are.
     */
    suspend fun cancel(tfInterface: (isLoginSuc: Boolean) -> Unit) {
        val pac = PublicApiConst
        val map = pac.getBaseHaMap()
        map["token"] = UserPrefs.token2
        map["ids"] = listOf(UserPrefs.userid2)
        val api = NetWork.getService(PublicApiRequest::class.java)
        val response = api.cancel(pac.getRequestBody(map))

        // 处理响应
        if (response is NetworkResponse.Success) {
            clearLoginData()
            tfInterface.invoke(true)
        } else {
            tfInterface.invoke(false)
        }
    }

    /**
     * A successful response is saved again in full. saveLoginData also restamps the VIP creation
     * time with the current time on every refresh.
     */
    suspend fun info(tfInterface: (isLoginSuc: Boolean) -> Unit) {
        val pac = PublicApiConst
        val map = pac.getBaseHaMap()
        map["token"] = UserPrefs.token2
        map["userId"] = UserPrefs.userid2
        val api = NetWork.getService(PublicApiRequest::class.java)
        val response = api.info(pac.getRequestBody(map))

        if (response is NetworkResponse.Success) {
            saveLoginData(response.body)
            tfInterface.invoke(true)
        } else {
            tfInterface.invoke(false)
        }
    }

    /**
     * Only the token is sent. The session is cleared on Success only.
     */
    suspend fun quit(tfInterface: (isLoginSuc: Boolean) -> Unit) {
        val pac = PublicApiConst
        val map = pac.getBaseHaMap()
        map["token"] = UserPrefs.token2
        val api = NetWork.getService(PublicApiRequest::class.java)
        val response = api.quit(pac.getRequestBody(map))

        if (response is NetworkResponse.Success) {
            clearLoginData()
            tfInterface.invoke(true)
        } else {
            tfInterface.invoke(false)
        }
    }

    /**
     * Reports true as soon as the data is saved, with no isLogin check of the kind onInfoLoaded
     * makes.
     */
    fun loginWithVipInfo(
        tfInterface: (isLoginSuc: Boolean) -> Unit,
        complexVipInfo: ComplexVipUserInfo
    ) = saveLoginData(
        LoginData(
            0, "", "", "",
            complexVipInfo.avatar,
            "",
            complexVipInfo.token,
            complexVipInfo.vipExpireDate,
            "",
            complexVipInfo.nickname,
            complexVipInfo.user_id,
            complexVipInfo.loginType, 0
        )
    ).run { tfInterface.invoke(true) }

    /**
     * Stream-based counterpart of binder. The mobile field carries "wx" or "qq" as a marker, and
     * userType uses the same 2/3 choice.
     */
    fun bindUserWithCallback(
        it: BinderUserData,
        isWeiXinLogin: Boolean,
        tfInterface: (isLoginSuc: Boolean) -> Unit
    ) {
        UserPrefs.apply {
            setUserName(it.nickname)
            setUserImgUrl(it.avatar)
        }
        val info = LoginReq().apply {
            avatar = it.avatar
            nickname = it.nickname
            mobile = if (isWeiXinLogin) { "wx" } else { "qq" }
            openid = it.account
            userType = if (isWeiXinLogin) { 2 } else { 3 }
        }

        ComplexApiServiceHelper.getInstance().loginWithAccount(info)
            .subscribe(
                { complexVipInfo -> loginWithVipInfo(tfInterface, complexVipInfo) },
                { throwable -> onLoginError(tfInterface, throwable) }
            )
    }

    private fun onLoginError(
        tfInterface: (isLoginSuc: Boolean) -> Unit,
        throwable: Throwable
    ) {
        doNothing("微信登录错误：it:${throwable.message}")
        tfInterface.invoke(false)
    }

    /**
     * setVip reads outTimeVip2 after setOutTimeVip has stored the new expiry, so these two calls
     * must keep this order. A null expiry is stored as an empty string. User name and avatar are
     * not touched here.
     */
    fun saveLoginData(loginData: LoginData) {
        UserPrefs.apply {
            setOutTimeVip(loginData.vipExpireDate?:"")
            setCreateTimeVip(getCurrentTimeMillis())
            setLogin(true)
            setVip(outTimeVip2.isTodayOrLater())
            setToken(loginData.token)
            setUserid(loginData.id.toString())
            // For example, userType 1 is stored as "mobile", while 4 or 0 falls to "未知".
            val sUserType = when (loginData.userType) {
                1 -> "mobile"
                2 -> "微信登录"
                3 -> "qq登录"
                else -> "未知"
            }
            setUserType(sUserType)
        }
    }

    /**
     * The VIP expiry date is not reset here. Token and user id become "0" and the user type
     * becomes "-1", so a later cancel, info or quit would send those values.
     */
    fun clearLoginData() {
        UserPrefs.apply {
            setCreateTimeVip(0)
            setLogin(false)
            setVip(false)
            setToken("0")
            setUserid("0")
            setUserType("-1")
            setUserName("")
            setUserImgUrl("")
        }
    }

    /**
     * Asks for switch code 301. On Success the body is stored and also passed to the callback. If
     * storing it throws, false is stored but the callback still receives the body. Any failure
     * stores false and reports false.
     */
    suspend fun isSwitch(tfInterface: (isSwitch: Boolean) -> Unit) {
        val pac = PublicApiConst
        val map = pac.getBaseHaMap()
        map["code"] = 301
        val api = NetWork.getService(PublicApiRequest::class.java)
        val response = api.getSwitch(pac.getRequestBody(map))

        if (response is NetworkResponse.Success) {
            val isSwitch = response.body
            try{UserPrefs.setSwitch(isSwitch)}catch(e:Throwable){UserPrefs.setSwitch(false)}
            tfInterface.invoke(isSwitch)
        } else {
            UserPrefs.setSwitch(false)
            tfInterface.invoke(false)
        }
    }
}
