package network

import android.os.Looper
import com.melririx.walltrend.bean.AllTypeBean
import com.melririx.walltrend.bean.TrendListData
import com.melririx.wallpaperstatic.bean.PaperData
import com.melririx.wallpaperstatic.bean.TypeData
import com.valrotia.base.TestApp
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandIn
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The wallpaper server jobs through RetrofitManager, ApiClient and ApiCallback, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WallpaperServerJobsTest {
    private val server = StandIn.use()
    private val results = LinkedBlockingQueue<Any>()

    companion object {
        @AfterClass @JvmStatic fun release() = StandIn.release()
    }

    private fun <T> callback() = ApiCallback<T>({ results += it as Any }, { results += "error $it" })

    /** Callbacks run on the main looper: it turns while the answer is awaited. */
    private fun next(): Any? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            results.poll(10, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    private fun page(key: String, cateId: Any, page: Int) = hashMapOf<String, Any>(key to cateId, "page" to page, "limit" to 10)

    @Test fun paperCategoriesThenOnePagedListWithServedImages() {
        RetrofitManager.get().paperTypes().enqueue(callback<List<TypeData>>())
        @Suppress("UNCHECKED_CAST")
        val types = next() as List<TypeData>
        assertEquals(listOf("风景", "动漫", "萌宠"), types.map { it.name })
        RetrofitManager.get().paperList(page("cate_id", types[0].cate_id, 2)).enqueue(callback<PaperData>())
        val second = next() as PaperData
        assertEquals(listOf(2, 2, 12), listOf(second.current_page, second.last_page, second.total))
        assertEquals(listOf("scenery_11", "scenery_12"), second.data.map { it.file_name })
        val image = OkHttpClient().newCall(Request.Builder().url(second.data[0].url).build()).execute()
        assertEquals("image/png", image.header("Content-Type"))
        assertTrue(image.body!!.bytes().size in 60..200)
        RetrofitManager.get().paperList(page("cate_id", 99, 1)).enqueue(callback<PaperData>())
        assertEquals("error 分类不存在", next())
    }

    @Test fun trendTypesThenOnePagedList() {
        ApiClient.instance.api().getAllTypes().enqueue(callback<AllTypeBean>())
        val dong = (next() as AllTypeBean).DONG!!
        assertEquals(listOf("动态风景", "动态萌宠"), dong.map { it.name })
        ApiClient.instance.api().getTrendList(page("cateid", dong[0].cate_id, 1)).enqueue(callback<TrendListData>())
        val list = next() as TrendListData
        assertEquals(12, list.total)
        assertEquals(10, list.list.size)
        assertEquals(server.baseUrl() + "media/dong_01.mp4", list.list[0].url)
    }
}
