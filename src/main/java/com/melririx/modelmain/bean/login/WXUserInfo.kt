/*
 * Holds one user profile record in mutable properties, with value equality and copy generated by
 * the data class.
 */
package com.melririx.modelmain.bean.login

/**
 * Only sex has a default, 0; privilege is a list whose element type is unchecked.
 */
data class WXUserInfo (var openid:String,
                       var nickname:String,
                       var sex:Int = 0,
                       var language:String,
                       var city:String,
                       var province:String,
                       var country:String,
                       var headimgurl:String,
                       var unionid:String,
                       var privilege:List<*>)
