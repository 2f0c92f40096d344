/*
 * A fragment that inflates fragment_water_mark and, once its view exists, runs initView, which
 * currently applies nothing to the binding.
 */
package com.melririx.mymain.fragment

import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.mymain.R
import com.melririx.mymain.databinding.FragmentWaterMarkBinding

class WaterMarkFragment : BaseNoNetFragment<FragmentWaterMarkBinding>() {
    override fun getLayoutId() = R.layout.fragment_water_mark


    fun initView() {
        binding?.apply {

        }
    }

    override fun onViewCreated() {
        initView()
    }
}
