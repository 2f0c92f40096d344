package network

import app.config.ServerHost
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The wallpaper server's client (Gson, plain Call), built once.
 */
object RetrofitManager {
    const val BASE_URL = "http://wallpaper.example/"

    private val service: WallpaperApi by lazy {
        Retrofit.Builder()
            .baseUrl(ServerHost.baseUrl(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperApi::class.java)
    }

    @JvmStatic
    fun get(): WallpaperApi = service
}
