/*
 * Shows a dialog that lists the icons of one type, marks which ones match an installed app, and
 * lets the user pick some and create launcher shortcuts from them. When the view is set up, the
 * adapter gets the raw list at once. A background pass over the installed apps then replaces that
 * list with copies flagged as installed or not, and posts them back on the main thread. Tapping
 * confirm first goes through a membership gate, then a permission check, and only then creates the
 * shortcuts and reports true to the caller. Build the dialog with newInstance so that the callback
 * and type are set before initView reads type.
 */
package com.melririx.changeicon.dialog

import android.app.Dialog
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.util.UserPrefs
import com.valrotia.base.util.doNothing
import com.valrotia.base.util.getBitmapFromMipmap
import com.valrotia.base.util.showToast
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.changeicon.R
import com.melririx.changeicon.adapter.IconDialogSelectAdapter
import com.melririx.changeicon.bean.IconBean
import com.melririx.changeicon.bean.ShortCut
import com.melririx.changeicon.databinding.DialogIconBinding
import com.melririx.changeicon.utils.ContextStarter
import com.melririx.changeicon.utils.PermissionChecker
import com.melririx.changeicon.utils.createShortCuts
import com.melririx.changeicon.utils.getIconsByType
import com.melririx.changeicon.utils.getInstallAppList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class IconDialog : BaseDialogFragment<DialogIconBinding>() {
    private lateinit var adapter: IconDialogSelectAdapter
    override fun getLayoutId() = R.layout.dialog_icon

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.9f, 421f, true)
    }

    override fun initView(view: View) {
        binding.tvCancel.setOnClickListener {
            // Cancel reports false to the caller before it closes the dialog.
            agreeCallback?.invoke(false)
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            checkVipAndRun {
                // The results 0 and 2 both count as granted. Any other value opens the permission
                // prompt and leaves this dialog open.
                val check = PermissionChecker.checkPermission(requireActivity())
                // 检查权限是否已授予
                if (check == 0 || check == 2) {
                    doNothing("check==$check")
                    // 权限已授予，创建快捷方式
                    createShortcuts()
                    agreeCallback?.invoke(true)
                    dismiss()
                } else {
                    doNothing("未获取到权限")
                    // 权限未授予，引导用户到设置界面启用权限
                    PermissionsDialog.newInstance("请到设置页面手动打开桌面快捷方式权限!"){
                       if (it){
                           // The settings screen opens only if the user agrees in the permission
                           // prompt.
                           ContextStarter(requireActivity()).start()
                       }
                    }.show(childFragmentManager, "per")
                }

            }
        }

        adapter =
            IconDialogSelectAdapter(R.layout.item_dialog_select) {
                // The adapter calls this whenever the selection changes, and both labels then show
                // the selected count.
                binding.tvSure.text = "开始生成（${adapter.selectedItems.size}）"
                binding.tvSelect.text = "全选（${adapter.selectedItems.size}）个"
            }
        binding.recyclerView.adapter = adapter
        // This guard stops a second decoration from being stacked if initView runs again on the
        // same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(DecorationMyItem(12, 0, 0, 12))
        }
        val list = getIconsByType(type)

        getInstallApp(list)
        // At first the label shows the total number of icons, not the number selected.
        binding.tvSelect.text = "全选（${list.size}）个"
        binding.tvSelect.setOnClickListener {
            // The toggle either selects every icon in the original list or clears the selection.
            // For example, with 5 icons one tap shows 5 on both labels, and the next tap shows 0.
            binding.tvSelect.isSelected = !binding.tvSelect.isSelected
            if (binding.tvSelect.isSelected) {
                adapter.selectedItems.clear()
                adapter.selectedItems.addAll(list)
                adapter.notifyDataSetChanged()
            } else {
                adapter.selectedItems.clear()
                adapter.notifyDataSetChanged()
            }
            binding.tvSure.text = "开始生成（${adapter.selectedItems.size}）"
            binding.tvSelect.text = "全选（${adapter.selectedItems.size}）个"
        }
    }

    private fun createShortcuts() {
        val list = mutableListOf<ShortCut>()
        adapter.selectedItems.forEach { bean ->
            val b = getInstallAppList().firstOrNull {
                it.name.contains(bean.name)
            }
            if (b != null) {
                list.add(
                    ShortCut(
                        bean.name,
                        b.packName,
                        getBitmapFromMipmap(requireActivity(), bean.icon)
                    )
                )
            }
        }
        requireActivity().createShortCuts(list)
    }

    private fun getInstallApp(list: List<IconBean>) {
        // The results build up in this separate list, so the adapter keeps showing the raw list
        // until the whole pass is done.
        val installAppLists = mutableListOf<IconBean>()
        adapter.setData(list)
        CoroutineScope(Dispatchers.IO).launch {
            list.forEach {
                doNothing("beans:$it")
                val b = getInstallAppList().firstOrNull { bean ->
                    bean.name.contains(it.name)
                }

                doNothing("beans:$b")
                if (b != null) {
                    // The third argument is true only when a matching installed app was found.
                    installAppLists.add(IconBean(it.name, it.icon, true))
                } else {
                    installAppLists.add(IconBean(it.name, it.icon, false))
                }
            }
            // The adapter update moves back to the main thread because views can't be touched from
            // the IO dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                adapter.setData(installAppLists)
            }

        }
    }

    private var agreeCallback: ((Boolean) -> Unit)? = null
    private var type = 0
    private fun checkVipAndRun(action: () -> Unit) {
        // Type 0 is open to everyone, while other types need isVip2. Without it the user sees a
        // toast, is routed to the VIP screen, and the action does not run.
        if (type == 0 || UserPrefs.instance.isVip2()) {
            action()
        } else {
            showToast("会员专享")
            ARouter.getInstance().build("/vip/VipActivity").navigation()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, agreeClick: (Boolean) -> Unit) =
            IconDialog().apply {
                this.agreeCallback = agreeClick
                this.type = type
            }
    }
}
