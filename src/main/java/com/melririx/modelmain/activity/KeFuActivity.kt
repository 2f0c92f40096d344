/*
 * Shows a simple support screen: the toolbar's navigation button closes it, and the main button
 * opens ServiceH5Activity on top of it.
 */
package com.melririx.modelmain.activity

import android.content.Intent
import android.view.View
import com.valrotia.base.view.BaseActivity
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.ActivityKeFuBinding

class KeFuActivity : BaseActivity<ActivityKeFuBinding>() {
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onServiceClick(view: View) {
        startActivity(Intent(this, ServiceH5Activity::class.java))
    }

    override fun layoutId(): Int {
        return R.layout.activity_ke_fu
    }

    override fun onCreateView() {
        val binding = getBinding()
        // Listeners are only wired when getBinding returns a binding.
        binding?.let {
            binding.toolbar.setNavigationOnClickListener {
                onBackClick(it)
            }

            binding.tvButton.setOnClickListener {
                onServiceClick(it)
            }
        }
    }
}
