/*
 * Carries token fields as mutable data-class properties.
 */
package com.melririx.modelmain.bean.login

/**
 * Only expires_in has a default, 0.
 */
data class WxTokenData (var access_token:String,
                        var expires_in:Int = 0,
                        var refresh_token:String,
                        var openid:String,
                        var scope:String,
                        var unionid:String)
