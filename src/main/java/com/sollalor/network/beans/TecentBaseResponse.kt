/*
 * Open base response whose Moshi-mapped showapi code and error stay null when absent.
 */
package com.sollalor.network.beans

import com.squareup.moshi.Json

open class TecentBaseResponse {
    @Json(name = "showapi_res_code")
    val showapiResCode: Int? = null

    @Json(name = "showapi_res_error")
    val showapiResError: String? = null
}
