/*
 * Sets up a WebView to load a page, recolour its body, report progress to an optional bar, and
 * handle payment-app links, location prompts and image picking. Callers chain configure and
 * setProgressBar, then call loadAgreement. loadAgreement stores the view's context and colour and
 * installs one WebViewClient plus the shared chromeClient. The site, user id and JS function name
 * from configure control two things: the identity call injected after a matching page finishes,
 * and whether shouldOverrideUrlLoading intercepts links at all. File choosing runs from
 * onShowFileChooser through a storage permission step to a system picker, with the WebView
 * callback parked in ServiceH5Activity.filePathCallback meanwhile.
 */
package app.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Patterns
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.showToast
import com.melririx.modelmain.activity.ServiceH5Activity
import com.permissionx.guolindev.PermissionX

/**
 * Keeps per-page state in mutable fields, so one instance serves one WebView at a time. configure
 * must run before loadAgreement for the injected call and link interception to take effect.
 */
class WebViewHelper {
    /**
     * Set by loadAgreement from the WebView. The location dialog reads it with !! and the file
     * chooser path casts it, so both need loadAgreement to have run first.
     */
    private var context: Context? = null
    private var progressBar: ProgressBar? = null
    /**
     * CSS background value written into the page body; an empty value means no recolouring.
     */
    private var bgColor = ""

    /**
     * Host the injected call is limited to. It is also sent as the Referer header for tenpay URLs.
     */
    private var webSite=""

    private var userId=""
    private var fragmentManager: FragmentManager? = null

    /**
     * Name of the page's JavaScript function called after load. An empty value turns off both that
     * call and link interception.
     */
    private var from = ""

    /**
     * Reads the device id from UserPrefs at call time, so a later change there is not seen until
     * configure runs again. Returns this so calls can be chained.
     */
    fun configure(mWebSite:String,jsMethod:String="getUserInfoFromAndroid"):WebViewHelper{
        this.webSite=mWebSite
        userId=UserPrefs.userDeviceId2
        from=jsMethod
        return this
    }

    fun setProgressBar(pbNumber:ProgressBar):WebViewHelper{
        this.progressBar=pbNumber
        return this
    }

    /**
     * Enables JavaScript, DOM storage and file and content access, turns off zoom and caching, and
     * uses a single-column layout before the url is loaded.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun loadAgreement(url: String, wvAgreement: WebView,color:String="", fragmentManager1: FragmentManager) {
        context = wvAgreement.context
        this.fragmentManager = fragmentManager1
        this.bgColor = color
        val setting =
            wvAgreement.settings
        setting.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.javaScriptEnabled = true
        setting.setSupportZoom(false)
        setting.builtInZoomControls = false
        setting.displayZoomControls = false
        setting.setSupportMultipleWindows(false)
        setting.javaScriptCanOpenWindowsAutomatically = true
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //不使用缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE)
        setting.setAllowContentAccess(true)
        setting.setAllowFileAccess(true)
        setting.setDomStorageEnabled(true)
        setting.setJavaScriptCanOpenWindowsAutomatically(true)
        setting.setLoadsImagesAutomatically(true)
        setting.setDefaultTextEncodingName("utf-8")
        setting.blockNetworkImage = false

        setting.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wvAgreement.isHorizontalScrollBarEnabled = false
        wvAgreement.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        wvAgreement.loadUrl(url)
        wvAgreement.webChromeClient =chromeClient
        wvAgreement.webViewClient = object:WebViewClient() {
            // Reapplies the colour on every history change, so in-page navigation that replaces
            // the body keeps the colour.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if(view!=null){
                    applyBackgroundColor(view)
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if(view!=null){
                    applyBackgroundColor(view)

                    // Injects only when all three configure values are set and the finished page's
                    // host matches webSite. Example: userId abc and flavorFrom2 f1 give
                    // javascript:getUserInfoFromAndroid('com.example.app','abc','f1').
                    if(!from.isEmpty() && !userId.isEmpty() && !webSite.isEmpty() && isConfiguredSite(url)){
                        val build = "javascript:" + from + "('com.example.app','" + userId + "','" +
                            UserPrefs.flavorFrom2 + "')"
                        view.evaluateJavascript(build
                        ) {
                            // JS的返回结果不做处理
                        }
                    }
                }

            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Without configure, returning false lets the WebView load every URL itself,
                // payment schemes included.
                if(from.isEmpty() || userId.isEmpty() || webSite.isEmpty()){
                    return false
                }
                // Hands the weixin pay scheme to whatever app resolves ACTION_VIEW for it.
                // Returning true stops the WebView from trying to load the scheme itself.
                if (url != null && url.startsWith("weixin://wap/pay?")) { // 如果是微信支付scheme跳转
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    view?.apply {
                        this.context?.apply {
                            this.startActivity(intent)
                        }
                    }
                    return true
                }
                // startActivity throws when no app handles alipays or alipay links. The catch
                // turns that into a dialog whose install button opens the download page in a
                // browser.
                if (url != null && (url.startsWith("alipays:") || url.startsWith("alipay"))) { // 如果是支付宝scheme跳转
                    if (view != null) {
                        try {
                            view.context?.apply {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                                this.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            AlertDialog.Builder(view.context!!)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装") { dialog, which ->
                                    view.context?.apply {
                                        val alipayUrl = Uri.parse("https://d.alipay.com")
                                        this.startActivity(
                                            Intent("android.intent.action.VIEW", alipayUrl)
                                        )
                                    }
                                }.setNegativeButton("取消",null).show()
                        }
                    }
                    return true
                }
                // Any other non-http link, such as tel:123, is swallowed: true is returned and
                // nothing is opened.
                if (!url!!.startsWith("http") && !url.startsWith("https")) {
                    return true
                }

                //处理http和https开头的url
                if(url.contains("https://wx.tenpay.com")){
                    val map: MutableMap<String?, String?> =
                        HashMap()
                    map["Referer"] = webSite
                    view?.loadUrl(url, map)
                    return true
                }
                //用WebView自己加载，而非Activity
                view?.loadUrl(url)
                // Returning true after loading in the same view keeps every http(s) link inside
                // this WebView instead of an external browser.
                return true
            }
        }
    }

    private fun isConfiguredSite(url: String?): Boolean {
        if (url == null) return false
        val siteHost = Uri.parse(webSite).host ?: webSite
        val pageHost = Uri.parse(url).host ?: return false
        return siteHost.equals(pageHost, ignoreCase = true)
    }

    /**
     * 修改webView的背景颜色
     */
    private fun applyBackgroundColor(wv:WebView) {
        // Defines and runs a script that sets the first body element's background; for example,
        // bgColor #fff gives style.background='#fff'. It is called from the title, history and
        // finish events, so it may run several times per page.
        if (bgColor.length > 0) {
            val javaScript =
                "javascript:function getSub(){" + "document.getElementsByTagName('body')[0].style.background='" + bgColor + "'};" + "getSub();"
            wv.loadUrl(javaScript)
        }
    }



