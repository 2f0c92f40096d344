/*
 * Holds one mutable BeiWangBean that callers share through the field or its getter, plus fixed
 * request codes and action strings named for click handling.
 */
package com.melririx.clockz.util

import com.melririx.clockz.bean.BeiWangBean

object ZuJianData {


    @JvmField
    var beiWangBean: BeiWangBean = BeiWangBean()

    fun getBeiWangBean() = beiWangBean

    const val REQUEST_CODE_Click_PLAY1 = 3334
    const val REQUEST_CODE_Click_PLAY = 3333
    const val ACTION_Click1 = "action_click1"
    const val ACTION_Click = "action_click"
}
