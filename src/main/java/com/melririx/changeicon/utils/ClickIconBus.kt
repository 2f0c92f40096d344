package com.melririx.changeicon.utils

import com.valrotia.base.util.LiveDataBus

object ClickIconBus {
    // The form MainActivity reaches it by
    val instance = this

    /**
     * Senders and observers must use the "clickIcon" key with String payloads.
     */
    val clickIconBus = LiveDataBus.getLiveData("clickIcon", String::class.java);
}
