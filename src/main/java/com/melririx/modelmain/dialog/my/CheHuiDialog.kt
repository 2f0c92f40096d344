/*
 * Shows a warning dialog whose confirm button unlocks only after a countdown and then needs two
 * taps to withdraw consent. initView wires both buttons and starts a Timer whose background ticks
 * post to handler, which rewrites the label and stops the timer at zero.
 */
package com.melririx.modelmain.dialog.my

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogChehuiBinding
import java.util.Timer
import java.util.TimerTask

class CheHuiDialog : BaseDialogFragment<DialogChehuiBinding>() {

    private var agree: ((Boolean) -> Unit)? = null

    private var timer: Timer? = null

    override fun getLayoutId(): Int = R.layout.dialog_chehui

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.9f, 260f, true)
    }

    private var number = 10

    private var isFirst = false


    // Counts down once per second; the confirm button stays locked until it reaches zero
    @SuppressLint("SetTextI18n")
    private val handler: Handler = Handler { msg ->
        number--
        binding.tvSure.text = "仍然撤回( $number )"
        if (number <= 0) {

            // The handler uses the looper of the thread that created the dialog, so these label
            // updates run there rather than on the Timer thread.
            cancelTime()

            binding.tvSure.text = "仍然撤回"

        }
        false
    }


    override fun initView(view: View) {
        binding.apply {
            number = 10

            isFirst = true

            tvCancle.setOnClickListener { //取消

                dismiss()
                agree?.invoke(false)
            }
            tvSure.setOnClickListener { //确定

                if (number > 0) {
                    return@setOnClickListener
                }

                // The first unlocked tap only swaps in a second warning; a later tap reports true
                // and closes.
                if (isFirst) {

                    tvTitle.text = "无法继续使用应用"
                    tvDelete.text = "无法继续使用应用,由于您不同意我们继续向您提供基于收集数据的基础服务，您将无法使用内容中心，是否确认撤回对内容中心隐私政策的同意？"
                    isFirst = false

                } else {
                    agree?.invoke(true)
                    dismiss()
                }


            }



            // With zero delay and a 1000 ms period, the first tick drops number from 10 to 9 at
            // once, so confirm unlocks about nine seconds later.
            timer = Timer()
            // 为定时器安排一个定时任务
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(1)
                }
            }, 0, 1000)
        }


    }

    private fun cancelTime() {
        timer?.let {

            it.cancel()
        }


    }

    /**
     * Every close path also stops the timer.
     */
    override fun dismiss() {
        super.dismiss()

        cancelTime()
    }

    companion object {

        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): CheHuiDialog {
            val dialog = CheHuiDialog()
            dialog.agree = agreeClick
            return dialog
        }
    }
}
