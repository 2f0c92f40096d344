package com.melririx.mymain.advertapi

/**
 * Result sink used by AdvRequsetCallBack: one success value or one message.
 */
interface BaseView<D> {
    /**
     * 成功后的回调
     * @param data D
     */
    fun getSuccessful(data: D)

    /**
     * 错误的回调
     * @param message String
     */
    fun getMessage(message: String)
}
