package com.selnovel.common.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A downloader that downloads a file from a given URL to a specified file path.
 */
object DownloadManager {


  /**
   * Generate a cold flow with a download from given url to specified file path
   *
   * The returned flow can emit the following values:
   * * [DownloadResult.Start] - when the download starts
   * * [DownloadResult.Progress] - when the download progresses
   * * [DownloadResult.Success] - when the download completes successfully
   * * [DownloadResult.Error] - when the download fails
   *
   * @param url the url to download from
   * @param file the file to save the file to
   * @return a flow that emits [DownloadResult] values
   */
  fun downloadFlow(
    url: String,
    file: File,
    headers: Headers = Headers.Builder().build()
  ): Flow<DownloadResult> = flow {
    // Any existing file is removed first so old content is never appended to or mixed in.
    if (file.exists()) {
      file.delete()
    }
    file.parentFile?.mkdirs()

    val request = Request.Builder().get().url(url).headers(headers).build()
    // A new client is built for each call.
    val call = OkHttpClient.Builder().build().newCall(request)

    // Blocking call; flowOn(Dispatchers.IO) below keeps it off the collector's dispatcher.
    call.execute().use { response ->
    if (response.isSuccessful) {
      val body = response.body!!
      val total = body.contentLength()
      emit(DownloadResult.Start(total))
      file.outputStream().use { output ->
        val input = body.byteStream()
        val buffer = ByteArray(8 * 1024) // 8kb
        var bytesWritten = 0L
        var bytesRead = input.read(buffer)
        var lastProgress = 0L
        while (bytesRead >= 0) {
          output.write(buffer, 0, bytesRead)

          bytesWritten += bytesRead
          bytesRead = input.read(buffer)
          // Integer percentage: 4096 bytes written of 8192 gives 50.
          val progress = 100 * bytesWritten / total
          // Emits only on jumps of more than one point, e.g. 0 to 2, which limits callback
          // traffic.
          if (progress - lastProgress > 1) {
            emit(DownloadResult.Progress(progress.toFloat()))
            lastProgress = progress
          }
        }

        // The threshold can skip the final step, so 100 is sent explicitly before Success.
        if (lastProgress < 100) {
          lastProgress = 100
          emit(DownloadResult.Progress(100f))
        }
      }
      emit(DownloadResult.Success(file))
    } else {
      // Non-2xx responses become an exception, which catch below turns into Error.
      throw IOException(response.toString())
    }
    }
  }.catch {
    // Any failure deletes the partial file and emits Error, so collectors get no exception.
    file.delete()
    emit(DownloadResult.Error(it))
  }.flowOn(Dispatchers.IO)


  /**
   * Download a file and use [lifecycle] scope to collect download progress
   */
  fun downloadWithLifecycle(
    url: String,
    file: File,
    lifecycle: Lifecycle,
    callBack: DownloadCallback
  ) {
    downloadInScope(url, file, lifecycle.coroutineScope, callBack)
  }


  /**
   * Download a file and use [viewModel] scope to collect download progress
   */
  fun downloadWithViewModel(
    url: String,
    file: File,
    viewModel: ViewModel,
    callBack: DownloadCallback
  ) {
    downloadInScope(url, file, viewModel.viewModelScope, callBack)
  }


  /**
   * Function that downloads a file from a given url and saves it to a given local file and use given
   * CoroutineScope to collect download progress
   * @param url: String - the url of the file to be downloaded
   * @param localFile: File - the local file where the downloaded file will be saved
   * @param scope: CoroutineScope - the coroutine scope to collect the download progress
   * @param callBack: DownloadCallback - the callback to be called on download status changes
   */
  fun downloadInScope(
    url: String, localFile: File, scope: CoroutineScope, callBack: DownloadCallback
  ) {
    launchDownload(url, localFile, Headers.Builder().build(), scope, callBack)
  }


  // launch download using provided CoroutineScope, handling :
  // - start
  // - progress
  // - success
  // - error : will delete localFile when error occurs
  fun launchDownload(
    url: String,
    localFile: File,
    headers: Headers = Headers.Builder().build(),
    scope: CoroutineScope,
    callBack: DownloadCallback
  ) {
    scope.launch {
      // Callbacks run in the scope's context; cancelling the scope stops the download.
      downloadFlow(url, localFile, headers).flowOn(Dispatchers.IO).collect {
        when (it) {
          is DownloadResult.Start -> callBack.onStart(it.length)
          is DownloadResult.Progress -> callBack.onProgress(it.value)
          is DownloadResult.Success -> callBack.onComplete(it.file)
          is DownloadResult.Error -> callBack.onError(it.throwable)
        }
      }
    }
  }
}
