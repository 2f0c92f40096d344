/*
 * Drives the profile tab. onViewCreated runs once per view: it shifts the toolbar below the status
 * bar, fills the list of agreement entries and then wires every click listener through click().
 * initView reads the avatar, name and VIP state from UserPrefs and runs on every onResume. Because
 * of that, a login or purchase made in another activity shows up as soon as the user comes back
 * here. No state is shared between methods except the view binding and the adapter.
 */
package com.melririx.modelmain.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.activity.AboutUsActivity
import com.melririx.modelmain.activity.FanKuiActivity
import com.melririx.modelmain.activity.LoginActivity
import com.melririx.modelmain.activity.ServiceH5Activity
import com.melririx.modelmain.activity.SettingActivity
import com.melririx.modelmain.activity.VipActivity
import com.melririx.modelmain.adapter.MyAdapter
import com.melririx.modelmain.databinding.FragmentCenterBinding
import com.melririx.modelmain.util.AppUpdateHelper

class CenterFragment : BaseNoNetFragment<FragmentCenterBinding>() {

    /**
     * Fixed row labels handed to MyAdapter; the rows appear in this order, and row clicks are
     * handled inside the adapter.
     */
    private val list = arrayListOf(
        "撤销同意隐私政策",
        "用户协议",
        "隐私协议",
        "个人信息收集清单",
        "三方共享清单"
    )

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MyAdapter
    override fun getLayoutId(): Int = R.layout.fragment_center

    override fun onViewCreated() {
        // binding is nullable, so if it is null this whole setup is skipped without error and
        // click() below does nothing either.
        binding?.run {
            // 标题栏下移状态栏的高度
            val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = getStatusBarHeight()
            // Assigning layoutParams back makes the view request a new layout; changing the margin
            // on the existing params object alone would not relayout the toolbar.
            toolbar.layoutParams = params

            // requireActivity throws if the fragment is not attached, which cannot happen inside
            // onViewCreated.
            adapter = MyAdapter(childFragmentManager, R.layout.item_my, requireActivity())
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DecorationMyItem(10, 0, 0, 10))
            adapter.setData(list)
        }

        click()
    }

    /**
     * Login gating differs per control: the avatar opens login only when logged out and does
     * nothing otherwise, support opens only when logged in and shows a toast otherwise, and the
     * rest open unconditionally.
     */
    private fun click() {
        binding?.run {
            ivVipIcon.setOnClickListener {
                startActivity(Intent(requireActivity(), VipActivity::class.java))
            }
            ivTouXiang.setOnClickListener {
                if (!UserPrefs.isLogin2()) {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
            }
            tvKeFu.setOnClickListener {
                if (UserPrefs.isLogin2()) {
                    startActivity(Intent(context, ServiceH5Activity::class.java))
                } else {
                    showToast("请登录后使用此功能")
                }
            }
            conPic.setOnClickListener {
                // ARouter paths are plain strings resolved at runtime, so a wrong path still
                // compiles and only fails when tapped.
                ARouter.getInstance().build("/camera/PicShowPage").navigation()
            }
            conPoint.setOnClickListener {
                ARouter.getInstance().build("/gangguan/PointResultActivity").navigation()
            }
            tvAboutUs.setOnClickListener {
                startActivity(Intent(context, AboutUsActivity::class.java))
            }
            tvFanKui.setOnClickListener {
                startActivity(Intent(context, FanKuiActivity::class.java))
            }
            tvUpdate.setOnClickListener {
                AppUpdateHelper.getInstance().checkUpdate(requireActivity(), true)
            }
            ivSetting.setOnClickListener {
                startActivity(Intent(context, SettingActivity::class.java))
            }
        }

    }

    /**
     * An empty stored image URL loads the launcher icon; otherwise the URL loads with that icon as
     * placeholder. Both are circle-cropped. An empty name shows a login prompt instead.
     */
    private fun initView() {
        binding?.run {
            if (UserPrefs.getUserImgUrl2() == "") {
                Glide.with(requireActivity()).load(R.mipmap.ic_launcher).circleCrop().into(ivTouXiang)
            } else {
                Glide.with(requireActivity()).load(UserPrefs.getUserImgUrl2()).placeholder(R.mipmap.ic_launcher).circleCrop()
                    .into(ivTouXiang)
            }
            tvName.text = if (UserPrefs.getUserName2() == "") "立即登录" else UserPrefs.getUserName2()
            // The VIP icon and expiry are shown only when the user is both logged in and VIP; the
            // two other cases hide the icon and show the same no-membership text.
            if (UserPrefs.isLogin2()) {
                if (UserPrefs.isVip2()) {
                    ivVip.setVisibility(View.VISIBLE)
                    Glide.with(requireActivity()).load(R.mipmap.ic_launcher).into(ivVip)
                    // The stored expiry string is appended unchanged, except that one fixed
                    // sentinel value is replaced by a permanent-membership label.
                    tvDetail.text =
                        "会员有效期至：" + (if (UserPrefs.getOutTimeVip2() == "9999-01-01") "永久" else UserPrefs.getOutTimeVip2())
                } else {
                    ivVip.visibility = View.GONE
                    tvDetail.text = "当前暂未开通会员"
                }
            } else {
                ivVip.visibility = View.GONE
                tvDetail.text = "当前暂未开通会员"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in onViewCreated keeps the header current after returning
        // from login or VIP screens.
        initView()
    }

}
