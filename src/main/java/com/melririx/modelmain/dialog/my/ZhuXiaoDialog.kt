/*
 * Shows a caller-labelled confirmation dialog: newInstance stores a title and button text,
 * initView copies them into the layout, and only the confirm button reports back through the
 * callback.
 */
package com.melririx.modelmain.dialog.my

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogZhuxiaoBinding

class ZhuXiaoDialog : BaseDialogFragment<DialogZhuxiaoBinding>() {

    private var agree: ((Boolean) -> Unit)? = null
    /**
     * Both stay empty strings unless newInstance sets them, so the title and confirm label would
     * show blank.
     */
    private var title = ""
    private var type = ""



    override fun getLayoutId(): Int {
        return R.layout.dialog_zhuxiao
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(1f, 171f, true, 0)

    }
    override fun initView(view: View) {


        binding.tvTitle.text = title

        binding.tvSure.text = type


        // Cancel and the close icon just dismiss; agree is not called, so callers hear nothing on
        // these paths.
        binding.tvCancel.setOnClickListener {


            dismiss()

        }

        binding.ivCancle.setOnClickListener {

            dismiss()
        }

        binding.tvSure.setOnClickListener {

            agree?.invoke(true)
            dismiss()
        }


    }

    companion object {

        @JvmStatic
        fun newInstance( title: String, type: String, agreeClick: (Boolean) -> Unit): ZhuXiaoDialog {
            val dialog = ZhuXiaoDialog()
            dialog.title = title

            dialog.type = type

            dialog.agree = agreeClick
            return dialog
        }
    }
}
