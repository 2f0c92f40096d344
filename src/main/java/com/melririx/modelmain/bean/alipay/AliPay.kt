package com.melririx.modelmain.bean.alipay

/**
 * An Alipay order: link is the order string the server signed, handed to the Alipay SDK as is.
 */
class AliPay {
    var link: String = ""
}
