package web

import android.content.Intent
import android.net.Uri

/**
 * Turns a file chooser's result into the files a WebView's upload callback takes.
 */
class FileChooserHelper {

    /**
     * The files picked (several through clipData, one through data), else the file the camera
     * wrote to fileUri; null when there is neither.
     */
    fun parseResult(data: Intent?, fileUri: Uri?): Array<Uri>? {
        val clip = data?.clipData
        if (clip != null && clip.itemCount > 0) {
            return Array(clip.itemCount) { clip.getItemAt(it).uri }
        }
        data?.data?.let { return arrayOf(it) }
        return fileUri?.let { arrayOf(it) }
    }
}
