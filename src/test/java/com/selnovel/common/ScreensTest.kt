package com.selnovel.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selnovel.common.base.DialogActivity
import com.selnovel.common.base.GroupActivity
import com.selnovel.common.base.app.activity.BaseMainActivity
import com.selnovel.common.mvp.BasePresenter
import com.selnovel.common.ui.BigImagePreviewActivity
import com.selnovel.common.ui.ImagePreviewActivity
import com.selnovel.common.utils.PageUtils
import com.selnovel.common.web.WebViewActivity
import com.valrotia.base.waitFor
import model.PageItem
import model.TitleInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class PageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
}

class TwoPageActivity : BaseMainActivity<BasePresenter<*, *>>() {
    override fun getPageItems(): MutableList<PageItem> =
        mutableListOf(page("a"), page("b"))

    fun page(name: String) = PageItem(PageFragment(), ColorDrawable(1), ColorDrawable(2), name, 0, 0)
}

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The screen started, declared in the manifest so that a device can start it. */
    private fun started(): Intent = shadowOf(host).nextStartedActivity.also { assertNotNull(host.packageManager.resolveActivity(it, 0)) }

    @Test
    fun pageUtilsOpensTheFragmentInGroupActivityWithItsTitle() {
        val args = Bundle().apply { putString("k", "v") }
        PageUtils.startActivityWithTitle(host, PageFragment::class.java, args, TitleInfo("标题", true, "返回"))
        val intent = started()
        assertEquals(GroupActivity::class.java.name, intent.component!!.className)

        val group = Robolectric.buildActivity(GroupActivity::class.java, intent).setup().get()
        val fragment = group.supportFragmentManager.findFragmentById(R.id.fragment)
        assertTrue(fragment is PageFragment)
        assertEquals("v", fragment!!.requireArguments().getString("k"))
        val toolBar = group.toolBar
        assertEquals(View.VISIBLE, toolBar.visibility)
        assertEquals("标题", toolBar.center_tv.text.toString())

        PageUtils.startActivity(host, PageFragment::class.java)
        val plain = Robolectric.buildActivity(GroupActivity::class.java, started()).setup().get()
        assertEquals(View.GONE, plain.toolBar.visibility)
    }

    @Test
    fun dialogActivityFinishesOnATouchOutsideItsFragment() {
        DialogActivity.startWithOptions(host, PageFragment::class.java, null, true)
        val dialog = Robolectric.buildActivity(DialogActivity::class.java, started()).setup().get()
        assertTrue(dialog.supportFragmentManager.findFragmentByTag(DialogActivity.KEY_FRAGMENT_CLASS) is PageFragment)
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertFalse(dialog.isFinishing)
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5000f, 0))
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun webViewLoadsItsUrlElseItsContent() {
        WebViewActivity.startWithUrl(host, "网页", "https://example.com/page")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started()).setup().get()
        assertEquals("https://example.com/page", shadowOf(web.webView).lastLoadedUrl)

        WebViewActivity.startWithContent(host, "正文", "<p>hi</p>")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started()).setup().get()
        val data = shadowOf(page.webView).lastLoadDataWithBaseURL.data
        assertTrue(data, data.endsWith("<body><p>hi</p></body></html>"))
    }

    @Test
    fun previewsShowTheImageTheyAreGiven() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "p.png")
        file.outputStream().use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImagePreviewActivity.startPreview(host, "图片", Uri.fromFile(file))
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, started()).setup().get()
        waitFor { preview.imageView.drawable != null }
        assertNotNull(preview.imageView.drawable)
        assertEquals("图片", preview.toolBar.center_tv.text.toString())

        BigImagePreviewActivity.startWithPath(host, "大图", file.path)
        val big = Robolectric.buildActivity(BigImagePreviewActivity::class.java, started()).setup().get()
        waitFor { big.imageView.drawable != null }
        assertNotNull(big.imageView.drawable)
        assertTrue(big.imageView.width > 0)
        assertEquals(big.imageView.width / 2, big.imageView.layoutParams.height)  // 8x4 scaled to the width
    }

    @Test
    fun mainScreenAddsAPageWithoutRepeatingTabs() {
        val main = Robolectric.buildActivity(TwoPageActivity::class.java).setup().get()
        assertEquals(2, main.navItems.size)
        main.addPageItem(main.page("c"), 2)
        assertEquals(3, main.navItems.size)
        assertEquals(3, main.fragments.size)
    }
}
