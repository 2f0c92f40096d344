/*
 * Bottom-sheet dialog where the user searches for a city and picks one from the results. onCreate
 * sizes and styles the window, then initView binds the views and the result list, and then
 * initEvent attaches the listeners. That order matters because the listeners use lateinit views
 * that initView assigns. Every edit of the search box and every tap on the search icon calls
 * handleSearchCity. It hides the list, requests geo data, and shows the list again with either the
 * returned locations or no data. Tapping a result passes it to AddCityListener.onCityAdd and
 * closes the dialog.
 */
package com.melririx.clockz.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseObserver
import app.vip.ComplexApiServiceHelper
import com.blankj.utilcode.util.SizeUtils
import com.selnovel.common.adapter.decoration.SpaceItemDecoration
import com.selnovel.common.utils.NetworkUtil
import com.lanvilor.net.client.vip.bean.response.GeoBean
import com.melririx.clockz.R
import com.melririx.clockz.adapter.SearchCityAdapter

class SearchCityDialog(val activity: Context, val listener: AddCityListener) :
    Dialog(activity) {
    private lateinit var ivSearch: ImageView
    private lateinit var etSearch: EditText
    private lateinit var tvCancel: TextView
    private lateinit var tvReLocation: TextView
    private lateinit var recyclerHot: RecyclerView
    private lateinit var recyclerSearch: RecyclerView
    private lateinit var ivClear: ImageView

    /**
     * Created lazily on first use in initView. This single instance backs the list and is updated
     * by both search result paths.
     */
    private val searchCityAdapter by lazy {
        SearchCityAdapter()
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_search_city)
        // The width set here takes effect when the attributes are assigned back to the window at
        // the end of this block.
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(com.selnovel.common.R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogStyle)
        window?.attributes = attributes

        // initView must run first, since initEvent reads views that initView assigns.
        initView()
        initEvent()
    }


    private fun handleSearchCity(text: String) {
        // Hides the list while the request runs; both the success path and the failure path make
        // it visible again.
        recyclerSearch.visibility = View.INVISIBLE
        ComplexApiServiceHelper.getInstance().getGeo(text)
            .subscribe(object : BaseObserver<GeoBean>(activity, false) {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    setupSearchCityFailed()
                }

                override fun onSuccess(bean: GeoBean) {
                    // A response without a location list is handled the same way as an error.
                    if (null != bean.location) {
                        setupSearchCitySucceed(bean.location)
                    } else {
                        setupSearchCityFailed()
                    }
                }
            })
    }

    private fun setupSearchCitySucceed(list: List<GeoBean.LocationDTO>) {
        recyclerSearch.visibility = View.VISIBLE
        // Copies the locations into a new list before handing them to the adapter.
        searchCityAdapter.setNewData(ArrayList<GeoBean.LocationDTO>().apply { addAll(list) })
    }

    private fun setupSearchCityFailed() {
        recyclerSearch.visibility = View.VISIBLE
        // On failure the list is shown again with null data, so earlier results are not kept.
        searchCityAdapter.setNewData(null)
    }

    private fun initEvent() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs a search on each text change, with surrounding spaces trimmed.
            override fun afterTextChanged(s: Editable?) {
                handleSearchCity(etSearch.text.toString().trim())
            }
        })
        ivSearch.setOnClickListener {
            handleSearchCity(etSearch.text.toString().trim())
        }
        tvCancel.setOnClickListener {
            // Returns early when NetworkUtil.isFastClick() reports true, so dismiss is skipped for
            // that tap.
            if (NetworkUtil.isFastClick()) return@setOnClickListener
            dismiss()
        }
        ivClear.setOnClickListener {
            // Setting the text fires afterTextChanged, so clearing also triggers a search with an
            // empty string.
            etSearch.setText("")
        }

    }

    private fun initView() {
        ivSearch = findViewById(R.id.iv_search)
        etSearch = findViewById(R.id.et_search)
        tvCancel = findViewById(R.id.tv_cancel)
        tvReLocation = findViewById(R.id.tv_re_location)
        recyclerHot = findViewById(R.id.recyclerHot)
        recyclerSearch = findViewById(R.id.recyclerSearch)
        ivClear = findViewById(R.id.iv_clear)
        recyclerSearch.layoutManager = LinearLayoutManager(activity)
        recyclerSearch.adapter = searchCityAdapter
        recyclerSearch.addItemDecoration(SpaceItemDecoration.create(SizeUtils.dp2px(2f)))
        // Replaces the adapter's own listener. The clicked row is cast back to a location, handed
        // to the listener, and then the dialog closes.
        searchCityAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as GeoBean.LocationDTO
            listener.onCityAdd(data)
            dismiss()
        }

    }


    /**
     * Supplied by the caller to receive the location the user picked.
     */
    interface AddCityListener {
        fun onCityAdd(city: GeoBean.LocationDTO)
    }
}
