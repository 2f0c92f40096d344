/*
 * Downloads a URL with FileDownloader into a fixed folder under the app's files directory and
 * reports the saved path through a callback once the transfer completes. Each download call
 * replaces task, taskId and savePath, so pause acts only on the most recent download this instance
 * started. DownloadListener receives FileDownloader's events for that task.
 */
package com.valrotia.base.util

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class WallpaperDownloader {
    private var task: BaseDownloadTask? = null
    /**
     * Holds the id returned by start; it stays 0 until download has run.
     */
    private var taskId: Int = 0
    var savePath = ""

    fun pause() {
        "pause_single task:$taskId".let {

        }
        // Pauses by id, so the stored task reference is not needed here.
        FileDownloader.getImpl().pause(taskId)
    }

    fun download(url: String, fileName: String, complect: (path: String) -> Unit) {

        // The folder is created here if missing, before a path inside it is handed to
        // FileDownloader.
        val dir = File(appContext.filesDir, "bizhi_save")
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        // The path depends only on fileName, so the same name always targets the same file.
        savePath = dir.absolutePath + File.separator + fileName
        // The false in setPath marks savePath as a full file path rather than a directory.
        // Progress is reported at most 300 times, and the speed is recomputed no more often than
        // every 400 ms.
        task = FileDownloader.getImpl().create(url)
            .setPath(savePath, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(DownloadListener(complect = complect))

        taskId = task?.start() ?: 0
    }

    /**
     * Only the completed callback calls complect; pause, error and warn end without notifying the
     * caller.
     */
    class DownloadListener(val complect: (path: String) -> Unit) : FileDownloadListener() {

        // pending
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            "pending taskId:${task.id},soFarBytes:$soFarBytes,totalBytes:$totalBytes,percent:${(soFarBytes * 1.0) / totalBytes}".let {

            }
        }

        // progress
        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            "progress taskId:${task.id},soFarBytes:$soFarBytes,totalBytes:$totalBytes,percent:${(soFarBytes * 1.0) / totalBytes},speed:${task.speed}".let {

            }
        }

        // blockComplete
        override fun blockComplete(task: BaseDownloadTask) {
            "blockComplete taskId:${task.id},filePath:${task.path},fileName:${task.filename},speed:${task.speed},isReuse:${task.isReusedOldFile}".let {
                it
            }
        }

        // completed
        override fun completed(task: BaseDownloadTask) {
            "completed taskId:${task.id},isReuse:${task.isReusedOldFile}".let {

            }
            // task.path is the savePath set in download, because that path was given as a file
            // path.
            complect(task.path)
        }

        // paused
        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            "paused taskId:${task.id},soFarBytes:$soFarBytes,totalBytes:$totalBytes,percent:${(soFarBytes * 1.0) / totalBytes}".let {

            }
        }

        // error
        override fun error(task: BaseDownloadTask, e: Throwable) {
            "error taskId:${task.id},e:${e.localizedMessage}".let {

            }
        }

        // warn
        override fun warn(task: BaseDownloadTask) {
            "warn taskId:${task.id}".let {

            }
        }
    }
}
