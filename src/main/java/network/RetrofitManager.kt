package network

import android.os.Handler
import android.os.Looper
import app.config.ServerHost
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The wallpaper server's client (Gson, plain Call), built again only when the server setting
 * names another host.
 */
object RetrofitManager {
    const val BASE_URL = "http://wallpaper.example/"

    private var built: Pair<String, WallpaperApi>? = null

    @JvmStatic
    @Synchronized
    fun get(): WallpaperApi {
        val url = ServerHost.baseUrl(BASE_URL)
        built?.let { if (it.first == url) return it.second }
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks touch views: they run on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(WallpaperApi::class.java)
            .also { built = url to it }
    }
}
