package network

/**
 * The trend and call-show screens' access to the wallpaper server: read as ApiClient.instance or
 * ApiClient.instance(); api() and providerService() are the same service.
 */
class ApiClient private constructor() {

    fun api(): WallpaperApi = RetrofitManager.get()

    fun providerService(): WallpaperApi = RetrofitManager.get()

    companion object {
        @JvmStatic
        val instance: ApiClient by lazy { ApiClient() }

        @JvmStatic
        fun instance(): ApiClient = instance
    }
}
