/*
 * Shows one category's items as a two-column grid and loads them from the API in pages of ten.
 * onViewCreated reads the category id and a type value from the bundle, then builds the adapter
 * and requests the first page. The scroll listener asks for the next page once the list is idle at
 * its bottom. onDataLoaded appends the results, recomputes the page counters and refreshes the
 * adapter, while onLoadError resets the page counter. Tapping an item opens one of two activities,
 * chosen by the type value.
 */
package com.melririx.walltrend.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.util.DialogManagerTool
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.walltrend.R
import com.melririx.walltrend.activity.PhoneWallpaperActivity
import com.melririx.walltrend.activity.WallpaperTrendActivity
import com.melririx.walltrend.adapter.WallPaperTrendAdapter
import com.melririx.walltrend.bean.PaperTrendItemData
import com.melririx.walltrend.bean.TrendListData
import com.melririx.walltrend.databinding.FragmentPaperTrendBinding
import network.ApiCallback
import network.ApiClient
import java.util.HashMap

class PaperTrendFragment : BaseNoNetFragment<FragmentPaperTrendBinding>() {

    /**
     * Holds the items of every page loaded so far; the whole list is handed to the adapter after
     * each load.
     */
    private val items = mutableListOf<PaperTrendItemData>()
    private var totalPages = 1
    private var currentPage = 1

    override fun getLayoutId(): Int = R.layout.fragment_paper_trend

    private fun loadPage(cateId: String, page: Int) {
        val params = HashMap<String, Any>()
        params["cateid"] = cateId
        params["page"] = page
        params["limit"] = 10

        ApiClient.instance.api().getTrendList(params).enqueue(
            ApiCallback(
                { data: TrendListData -> onDataLoaded(data) },
                { msg: String -> onLoadError(msg) }
            )
        )
    }

    fun onLoadError(message: String) {
        // Resets the page number to the count of pages actually held, so the next scroll requests
        // the failed page again; with 20 items, 20/10 + 0 = 2, so the next request is page 3.
        currentPage = items.size / 10 + if (items.size % 10 > 0) 1 else 0
        DialogManagerTool.instance.dismissProgressDialog()
    }


    fun onDataLoaded(data: TrendListData) {
        val oldSize = items.size
        items.addAll(data.list)
        // Rounds the server total up to whole pages of ten; a total of 25 gives 2 + 1 = 3 pages.
        totalPages = data.total / 10 + if (data.total % 10 > 0) 1 else 0
        currentPage = items.size / 10 + if (items.size % 10 > 0) 1 else 0
        adapterWall.setData(items)
        // Runs only after a later page has loaded; it keeps the view at the last item that was
        // already shown instead of jumping after setData.
        if (items.isNotEmpty() && oldSize>0){
            binding?.ivWallPagerList?.scrollToPosition(oldSize - 1)
        }
        // 关闭加载对话框
        DialogManagerTool.instance.dismissProgressDialog()
    }

    /**
     * Assigned in onViewCreated before the first request, so it is set by the time onDataLoaded
     * runs.
     */
    private lateinit var adapterWall: WallPaperTrendAdapter

    override fun onViewCreated() {
        val cateId = getBundleData(0) as String
        // A type of 0 opens WallpaperTrendActivity when an item is tapped; any other value opens
        // PhoneWallpaperActivity.
        val type: Int = getBundleData(1) as Int
        binding?.apply {
            adapterWall =
                WallPaperTrendAdapter(R.layout.item_wall_paper_trend) { item: PaperTrendItemData, position: Int ->
                    if (type == 0) startActivity(
                        WallpaperTrendActivity::class.java,
                        item.url,
                        item.name,
                        position
                    ) else startActivity(
                        PhoneWallpaperActivity::class.java,
                        item.url,
                        item.name,
                        position
                    )
                }
            val recyclerView = ivWallPagerList
            recyclerView.adapter = adapterWall
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.addItemDecoration(DecorationMyItem(10, 20, 20, 10))
            loadPage(cateId, currentPage)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // canScrollVertically(1) is false only when the list cannot move further
                        // down, that is, at its last row.
                        if (!recyclerView.canScrollVertically(1)) {
                            // Stops requests past the last known page; the counter is raised
                            // before the call, and onLoadError lowers it again if the call fails.
                            if (currentPage + 1 <= totalPages) {
                                currentPage++
                                loadPage(cateId, currentPage)
                                // 显示加载对话框
                                DialogManagerTool.instance.showProgressDialog(
                                    recyclerView.context,
                                    "正在为您加载下一页数据，请稍等"
                                )
                            }
                        }
                    }
                }
            })
        }
    }


}
