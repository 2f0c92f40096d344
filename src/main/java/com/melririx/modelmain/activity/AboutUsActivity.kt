/*
 * Fills an about screen: the app name from UserPrefs, a fixed version label, a flavor-dependent
 * logo loaded through Glide, an optional ICP filing line, and two clickable spans that open
 * MyWebActivity. The filing number and URL come from ContactConfig.advertAppSet, which may be
 * null. Everything is set in onCreateView through the nullable binding, so nothing is filled if
 * binding is null.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.addClickableSpan
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityAboutUsBinding
import com.melririx.modelmain.util.ContactConfig

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {


    override fun layoutId()=R.layout.activity_about_us
    override fun onCreateView() {
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                closeActivity(view = it)
            }
            tvName.text = UserPrefs.appName2
            tvVersion.text = "当前版本:3.0.1"
            // One flavor value selects the alternative logo. The same resource also serves as the
            // error fallback, and corners are rounded by 30 pixels.
            if (UserPrefs.flavorFrom2 == "huawei") {
                binding?.apply {
                    Glide.with(this@AboutUsActivity).load(com.valrotia.base.R.mipmap.ic_logo1)
                        .error(com.valrotia.base.R.mipmap.ic_logo1)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(ivLogo)
                }
            } else {
                binding?.apply {
                    Glide.with(this@AboutUsActivity).load(com.valrotia.base.R.mipmap.ic_logo)
                        .error(com.valrotia.base.R.mipmap.ic_logo)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(ivLogo)
                }
            }
            val extras: String? =
                ContactConfig.advertAppSet?.f_BeianCode
            // The literal text "null" is rejected along with null and empty values. In those cases
            // tvICP keeps its layout text and gets no click listener.
            if (extras != "null" && extras != null && extras.isNotEmpty()) {
                tvICP.text = "ICP备案号:$extras >"
                tvICP.setOnClickListener {
                    openBeianUrl(it)
                }
            }
            // Both spans go onto the same TextView, each attached to its own link text; the user
            // agreement opens a fixed URL passed as the "url" extra.
            tvXieyi.apply {
                addClickableSpan("用户协议", "#3367E0") {
                    startActivity(
                        Intent(
                            this@AboutUsActivity,
                            MyWebActivity::class.java
                        ).apply {
                            putExtras(bundleOf("url" to "http://www.company.example/b15c8575-cd2c-4780-b595-daa6958277ca.html",))
                        }
                    )
                }
            }
            tvXieyi.apply {
                // The privacy span passes ContactConfig.channelUrlYszc under the same "url" key
                // that MyWebActivity receives.
                addClickableSpan("隐私协议", "#3367E0") {
                    startActivity(
                        Intent(
                            this@AboutUsActivity,
                            MyWebActivity::class.java
                        ).apply {
                            putExtras(bundleOf("url" to ContactConfig.channelUrlYszc,))
                        }
                    )
                }
            }
        }
    }

    fun openBeianUrl(view: View){
        // Nothing happens when advertAppSet or its filing URL is null; otherwise the URL is handed
        // to whichever app handles ACTION_VIEW.
        ContactConfig.advertAppSet?.f_BeianUrl?.also {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }
    /**
     * Used as the toolbar navigation handler; it finishes the activity without setting a result.
     */
    fun closeActivity(view: View) {
        finish()
    }
}
