/*
 * Shows a looping video preview of a call-screen wallpaper and applies it once the user clears a
 * chain of gates. The video path, name and VIP flag come from the launch bundle. Tapping the
 * preview button switches to a mock incoming-call layout, and back returns to the plain preview.
 * Tapping set runs the VIP check, then the storage permission request, then the overlay,
 * notification-listener and call-permission checks in turn, and finally downloads and applies the
 * video. The video view is paused in onPause, reopened in onResume and released in onDestroy.
 */
package com.melririx.walltrend.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.WallpaperDownloader
import com.valrotia.base.util.requestStoragePermission
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.melririx.walltrend.R
import com.melririx.walltrend.databinding.ActivityPhoneWallpaperBinding
import app.config3.WallpaperUtils
import com.permissionx.guolindev.PermissionX

class PhoneWallpaperActivity : BaseActivity<ActivityPhoneWallpaperBinding>() {

    var videoPath = ""
    var videoName = ""
    var vipFlag = 0
    private val notificationListenersKey = "enabled_notification_listeners"

    override fun layoutId() = R.layout.activity_phone_wallpaper

    override fun onCreateView() {
        // Runs only when bundle slot 0 is non-null; slot 2 must hold an Int or the cast throws.
        getBundleData(0)?.let {
            videoPath = getBundleData(0).toString()
            videoName = getBundleData(1).toString()
            vipFlag = getBundleData(2) as Int
        }

        binding?.toolbar?.setNavigationOnClickListener {
            binding?.run {
                // A visible phone label means the mock call layout is showing, so back leaves that
                // layout before it closes the screen.
                if (tvPhone.isVisible) {
                    showWallpaperMode()
                } else {
                    finish()
                }
            }
        }

        binding?.tvSet?.setOnClickListener {
            // The order is VIP gate, then storage permission, then the other permission checks; a
            // failure at any step stops the chain.
            isVip {
                requestStoragePermission(this, supportFragmentManager) {
                    checkAllPermissions()
                }
            }
        }

        binding?.tvPre?.setOnClickListener {
            showCallMode()
        }
        setupVideoView()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onResume() {
        binding?.videoView?.reopenVideo()
        super.onResume()
    }

    private fun checkAllPermissions() {
        // Only the first missing permission is handled on each tap. Leaving for a settings page
        // does not re-run this check, so the user taps set again on return. The call-permission
        // branch is the one path that applies the wallpaper straight from the grant callback.
        when {
            !hasOverlayPermission(this) -> {
                PermissionsDialog.newInstance("来电壁纸需要悬浮框权限，用于来电时显示来电动画") {
                    if (it) startOverlaySettings(this)
                }
                    .show(supportFragmentManager, "xfk")
            }

            !isNotificationListenerEnabled(this) -> {
                PermissionsDialog.newInstance("来电壁纸需要应用通知权限，用于来电时显示来电内容") {
                    if (it) openNotificationSettings(this)
                }
                    .show(supportFragmentManager, "notify")
            }

            !hasCallPermissions() -> {
                PermissionsDialog.newInstance("来电壁纸需要电话相关权限，用于获取来电人员备注，来电状态") {
                    if (it) requestCallPermissions()
                }
                    .show(supportFragmentManager, "call")
            }

            else -> {
                applyWallpaper()
            }
        }
    }

    // 检查是否有权限
    private fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * The secure setting is a colon-separated list of flattened component names, such as
     * "a.b/.Svc:c.d/.Other". The result is true if any parsable entry's package equals this app's
     * package. A null or empty setting gives false, and entries that fail to unflatten are
     * skipped.
     */
    private fun isNotificationListenerEnabled(activity: Activity): Boolean {
        val packageName = activity.packageName
        val flat = Settings.Secure.getString(
            activity.contentResolver,
            notificationListenersKey
        )

        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (name in names) {
                val componentName = ComponentName.unflattenFromString(name)
                if (componentName != null) {
                    if (TextUtils.equals(packageName, componentName.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // 打开权限设置
    private fun startOverlaySettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from any Context, not only an Activity.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:cn.itheme.tech")
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    private fun openNotificationSettings(activity: Activity) {
        // The listener check runs again, so the settings page opens only if access is still off.
        if (!isNotificationListenerEnabled(activity)) {
            activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        }
    }

    private fun hasCallPermissions(): Boolean {
        // All three permissions must be granted; if any one is missing, the call-permission dialog
        // is shown.
        return ContextCompat.checkSelfPermission(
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
    }

    private fun requestCallPermissions() {
        // All three permissions are requested again even if some are already held. The wallpaper
        // is applied only when every one is granted; otherwise a toast is shown.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    applyWallpaper()
                } else {
                    showToast("没有获取到权限，我们无法为您服务哦")
                }
            }
    }

    /**
     * INVISIBLE keeps the set and preview buttons' layout space while the mock caller views
     * overlay the video.
     */
    private fun showCallMode() {
        binding?.run {
            tvName.visibility = View.VISIBLE
            tvPhone.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
            answerCall.visibility = View.VISIBLE
            tvSet.visibility = View.INVISIBLE
            tvPre.visibility = View.INVISIBLE

            // 添加抖动动画
            val shakeAnimation = AnimationUtils.loadAnimation(
                this@PhoneWallpaperActivity,
                R.anim.shake_y
            )
            answerCall.startAnimation(shakeAnimation)
        }
    }

    private fun showWallpaperMode() {
        binding?.run {
            tvName.visibility = View.INVISIBLE
            tvPhone.visibility = View.INVISIBLE
            ivClose.visibility = View.INVISIBLE
            answerCall.visibility = View.INVISIBLE
            tvSet.visibility = View.VISIBLE
            tvPre.visibility = View.VISIBLE
            // Stops the shake animation started in showCallMode, so it does not carry over into
            // wallpaper mode.
            answerCall.clearAnimation() // 清除动画
        }
    }

    private fun isVip(action: () -> Unit) {
        // Content with flag 0 is free to everyone. Flagged content needs a VIP user; anyone else
        // gets a toast and is sent to the VIP route.
        if (vipFlag == 0 || UserPrefs.instance.isVip2()) {
            action()
        } else {
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
        }
    }

    private fun applyWallpaper() {
        WallpaperDownloader().apply {
            // The saved file name is videoName plus the suffix taken from videoPath. The callback
            // applies the downloaded result, and runOnUiThread ensures the toast is shown on the
            // main thread, whichever thread runs the callback.
            download(videoPath, videoName + WallpaperUtils.getFileSuffix(videoPath)) {
                WallpaperUtils.applyVideoWallpaper(this@PhoneWallpaperActivity, it,supportFragmentManager)
                runOnUiThread { showToast("设置成功") }
            }
        }
    }

    private fun setupVideoView() {
        binding?.run {
            // Playback starts automatically once prepared, unless it is already playing.
            videoView.setOnPreparedListener { mediaPlayer ->
                if (videoView.isPlaying) return@setOnPreparedListener
                videoView.start()
            }
            videoView.setOnErrorListener { mp, what, extra ->
                false
            }
            videoView.setOnCompletionListener { mp ->
            }
            videoView.setVideoPath(videoPath)
            val mediaPlayer = arrayOfNulls<MediaPlayer>(1)
            // The player reference is caught from the info callback and set to loop, so the
            // preview repeats.
            videoView.setOnInfoListener { mp, what, extra ->
                mediaPlayer[0] = mp
                mp.isLooping = true
                false
            }
        }
    }


    private fun pauseVideo() {
        binding?.run {
            // Playback is paused only when it is running; an idle view is left alone.
            if (videoView != null && videoView.isPlaying) {
                videoView.pause()
            }
        }
    }

    private fun releaseVideo() {
        binding?.run {
            if (videoView != null) {
                // Playback is stopped and released before the prepared listener is detached, so a
                // late prepare cannot restart the released view.
                videoView.stopPlayback()
                videoView.releaseQuietly()
                videoView.setOnPreparedListener(null)
            }
        }
    }
}