    /**
     * Shared by every WebView this helper configures. It reads the helper's fields when each
     * callback fires, not when it is installed.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            applyBackgroundColor(view)
            Patterns.WEB_URL
                .matcher(title)
                .matches()
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress runs from 0 to 100, and the bar is hidden once it reaches 100.
            progressBar?.progress = newProgress
            if (newProgress >= 100) {
                progressBar?.visibility = View.GONE
            }
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            // Needs the context stored by loadAgreement. The dialog's buttons answer the WebView
            // through callback.
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle("位置信息") // 弹框的标题
                .setMessage(origin + "允许获取您的地理位置信息吗？") // 弹框的信息
                .setCancelable(true)
                .setPositiveButton("允许", allow(callback, origin, true))
                .setNegativeButton("不允许", deny(callback, origin, true))
            val alertDialog = builder.create()
            alertDialog.show()
        }

        private fun allow(
            callback: GeolocationPermissions.Callback,
            origin: String,
            retain: Boolean
        ): DialogInterface.OnClickListener {
            // retain true asks the WebView to remember the choice for this origin, so the prompt
            // is not shown again for it.
            return DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                callback.invoke(
                    origin,
                    true,
                    retain
                )
            }
        }

        private fun deny(
            callback: GeolocationPermissions.Callback,
            origin: String,
            retain: Boolean
        ): DialogInterface.OnClickListener {
            // Same as allow but refuses, and the refusal is also remembered for the origin.
            return DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                callback.invoke(
                    origin,
                    false,
                    retain
                )
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Returning true means this code owns filePathCallback and must answer it. It is kept
            // in the static field so either the picked Uris or a null from a permission refusal
            // can be delivered later.
            ServiceH5Activity.filePathCallback = filePathCallback
            ensureStorageAccess(webView.context)
            return true
        }
    }

    private fun handleActivity(activity: Activity) {
    }

    /**
     * From Android 11 the picker opens straight away. Below that, PermissionX first asks for read
     * and write external storage.
     */
    private fun requestStoragePermission(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11
            openFileChooser(activity)
        } else {
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { success: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    onPermissionResult(
                        activity,
                        success,
                        grantedList,
                        deniedList
                    )
                }
        }
    }

    private fun onPermissionResult(
        activity: AppCompatActivity,
        success: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // On refusal the parked callback gets null, which closes the pending chooser request, and
        // then a toast is shown.
        if (success) {
            openFileChooser(activity)
        } else {
            val uploadMessageAboveL: ValueCallback<Array<Uri>>? =
                ServiceH5Activity.filePathCallback
            uploadMessageAboveL?.onReceiveValue(null)
            showToast("没有获取到权限，我们无法为您服务哦")
        }
    }

    private fun openFileChooser(activity: Activity) {
        // Picks images through ACTION_GET_CONTENT in a system chooser. The result returns to
        // activity under request code 1.
        val intent = Intent(Intent.ACTION_GET_CONTENT) //开启Pictures画面Type设定为image
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        activity.startActivityForResult(
            Intent.createChooser(intent, "File Browser"),
            1
        )
    }

    /**
     * Uses the context stored by loadAgreement, which must be an AppCompatActivity for the cast to
     * succeed.
     */
    private fun ensureStorageAccess(ctx: Context) {
        requestStoragePermission(
            context as AppCompatActivity)
    }
}
