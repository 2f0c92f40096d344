package com.melririx.modelmain.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melririx.modelmain.util.AppInstallUtil
import com.valrotia.base.util.WallpaperDownloader
import com.valrotia.base.util.showToast

/**
 * The update offer AppUpdateHelper opens for update modes 1 and 2 with the bundle it builds
 * (Version, Description, AppUrl, md5): "立即更新" downloads the APK, checks its MD5 and hands it
 * to the installer; "以后再说" closes.
 */
class AppUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(this).apply { text = "发现新版本 V${extras.getString("Version")}" })
        content.addView(TextView(this).apply { text = extras.getString("Description") })
        content.addView(TextView(this).apply {
            text = "立即更新"
            setOnClickListener { update(extras.getString("AppUrl") ?: "", extras.getString("md5")) }
        })
        content.addView(TextView(this).apply {
            text = "以后再说"
            setOnClickListener { finish() }
        })
        setContentView(content)
    }

    private fun update(appUrl: String, md5: String?) {
        showToast("正在下载新版本")
        WallpaperDownloader().download(appUrl, "update_${System.currentTimeMillis()}.apk") { path ->
            runOnUiThread {
                if (AppInstallUtil.verifyFileMd5ByPath(path, md5)) {
                    AppInstallUtil.installApk(this, path)
                } else {
                    showToast("安装包校验失败")
                }
            }
        }
    }
}
