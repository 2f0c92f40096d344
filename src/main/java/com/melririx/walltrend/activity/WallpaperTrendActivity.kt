/*
 * Previews a wallpaper from a URL in a video view and offers five actions on it: set it as the
 * desktop live wallpaper, as the lock screen, as a floating overlay, as a caller-ID wallpaper, or
 * just download it. videoUrl, title and vipLevel are filled from the launch bundle in
 * onCreateView, and every action reads them later. Each click runs the isVip gate first, then any
 * storage, overlay or phone permission steps, then downloads the file with WallpaperDownloader and
 * passes the result to WallpaperUtils or WallpaperStore. Video playback pauses, reopens and is
 * released through the activity's pause, resume and destroy callbacks.
 */
package com.melririx.walltrend.activity

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.WallpaperDownloader
import com.valrotia.base.util.requestStoragePermission
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.melririx.walltrend.R
import com.melririx.walltrend.databinding.ActivityWallpaperTrendBinding
import com.melririx.walltrend.service.FloatWindowService
import com.melririx.walltrend.service.VideoWallpaperService
import java.io.IOException
import java.util.Locale
import com.permissionx.guolindev.PermissionX as PermissionHelper
import wallpaper.WallpaperStore
import app.config3.WallpaperUtils

class WallpaperTrendActivity : BaseActivity<ActivityWallpaperTrendBinding>() {
    /**
     * 0 means the wallpaper is free and isVip lets every action through; any other value requires
     * a VIP account.
     */
    var vipLevel = 0

    /**
     * Serves as both the playback path for the video view and the download URL for every action.
     */
    var videoUrl = ""

    /**
     * Base of the downloaded file name, to which an extension derived from videoUrl is appended.
     */
    var title = ""
    /**
     * Settings.Secure key whose value lists the enabled notification listeners.
     */
    private val notificationListenersKey = "enabled_notification_listeners"

    /**
     * Checks overlay, then notification access, then phone permissions, in that order, and shows a
     * dialog only for the first one missing. Only when all three pass does it set the wallpaper,
     * so a user who grants a permission in system settings must tap again to go on.
     */
    private fun checkPermissions() {
        when {
            !hasOverlayPermission(this) -> {
                PermissionsDialog.newInstance("来电壁纸需要悬浮框权限，用于来电时显示来电动画") {
                    if (it) openOverlaySettings(this)
                }.show(supportFragmentManager, "xfk")
            }

            !isNotificationListenerEnabled(this) -> {
                PermissionsDialog.newInstance("来电壁纸需要应用通知权限，用于来电时显示来电内容") {
                    if (it) {
                        openNotificationAccessSettings(this)
                    }
                }.show(supportFragmentManager, "notify")
            }

            // The dialog callback requests the runtime permissions, and their result leads
            // straight into setLiveWallpaper.
            !hasCallPermissions() ->                 PermissionsDialog.newInstance("来电壁纸需要电话相关权限，用于获取来电人员备注，来电状态") {
                    if (it) {
                        requestCallPermissions()
                    }
                }.show(supportFragmentManager, "call")

            else -> setLiveWallpaper()
        }
    }


    private fun requestCallPermissions() {
        PermissionHelper.init(this).permissions(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG
        ).request { granted, _, _ ->
            if (granted == true) {
                // Overlay and notification access were already confirmed by checkPermissions
                // before this request was made, so they are not checked again here.
                setLiveWallpaper()
            } else {
                showToast("没有获取到权限，我们无法为您服务哦")
            }

        }
    }

