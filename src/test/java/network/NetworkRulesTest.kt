package network

import app.common.ApiException
import app.common.RxTransformers
import app.typeadapter.IntegerTypeAdapter
import app.typeadapter.LongTypeAdapter
import cn.vellavex.ttlib.http.base.BaseModel
import com.blankj.utilcode.util.GsonUtils
import com.melririx.modelmain.publicapi.PublicApiRequest
import com.sollalor.network.NetWork
import com.sollalor.network.apiresponse.NetworkResponse
import com.sollalor.network.apiresponse.NetworkResponseAdapterFactory
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import net.selvarel.CipherUtil
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The rules the clients rest on. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    @Test
    fun cipherUtilApidataRoundTripAndTamperCheck() {
        val cipher = CipherUtil("0123456789abcdef".toByteArray())
        val payload = cipher.encrypt("""{"user_id":"1"}""".toByteArray())
        assertArrayEquals("""{"user_id":"1"}""".toByteArray(), cipher.decrypt(payload))
        assertNull(CipherUtil("fedcba9876543210".toByteArray()).decrypt(payload))
    }

    @Test
    fun unwrapDataPassesDataCompletesOnEmptySuccessAndFailsOnRefusal() {
        fun unwrap(json: String) = Observable.just<com.lanvilor.net.model.IBaseModel<String>>(
            GsonUtils.fromJson(json, GsonUtils.getType(BaseModel::class.java, String::class.java))
        ).compose(RxTransformers.unwrapData<String>()).test()
        unwrap("""{"code":200,"msg":"ok","data":"x"}""").assertValue("x").assertComplete()
        unwrap("""{"code":200,"msg":"ok"}""").assertNoValues().assertNoErrors().assertComplete()
        unwrap("""{"code":500,"msg":"no"}""").assertError { it is ApiException && it.code == 500 }
    }

    @Test
    fun typeAdaptersReadBlankOrBadNumbersAsTheDefault() {
        assertEquals(0, IntegerTypeAdapter(0).fromJson("\"\""))
        assertEquals(12, IntegerTypeAdapter(0).fromJson("\"12\""))
        assertEquals(5, IntegerTypeAdapter(0).fromJson("5"))
        assertNull(LongTypeAdapter(null).fromJson("\"x\""))
        assertNull(LongTypeAdapter(null).fromJson("null"))
    }

    @Test
    fun networkResponseAdapterUnwrapsTheEnvelope() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"status":200,"msg":"ok","data":true}"""))
        server.enqueue(MockResponse().setBody("""{"status":40018,"msg":"latest","data":null}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(NetWork.getMoshi()))
            .addCallAdapterFactory(NetworkResponseAdapterFactory(null))
            .build().create(PublicApiRequest::class.java)
        val body = "{}".toRequestBody()
        runBlocking {
            assertEquals(NetworkResponse.Success(true), api.getSwitch(body))
            assertEquals(NetworkResponse.ApiError("latest", 40018), api.getSwitch(body))
            assertEquals(NetworkResponse.ApiError("down", 500), api.getSwitch(body))
        }
        server.shutdown()
    }
}
