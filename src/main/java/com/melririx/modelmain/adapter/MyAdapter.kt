/*
 * Binds a list of String rows to ItemMyBinding and routes taps by row index. Each of positions 0
 * to 3 gets its own left icon in onBindViewHolder and its own destination in clickInit. Both
 * methods key off position, not the item text, so the list given to the base adapter must keep
 * this order. Rows past index 3 show their text with no icon and do nothing when tapped. The
 * FragmentManager is held only to show the dialog for row 1.
 */
package com.melririx.modelmain.adapter

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.valrotia.base.baseadapter.BaseDataBindingAdapter
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.showToast
import com.melririx.modelmain.R
import com.melririx.modelmain.activity.AboutUsActivity
import com.melririx.modelmain.activity.FanKuiActivity
import com.melririx.modelmain.activity.ServiceH5Activity
import com.melririx.modelmain.activity.SettingActivity
import com.melririx.modelmain.databinding.ItemMyBinding
import com.melririx.modelmain.dialog.my.KeFuDialog

class MyAdapter(
    private val fragmentManager: FragmentManager,
    private val layoutId: Int,
    val context: Context
) : BaseDataBindingAdapter<String, ItemMyBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Runs after the base adapter's own click handling. Row 1 is the only row that opens a dialog
     * instead of an activity, and it goes on only when the dialog's callback receives true.
     */
    override fun clickInit(binding: ItemMyBinding, position: Int) {
        super.clickInit(binding, position)
        //我的
        when (position) {
            0 -> context.startActivity(Intent(context, FanKuiActivity::class.java))
            1 -> {
                KeFuDialog.newInstance {
                    if (it) {
                        // A true result still has to pass the login check, so a logged-out user
                        // only sees a toast and ServiceH5Activity is not started.
                        if (!UserPrefs.instance.isLogin2()){
                            showToast("请登录后使用此功能")
                        }else {
                            context.startActivity(Intent(context, ServiceH5Activity::class.java))
                        }
                    }
                }.show(fragmentManager, "kefu")

            }
            2 -> context.startActivity(Intent(context, AboutUsActivity::class.java))
            3 -> context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onBindViewHolder(binding: ItemMyBinding, item: String, position: Int) {
        binding.tvName.text = item
        // Each icon is drawn at its intrinsic size on the left of the label, and the other three
        // sides are passed null.
        when (position) {
            0 -> {
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.my_ic_yjfk
                    ), null, null, null
                )
            }
            1 -> {
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.my_ic_lxkf
                    ), null, null, null
                )
            }
            2 -> {
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.my_ic_gywm
                    ), null, null, null
                )
            }
            3 -> {
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.my_ic_shezhi
                    ), null, null, null
                )
            }
        }
    }
}
