/*
 * A feedback record: a user's message, their contact and device details, the app it came from, and
 * the reply.
 */
package com.melririx.modelmain.bean

data class OpinionData(
    var id: Int,
    var userId: Int,
    var userName: String,
    var contact: String,
    var deviceType: String,
    var packageName: String,
    var channel: String,
    var message: String,
    var reply: String,
    var packageAlias: String
)
