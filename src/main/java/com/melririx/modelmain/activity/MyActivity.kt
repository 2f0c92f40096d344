/*
 * Shows the user's profile screen: a menu list, the avatar, the name and membership line, and
 * three toggles for the float window, sound and call settings. onCreateView fills the list and
 * wires the clicks once. onResume re-reads UserPrefs every time the screen comes back, so a login
 * or membership change made on another screen appears here. Each toggle flips its view's selected
 * state and writes that state to AppSettings; the float-window and sound toggles also start or
 * stop the matching service action. The click handlers live in the companion object and take the
 * activity as a parameter.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.isFarFutureDate
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.adapter.MyAdapter
import com.melririx.modelmain.databinding.ActivityMyBinding
import com.melririx.walltrend.service.FloatWindowService
import com.melririx.walltrend.service.VideoWallpaperService
import settings.AppSettings
import settings.FloatWindowManager

@Route(path = "/vip/MyActivity")
class MyActivity : BaseActivity<ActivityMyBinding>() {
    override fun layoutId(): Int = R.layout.activity_my

    /**
     * The labels are passed to the adapter in this order in onCreateView.
     */
    val menuItems = arrayListOf("意见反馈", "联系客服", "关于我们", "设置")

    lateinit var adapter: MyAdapter

    override fun onCreateView() {
        // The adapter is created only when binding is non-null, and it is lateinit, so reading it
        // before this block has run throws.
        binding?.let { b ->
            adapter = MyAdapter(supportFragmentManager, R.layout.item_my, this)
            b.recyclerView.adapter = adapter
            adapter.setData(menuItems)
        }
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    private fun bindClickListeners() {
        binding?.let { b ->
            b.tvCollect.isSelected = AppSettings.isFloatWindowOn();
            b.tvSound.isSelected = AppSettings.isSoundOn();
            b.tvCall.isSelected = AppSettings.isCallOn();
            b.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
            b.ivVipIcon.setOnClickListener { onVipClick(this, it) }
            b.ivTouXiang.setOnClickListener { onAvatarClick(this, it) }
            b.tvCollect.setOnClickListener { onCollectClick(this, it) }
            b.tvSound.setOnClickListener { onSoundClick(this, it) }
            b.tvCall.setOnClickListener { onCallClick(it) }
        }
    }

    fun refreshUserInfo() {
        binding?.let { b ->
            val userPrefs = UserPrefs.instance
            // An empty stored image URL loads the bundled default avatar. Otherwise the remote
            // image is loaded, with that avatar as the placeholder while it downloads.
            if (userPrefs.getUserImgUrl2() == "") {
                Glide.with(this).load(R.mipmap.icon_avater).circleCrop().into(b.ivTouXiang)
            } else {
                Glide.with(this).load(userPrefs.getUserImgUrl2()).placeholder(R.mipmap.icon_avater).circleCrop()
                    .into(b.ivTouXiang)
            }
            // An empty user name shows the 立即登录 prompt in its place.
            b.tvName.text = if (userPrefs.getUserName2() == "") "立即登录" else userPrefs.getUserName2()
            // Only a logged-in VIP gets the visible badge and the expiry line. A logged-in non-VIP
            // and a logged-out user get the same hidden badge and the same text.
            if (userPrefs.isLogin2()) {
                if (userPrefs.isVip2()) {
                    b.ivVip.visibility = View.VISIBLE
                    Glide.with(this).load(R.mipmap.ic_vip_ykt).into(b.ivVip)
                    // When isFarFutureDate() is true for the expiry string, 永久 is shown in place
                    // of the date; otherwise the string is shown as stored.
                    b.tvDetail.text = "会员有效期至：${if (userPrefs.getOutTimeVip2().isFarFutureDate()) "永久" else userPrefs.getOutTimeVip2()}"
                } else {
                    b.ivVip.visibility = View.GONE
                    Glide.with(this).load(R.mipmap.ic_vip_wu).into(b.ivVip)
                    b.tvDetail.text = "当前暂未开通会员"
                }
            } else {
                b.ivVip.visibility = View.GONE
                Glide.with(this).load(R.mipmap.ic_vip_wu).into(b.ivVip)
                b.tvDetail.text = "当前暂未开通会员"
            }
        }

    }

    companion object {
        private fun onBackClick(ctx: MyActivity, view: View) {
            ctx.finish()
        }

        private fun onVipClick(ctx: MyActivity, view: View) {
            ctx.startActivity(Intent(ctx, VipActivity::class.java))
        }

        private fun onAvatarClick(ctx: MyActivity, view: View) {
            if (UserPrefs.instance.isLogin2().not()) {
                ctx.startActivity(Intent(ctx, LoginActivity::class.java))
            }
        }

        private fun onCollectClick(ctx: MyActivity, view: View) {
            // The new selected state serves as both the icon state and the saved value, so the
            // view and the setting stay in step. Turning the toggle on starts the float window
            // with the source currently stored in AppSettings.
            view.isSelected = !view.isSelected // 切换图标
            AppSettings.setFloatWindowOn(view.isSelected)
            if (view.isSelected) {
                FloatWindowManager.startFloatWindow(ctx, AppSettings.getFloatWindowSource(), FloatWindowService::class.java)
            } else {
                FloatWindowManager.stopFloatWindow(ctx)
            }
        }

        private fun onSoundClick(ctx: MyActivity, view: View) {
            view.isSelected = !view.isSelected // 切换图标
            AppSettings.setSoundOn(view.isSelected)
            if (view.isSelected) {
                // Turning the toggle on sends the wallpaper service an unmute broadcast, and
                // turning it off sends a mute broadcast.
                VideoWallpaperService.sendUnmuteBroadcast(ctx)
            } else {
                VideoWallpaperService.sendMuteBroadcast(ctx)
            }
        }

        private fun onCallClick(view: View) {
            view.isSelected = !view.isSelected // 切换图标
            // Only the setting is stored here; no service or broadcast is triggered.
            AppSettings.setCallOn(view.isSelected)
        }
    }
}
