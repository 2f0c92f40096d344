package com.sollalor.network.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TecentUtil {
    /** The current time as yyyyMMddHHmmss, the form request signatures are made over. */
    @JvmStatic
    fun getTimeStr(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
}
