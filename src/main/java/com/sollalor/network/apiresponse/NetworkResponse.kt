package com.sollalor.network.apiresponse

/**
 * Callers match on these four cases; Success needs a non-null body, and failures use Nothing so
 * they fit any NetworkResponse<T>.
 */
sealed class NetworkResponse<out T> {
    /**
     * Represents a successful network API call.
     * 代表一个成功的API接口请求
     */
    data class Success<T : Any>(val body: T) : NetworkResponse<T>()

    /**
     * Represents a failed network API call due to network connection errors.
     * 代表网络连接错误导致的请求API接口失败
     */
    data class NetworkError(val message: Any, val code: Int) : NetworkResponse<Nothing>()

    /**
     * Represents a failed network API call due to client/server errors.
     * 代表客户端/服务端错误导致的请求API接口失败
     */
    data class ApiError(val body: Any, val code: Int) : NetworkResponse<Nothing>()

    /**
     * An unexpected error occurred.
     * 未预期错误
     */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()

}
