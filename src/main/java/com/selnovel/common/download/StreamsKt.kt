/*
 * Copies this stream into another chunk by chunk, reporting the running byte total as it goes, and
 * returns that total; an empty stream returns 0 with no progress call.
 */
package com.selnovel.common.download

import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyWithProgress(
            out: OutputStream,
            bufferSize: Int = DEFAULT_BUFFER_SIZE,
            progress: (Long) -> Unit
): Long {
    var bytesCopied = 0L
    val buffer = ByteArray(bufferSize)
    var bytes =  read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        progress(bytesCopied)
    }
    return bytesCopied
}
