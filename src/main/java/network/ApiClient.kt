package network

import com.melririx.walltrend.bean.AllTypeBean
import com.melririx.walltrend.bean.BaseBean
import com.melririx.walltrend.bean.TrendListData
import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Client of the wallpaper server's trend (live wallpaper and call-show) lists.
 * The host is settable through [setBaseUrl].
 */
class ApiClient private constructor(baseUrl: String) {

    /** The trend endpoints. getAllTypes and all are the same category list. */
    interface TrendApi {
        @GET("api/trend/types")
        fun getAllTypes(): Call<BaseBean<AllTypeBean>>

        @GET("api/trend/types")
        fun all(): Call<BaseBean<AllTypeBean>>

        /** Keys: cateid, page, limit. */
        @GET("api/trend/list")
        fun getTrendList(@QueryMap params: HashMap<String, Any>): Call<BaseBean<TrendListData>>
    }

    private val service: TrendApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        // Callbacks touch views: they run on the main thread.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(TrendApi::class.java)

    fun api(): TrendApi = service

    fun providerService(): TrendApi = service

    companion object {
        private var baseUrl = "http://wallpaper.service.example/"
        private var client: ApiClient? = null

        @JvmStatic
        fun setBaseUrl(url: String) {
            baseUrl = url
            client = null
        }

        val instance: ApiClient
            @Synchronized get() = client ?: ApiClient(baseUrl).also { client = it }

        @JvmStatic
        fun instance(): ApiClient = instance
    }
}
