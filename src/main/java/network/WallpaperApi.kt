package network

import cn.vellavex.ttlib.http.base.BaseModel
import com.melririx.walltrend.bean.AllTypeBean
import com.melririx.walltrend.bean.TrendListData
import com.melririx.wallpaperstatic.bean.PaperData
import com.melririx.wallpaperstatic.bean.TypeData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The wallpaper server's routes: the static papers, the trend (live) papers and their types. */
interface WallpaperApi {
    @GET("api/paper/types")
    fun paperTypes(): Call<BaseModel<List<TypeData>>>

    @GET("api/paper/list")
    fun paperList(@QueryMap params: HashMap<String, Any>): Call<BaseModel<PaperData>>

    @GET("api/trend/types")
    fun getAllTypes(): Call<BaseModel<AllTypeBean>>

    /** The same types as getAllTypes, as the call-show screen asks for them. */
    @GET("api/trend/types")
    fun all(): Call<BaseModel<AllTypeBean>>

    @GET("api/trend/list")
    fun getTrendList(@QueryMap params: HashMap<String, Any>): Call<BaseModel<TrendListData>>
}
