/*
 * Shows one wallpaper image and lets the user set it as home or lock screen wallpaper, or download
 * it. onCreateView reads the URL, name prefix and flags from the launch bundle, wires the click
 * handlers and loads the URL into ivWallPager. The two set handlers reuse the drawable already
 * shown in that view, so they only act once the image has loaded, while download fetches imageUrl
 * again. Each action first checks vipRequired against UserPrefs.isVip2.
 */
package com.melririx.wallpaperstatic.activity

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.util.ImageLoader
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.WallpaperDownloader
import com.valrotia.base.util.getAppContext
import com.valrotia.base.util.requestStoragePermission
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseActivity
import com.melririx.wallpaperstatic.R
import com.melririx.wallpaperstatic.databinding.ActivityWallpaperBinding
import java.util.Locale

class WallpaperActivity : BaseActivity<ActivityWallpaperBinding>() {
     override fun layoutId(): Int {
        return R.layout.activity_wallpaper
    }
    var imageUrl: String = ""
    var namePrefix: String = ""
    var paperType: Int = 0
    /**
     * A nonzero value marks the item as members-only and gates all three actions below.
     */
    var vipRequired: Int = 0

    override fun onCreateView() {
        // Bundle slots are read by position, as PaperFragment packs them: 0 URL, 1 name prefix,
        // 2 the item's VIP flag, 3 its list position. Slots 2 and 3 must hold Int or the cast throws. With slot 0 absent, the defaults stay: empty
        // URL and vipRequired 0, which means free.
        getBundleData<Any>(0)?.let {
            imageUrl = getBundleData<Any>(0).toString()
            namePrefix = getBundleData<Any>(1).toString()
            paperType = getBundleData<Any>(3) as Int
            vipRequired = getBundleData<Any>(2) as Int
        }

        binding?.apply{
            toolbar.setNavigationOnClickListener { onBackClick(it) }
            tvWallpaperDesktop.setOnClickListener { onDesktopClick(it) }
            tvWallpaperScreenLocker.setOnClickListener { onLockScreenClick(it) }
            tvDown.setOnClickListener { onDownloadClick(it) }
            ImageLoader.loadCornerWithoutPlaceholder(ivWallPager, imageUrl)
        }

    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onDesktopClick(v: View) {
        // A members-only item opened by a non-VIP user shows a toast, opens the /vip/VipActivity
        // route and returns without setting anything.
        if (vipRequired != 0 && !UserPrefs.isVip2) {
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
            return
        }
        var wallpaperBitmap = binding?.ivWallPager?.drawable
        // Any failure, such as a drawable that is not a BitmapDrawable, is swallowed by
        // runCatching with no toast; a null drawable, before the image has loaded, does nothing.
        runCatching {
            wallpaperBitmap?.let {
                val bitmap = (it as BitmapDrawable).bitmap
                val wallpaperManager = WallpaperManager.getInstance(getAppContext())
                wallpaperManager.setBitmap(bitmap)
                showToast("设置桌面壁纸成功")
            }
        }
    }

    private fun onLockScreenClick(v: View) {
        if (vipRequired != 0&&!UserPrefs.isVip2) {
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
            return
        }
        var wallpaperBitmap = binding?.ivWallPager?.drawable
        runCatching {
            wallpaperBitmap?.let {
                val bitmap = (it as BitmapDrawable).bitmap
                val wallpaperManager = WallpaperManager.getInstance(getAppContext())
                // A null crop hint uses the whole bitmap, true allows backup, and FLAG_LOCK
                // applies it to the lock screen only.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                showToast("设置锁屏壁纸成功")
            }
        }
    }

    private fun onDownloadClick(v: View) {
        if (vipRequired != 0 && !UserPrefs.isVip2) {
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
            return
        }
        requestStoragePermission(this, supportFragmentManager) {
            val wallpaperDownloader = WallpaperDownloader()
            wallpaperDownloader.download(
                imageUrl,
                namePrefix + fileExtensionOf(imageUrl)
            ) {
                // The toast is posted to the UI thread so it shows whichever thread the downloader
                // calls back on.
                runOnUiThread {
                    showToast("下载成功")
                }
            }
        }
    }

    /**
     * Lowercases with the default locale, then matches the suffix: "x.JPEG" gives ".jpeg" because
     * it does not end with ".jpg", and anything unmatched, such as "x.webp", falls back to ".mp4".
     */
    fun fileExtensionOf(url: String): String {
        val lowerCaseUrl = url.lowercase(Locale.getDefault())
        return when {
            lowerCaseUrl.endsWith(".jpg") -> ".jpg"
            lowerCaseUrl.endsWith(".png") -> ".png"
            lowerCaseUrl.endsWith(".jpeg") -> ".jpeg"
            lowerCaseUrl.endsWith(".gif") -> ".gif"
            else -> ".mp4"
        }
    }

}
