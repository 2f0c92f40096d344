/*
 * Events a download flow emits in order: Start with the body length, Progress percentages, then
 * either Success with the file or Error with the cause.
 */
package com.selnovel.common.download

import androidx.annotation.FloatRange
import java.io.File

sealed class DownloadResult {
    data class Start(val length: Long): DownloadResult() // 开始下载
    data class Progress(@FloatRange(from = 0.0, to = 100.0) val value: Float): DownloadResult() // 下载进度
    data class Success(val file: File): DownloadResult() // 下载成功
    data class Error(val throwable: Throwable): DownloadResult() // 下载失败
}
