package com.selnovel.common.download

import java.io.File

sealed class DownloadResult {
    data class Start(val length: Long) : DownloadResult()
    /**
     * Percentage from 0 to 100.
     */
    data class Progress(val value: Float /* 0-100 */) : DownloadResult()
    data class Success(val file: File) : DownloadResult()
    data class Error(val throwable: Throwable) : DownloadResult()
}
