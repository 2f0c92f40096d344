package com.valrotia.base.util

import h5.a_2
import h5.u_2
import java.io.File
import h5.q_2

class WallpaperDownloader {
    private var task: a_2? = null
    private var taskId: Int = 0
    var savePath = ""

    /**
     * Pauses the task from the last download call; before any download, taskId is 0.
     */
    fun pause() {
        "pause_single task:$taskId".let {

        }
        u_2.i().w(taskId)
    }

    fun download(url: String, name: String, complect: (path: String) -> Unit) {

        // Files go under the app's private filesDir/bizhi_save, which is created on first use.
        val dir = File(appContext.filesDir, "bizhi_save")
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        // The path depends only on name, so the same name always targets the same file.
        savePath = dir.absolutePath + File.separator + name
        task = u_2.i().f(url)
            .f0(savePath, false)
            .L(300)
            .j(400)
            .M(DownloadListener(complect = complect))

        // Falls back to 0 if start gives nothing, matching taskId's initial value.
        taskId = task?.start() ?: 0
    }

    /**
     * Only the blockComplete and completed callbacks call complect; pause, error and warn end
     * without notifying the caller.
     */
    class DownloadListener(val complect: (path: String) -> Unit) : q_2() {

        // pending
        override fun g(task: a_2, soFarBytes: Int, totalBytes: Int) {
            "pending taskId:${task.id},soFarBytes:$soFarBytes,totalBytes:$totalBytes,percent:${(soFarBytes * 1.0) / totalBytes}".let {

            }
        }

        // progress
        override fun h(task: a_2, soFarBytes: Int, totalBytes: Int) {
            "progress taskId:${task.id},soFarBytes:$soFarBytes,totalBytes:$totalBytes,percent:${(soFarBytes * 1.0) / totalBytes},speed:${task.k()}".let {

            }
        }

        // blockComplete
        override fun a(task: a_2) {
            "blockComplete taskId:${task.id},filePath:${task.path},fileName:${task.O()},speed:${task.k()},isReuse:${task.T()}".let {
                it
            }
            // complect is called here and again in the completed callback, so callers should
            // expect it to run more than once per download.
            complect(task.path)

        }

        // completed
        override fun b(task: a_2) {
            "completed taskId:${task.id},isReuse:${task.T()}".let {

            }
            complect(task.path)
        }

        // paused
        override fun f(task: a_2, soFarBytes: Int, totalBytes: Int) {
            "paused taskId:${task.id},soFarBytes:$soFarBytes,totalBytes:$totalBytes,percent:${(soFarBytes * 1.0) / totalBytes}".let {

            }
        }

        // error
        override fun d(task: a_2, e: Throwable) {
            "error taskId:${task.id},e:${e.localizedMessage}".let {

            }
        }

        // warn
        override fun k(task: a_2) {
            "warn taskId:${task.id}".let {

            }
        }
    }
}