    /**
     * True only when all three phone permissions requested by requestCallPermissions are granted.
     */
    private fun hasCallPermissions() =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CALL_LOG
                ) == PackageManager.PERMISSION_GRANTED

    private fun releaseVideo() {
        binding?.run {
            if (videoView != null) {
                videoView.stopPlayback()
                videoView.releaseQuietly()
                videoView.setOnPreparedListener(null) // 移除准备监听器
            }
        }
    }

    /**
     * Picks the extension from the end of the lowercased URL and falls back to .mp4. For example
     * "x/A.JPG" gives ".jpg", and "x/clip.webm" gives ".mp4". setLiveWallpaper names its file with
     * WallpaperUtils.getFileSuffix instead.
     */
    fun getFileExtension(url: String): String {
        return when {
            url.lowercase(Locale.getDefault()).endsWith(".jpg") -> ".jpg"
            url.lowercase(Locale.getDefault()).endsWith(".png") -> ".png"
            url.lowercase(Locale.getDefault()).endsWith(".jpeg") -> ".jpeg"
            url.lowercase(Locale.getDefault()).endsWith(".gif") -> ".gif"
            else -> ".mp4" // 默认格式
        }
    }


    /**
     * 检查通知使用权是否已启用
     */
    fun isNotificationListenerEnabled(activity: Activity): Boolean {
        val pkgName = activity.packageName
        // The value is a colon-separated list of flattened component names such as
        // "pkg.a/.Svc:pkg.b/.Other". It can be empty or null.
        val flat = Settings.Secure.getString(activity.contentResolver, notificationListenersKey)
        if (!TextUtils.isEmpty(flat)) {
            // dropLastWhile removes the empty entries that a trailing colon would leave.
            val names = flat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (name in names) {
                val componentName = ComponentName.unflattenFromString(name)
                // Only the package is compared, so any listener component from this app counts as
                // enabled.
                if (componentName != null && TextUtils.equals(pkgName, componentName.packageName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查是否拥有悬浮窗权限
     */
    fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * 跳转到悬浮窗权限设置页
     */
    fun openOverlaySettings(context: Context) {
        // The package URI uses this activity's packageName, while the intent is started through
        // the context passed in.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")
        )
        // NEW_TASK lets the settings screen start even when the context passed in is not an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    private fun setScreenLocker() {
        // The toast is posted to the UI thread, and then the downloaded result is applied as the
        // lock screen wallpaper.
        WallpaperDownloader().download(url = videoUrl, fileName = title + getFileExtension(videoUrl)){
            runOnUiThread {
                showToast("设置成功")
            }
            WallpaperUtils.setLockScreenWallpaper(this, it)
        }

    }
    private fun openNotificationAccessSettings(activity: Activity) {
        // Skips opening the settings screen when access is already granted.
        if (!isNotificationListenerEnabled(activity)) {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            activity.startActivity(intent)
        }
    }

    private fun pauseVideo() {
        binding?.run {
            if (videoView != null && videoView.isPlaying) {
                videoView.pause()
            }
        }
    }

    private fun stopVideo() {
        binding?.run {
            if (videoView != null) {
                videoView.stopPlayback()
                videoView.releaseQuietly()
                videoView.setOnPreparedListener(null) // 移除准备监听器
            }
        }
    }


    /**
     * Reached only after checkPermissions or requestCallPermissions has confirmed all the
     * phone-call permissions.
     */
    private fun setLiveWallpaper() {
        WallpaperDownloader().download(
            url = videoUrl,
            fileName = title + WallpaperUtils.getFileSuffix(videoUrl)
        ) {
            WallpaperUtils.applyVideoWallpaper(this, it, supportFragmentManager)
            runOnUiThread {
                showToast("设置成功")
            }
        }
    }


    /**
     * Runs only after storage permission is granted. It downloads the file, clears the current
     * wallpaper, stores the downloaded file, then opens the system live-wallpaper picker with
     * VideoWallpaperService preselected.
     */
    private fun showSetWallpaperDialog() {
        this.requestStoragePermission(supportFragmentManager) {
            WallpaperDownloader().download(videoUrl, title + getFileExtension(videoUrl)) {
                try {
                    // An IOException here is only logged, and the flow still continues to save and
                    // launch the picker.
                    WallpaperManager.getInstance(this).clear()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The file is saved before the picker opens, so the stored value is already in
                // place when the wallpaper service is chosen.
                WallpaperStore.instance.save(it)
                val intent =
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(this@WallpaperTrendActivity, VideoWallpaperService::class.java)
                        )
                    }
                startActivity(intent)
            }
        }
    }

    /**
     * When overlay permission is missing, the action is dropped rather than queued. The user must
     * grant the permission and tap again.
     */
    fun checkOverlayThen(action: () -> Unit) {
        if (!hasOverlayPermission(this)) {
            PermissionsDialog.newInstance("需要悬浮窗权限来展示动态锁屏，透明效果，来电显示功能") {
                if (it) openOverlaySettings(this)
            }.show(supportFragmentManager, "xf")
        } else {
            action()
        }
    }

    /**
     * The listeners are attached before the path is set, so the prepared callback can start
     * playback once loading finishes.
     */
    fun setupVideoPlayer() {
        binding?.run {
            // 设置准备监听
            videoView.setOnPreparedListener { _ ->
                // 当视频准备好时开始播放
                if (!videoView.isPlaying) {
                    videoView.start()
                }
            }


            // Returning false lets VideoView fall back to its default error handling.
            videoView.setOnErrorListener { _, _, _ ->
                // 返回 false 让系统处理
                false
            }

            // 播放结束时的监听
            videoView.setOnCompletionListener {
                // 如果你设置了 setLooping(true)，这个通常不会在结束时触发
            }

            // 设置视频源
            videoView.setVideoPath(videoUrl)
            // Looping is switched on only once the player reports its first info event. Returning
            // false leaves default info handling in place.
            videoView.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                private var mediaPlayer: MediaPlayer? = null
                override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                    mediaPlayer = mp
                    // 这里面同样可以安全地设置循环
                    mp.isLooping = true
                    // 返回 false，交由系统继续处理
                    return false
                }
            })
        }

    }

    /**
     * Blocks the action only when vipLevel is non-zero and the user is not VIP. For example,
     * vipLevel 2 with isVip2() false shows a toast and routes to the VIP screen, while vipLevel 0
     * always runs the action.
     */
    fun isVip(action: () -> Unit) {
        if (vipLevel != 0 && !UserPrefs.instance.isVip2()){
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
            return
        }
        action()
    }

    override fun layoutId() = R.layout.activity_wallpaper_trend

    override fun onCreateView() {
        // All three values are read only when index 0 exists. Otherwise the fields keep "" and 0,
        // and the VIP gate stays open.
        if (getBundleData(0) != null) {
            videoUrl = getBundleData(0).toString()
            title = getBundleData(1).toString()
            vipLevel = getBundleData(2) as Int
        }

        binding?.run {
            // 设置点击事件
            toolbar.setNavigationOnClickListener { finish() }
            tvWallpaperDesktop.setOnClickListener {
                isVip {
                    showSetWallpaperDialog()
                }
            }
            // Lock screen flow: VIP check, then storage permission, then overlay permission, then
            // download and apply.
            tvWallpaperScreenLocker.setOnClickListener {
                isVip {
                    this@WallpaperTrendActivity.requestStoragePermission(supportFragmentManager){
                        checkOverlayThen {
                            setScreenLocker()
                        }
                    }
                }
            }
            // Overlay flow: after the VIP and overlay checks, the download result is passed to
            // WallpaperUtils along with FloatWindowService.
            tvTranslate.setOnClickListener {
                isVip {
                    checkOverlayThen {
                        WallpaperDownloader().download(url = videoUrl, fileName = title + getFileExtension(videoUrl)){
                            WallpaperUtils.requestOverlayPermission(this@WallpaperTrendActivity, it, FloatWindowService::class.java)
                            runOnUiThread {
                                showToast("设置成功")
                            }
                        }
                    }
                }
            }
            // Caller-ID flow: after the storage permission, checkPermissions walks the remaining
            // permissions and ends in setLiveWallpaper.
            tvPhone.setOnClickListener {
                isVip {
                    this@WallpaperTrendActivity.requestStoragePermission(supportFragmentManager){
                        checkPermissions()
                    }

                }
            }
            // Download only: after the storage permission, the file is saved with no further step
            // beyond the toast.
            tvDown.setOnClickListener {
                isVip {
                    this@WallpaperTrendActivity.requestStoragePermission(supportFragmentManager){
                        WallpaperDownloader().download(videoUrl, title + getFileExtension(videoUrl)){
                            runOnUiThread {
                                showToast("下载成功")
                            }
                        }
                    }
                }
            }
        }

        // 处理视频播放
        setupVideoPlayer()
    }

    override fun onDestroy() {
        // The video is released after the superclass teardown, while binding is still read through
        // a safe call.
        super.onDestroy()
        // 释放视频资源
        releaseVideo()
    }

    override fun onPause() {
        super.onPause()
        // 暂停视频播放
        pauseVideo()
    }


    /**
     * The view reopens its video before super.onResume, reversing the pause done in onPause.
     */
    override fun onResume() {
        // 恢复视频播放
        binding?.run {
            if (videoView != null) {
                videoView.reopenVideo()
            }
        }
        super.onResume()
    }
}
