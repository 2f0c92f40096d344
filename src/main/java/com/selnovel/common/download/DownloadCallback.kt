/*
 * Receives a download's body length at start, 0 to 100 percent progress, then the finished file or
 * the failure.
 */
package com.selnovel.common.download

import androidx.annotation.FloatRange
import java.io.File

interface DownloadCallback {
    fun onStart(length: Long)
    fun onProgress(@FloatRange(from = 0.0, to = 100.0) progress: Float)
    fun onComplete(file: File)
    fun onError(e: Throwable)
}
