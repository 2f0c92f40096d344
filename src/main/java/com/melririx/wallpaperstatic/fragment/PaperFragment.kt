/*
 * Shows one category's wallpapers in a two-column grid and loads more pages as the user reaches
 * the bottom. onViewCreated reads the category id, builds the adapter and requests page 1. A
 * scroll listener then requests each further page while currentPage is below lastPage. Each
 * response goes to appendPaperData, which appends the items, takes the page counters from the
 * server and hands the whole list to the adapter. currentPage is raised before each further
 * request is sent, so the failure path lowers it again.
 */
package com.melririx.wallpaperstatic.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import network.ApiCallback
import network.RetrofitManager

import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.util.DialogManagerTool
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.wallpaperstatic.R
import com.melririx.wallpaperstatic.activity.WallpaperActivity
import com.melririx.wallpaperstatic.adapter.WallPaperAdapter
import com.melririx.wallpaperstatic.bean.PaperData
import com.melririx.wallpaperstatic.bean.PaperItemData
import com.melririx.wallpaperstatic.databinding.FragmentPaperBinding

class PaperFragment : BaseNoNetFragment<FragmentPaperBinding>() {

    lateinit var adapterWall: WallPaperAdapter

    /**
     * Holds every loaded page in order, and the adapter is given this same list after each
     * response.
     */
    private val paperItems = ArrayList<PaperItemData>()
    /**
     * Set from each response, and further pages stop once currentPage reaches it. Starting at 1
     * means no second page is requested before the first response arrives.
     */
    private var lastPage = 1
    private var currentPage = 1

    override fun getLayoutId() = R.layout.fragment_paper

    private fun loadPapers(type: Int, page: Int) {
        RetrofitManager.get()
            .paperList(HashMap<String, Any>().apply {
                this["cate_id"] = type
                this["page"] = page
                // Each page request asks for ten items.
                this["limit"] = 10
            })
            .enqueue(ApiCallback({ res -> appendPaperData(res) }, { err -> onPaperLoadFailed(err) }))
    }

    /**
     * Hides the progress dialog, so it does not stay on screen after a failed request, and steps
     * the page counter back so the failed page is requested again on the next scroll.
     */
    fun onPaperLoadFailed(message: String) {
        if (currentPage > 1) currentPage--
        DialogManagerTool.dismissProgressDialog()
    }

    fun appendPaperData(data: PaperData) {
        // Size before appending, e.g. 10 after page 1, used below to keep the view at the last old
        // item.
        val beforeSize = paperItems.size
        paperItems.addAll(data.data)
        lastPage = data.last_page
        currentPage = data.current_page

        // Passes the full accumulated list, not just the new page.
        adapterWall.setData(paperItems)

        // Skipped on the first page because beforeSize is 0. When page 2 arrives on top of 10 old
        // items, it scrolls to position 9.
        if (paperItems.size > 0 && beforeSize > 0) {
            binding?.ivWallPagerList?.scrollToPosition(beforeSize - 1)
        }
        DialogManagerTool.dismissProgressDialog()
    }

    override fun onViewCreated() {
        // The cast fails unless the first bundle value is an Int; WallStaticFragment packs cate_id
        // there.
        val cateId = getBundleData(0) as Int
        binding?.apply {
            adapterWall =
                WallPaperAdapter(R.layout.item_wall_paper) { item, position -> startActivity(
                    WallpaperActivity::class.java,
                    item.url, item.file_name, item.is_vip, position,) }
            ivWallPagerList.adapter = adapterWall
            ivWallPagerList.layoutManager = GridLayoutManager(ivWallPagerList.context, 2)
            ivWallPagerList.addItemDecoration(DecorationMyItem(10, 20, 20, 10))

            loadPapers(cateId, currentPage)

            ivWallPagerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val canScroll = recyclerView.canScrollVertically(1)
                    // Example: after page 1 with last_page 3, stopping idle at the bottom requests
                    // page 2. At page 3, 3+1 > 3, so nothing happens.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !canScroll && currentPage + 1 <= lastPage) {
                        currentPage++
                        loadPapers(cateId, currentPage)
                        // Shown after the request is queued, and dismissed by both the success and
                        // the failure handler.
                        DialogManagerTool.showProgressDialog(recyclerView.context, "正在为您加载下一页数据，请稍等")
                    }
                }
            })
        }
    }

}
