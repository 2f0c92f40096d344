package com.sollalor.network

import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.melririx.modelmain.util.AppInstallUtil
import com.melririx.modelmain.util.AppUpdateHelper
import com.sollalor.network.aes.PublicAESEncrypUtil
import com.sollalor.network.apiresponse.NetworkResponse
import com.valrotia.base.TestApp
import com.valrotia.base.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandIn

/**
 * The tool server jobs through NetWork and PublicApiRequest, with the bodies PublicApiConst makes
 * (its plain body for the update check, its encrypted one for the switch), and the update check's
 * market mode through AppUpdateHelper, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ToolServerJobsTest {
    init {
        StandIn.use()
    }

    companion object {
        @AfterClass @JvmStatic fun release() = StandIn.release()
    }

    private fun body(json: JSONObject) = json.toString().toRequestBody("application/json;charset=UTF-8".toMediaType())

    private fun plainBody(code: Long) = body(JSONObject().put("cipher", 200).put("noAes", 1).put("content", JSONObject()
        .put("token", "").put("userId", "").put("channel", "").put("deviceId", "d1").put("deviceType", 2)
        .put("packageName", "cn.itheme.tech").put("code", code).put("version", "3.0.1").put("withoutToken", 0).put("userType", 1)))

    @Test fun updateCheckOffersANewerVersionAndRefusesWhenLatest() = runBlocking {
        val api = NetWork.getService(PublicApiRequest::class.java, false)
        val offered = api.getAppUpdateInfo(plainBody(301)) as NetworkResponse.Success
        assertEquals(302, offered.body.versionSn)
        assertEquals("3.0.2", offered.body.versionName)
        assertEquals(3, offered.body.updateMode)
        assertEquals(40018, (api.getAppUpdateInfo(plainBody(302)) as NetworkResponse.ApiError).code)
    }

    @Test fun aDownloadedPackageWhoseDigestStartsWithZeroPassesTheCheck() {
        val apk = java.io.File.createTempFile("update", ".apk").apply { writeText("apk12") }
        assertTrue(AppInstallUtil.verifyFileMd5ByPath(apk.path, "0b901183a4eda1f5a91ac32078d6af4e"))
    }

    @Test fun updateModeThreeOpensAnInstalledMarketOfTheSentPackages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.xiaomi.market" })
        AppUpdateHelper.getInstance().checkUpdate(activity, false)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val market = shadowOf(activity).nextStartedActivity
        assertEquals("com.xiaomi.market", market.`package`)
        assertEquals("market://details?id=cn.itheme.tech", market.dataString)
    }

    @Test fun packageSwitchReadsTheEncryptedRequest() = runBlocking {
        val map = JSONObject().put("deviceType", 2).put("deviceId", "d1").put("version", "V3.0.1").put("channel", "")
            .put("packageName", "cn.itheme.tech").put("code", 301)
        fun encrypted(map: JSONObject) = body(JSONObject().put("content", PublicAESEncrypUtil.Encrypt(map.toString(), NetWork.getApiAes()))
            .put("noAes", 0).put("packageName", "cn.itheme.tech"))
        val api = NetWork.getService(PublicApiRequest::class.java)
        assertEquals(true, (api.getSwitch(encrypted(map)) as NetworkResponse.Success).body)
        assertEquals(false, (api.getSwitch(encrypted(map.put("code", 302))) as NetworkResponse.Success).body)
    }
}
