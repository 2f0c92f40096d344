/*
 * Top-level Android helpers for clickable text spans, bitmaps, the clipboard, time strings, random
 * numbers, browser launching, storage permission and toasts. Most helpers stand alone, but dpToPx,
 * pxToDp and showToast read the shared appContext. Kotlin initializes that property when this
 * file's facade class is first used, so BaseApplication.getInstance() must already work before any
 * helper here is called. The JvmName-annotated plain functions forward to the matching extensions.
 * The permission flow always shows PermissionsDialog before it opens settings or requests
 * permissions.
 */
package com.valrotia.base.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valrotia.base.BaseApplication
import com.valrotia.base.dialog.PermissionsDialog
import com.permissionx.guolindev.PermissionX
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Styles only the first occurrence of colorText. For example, with text "Read the terms" and
 * colorText "terms", start is 9 and the spans cover 9 until 14. If colorText is absent, start is
 * -1 and setSpan throws on the negative range.
 */
fun TextView.addClickableSpan(colorText: String, color: String, click: () -> Unit) {
    val shopProtocolText = this.text
    val builder = SpannableStringBuilder()
    val start = shopProtocolText.indexOf(colorText)
    builder.apply {
        append(shopProtocolText)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click()
            }
        }, start, start + colorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Clears the underline flag over the same range that ClickableSpan would otherwise
        // underline.
        setSpan(
            NoUnderlineSpan(),
            start,
            start + colorText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            start + colorText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, the ClickableSpan never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = resources.getColor(android.R.color.transparent, null) // 透明色，防止点击后发灰
    this.text = builder
}


fun Context.getBitmapFromMipmap(mipmapId: Int): Bitmap {
    val resources: Resources = this.resources
    val bitmap = BitmapFactory.decodeResource(resources, mipmapId)
    return bitmap
}

/**
 * Yields null when the stream cannot be opened or the decode fails, because any Throwable is
 * swallowed.
 */
fun Uri.decodeBitmapFromUri(context: Context): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val inputStream = context.contentResolver.openInputStream(this)
        inputStream.use {
            bitmap = BitmapFactory.decodeStream(it)
        }
    } catch (e: Throwable) {
        // 打开或解码失败时返回 null
    }
    return bitmap
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)

    Toast.makeText(this, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show()
}

// String类型32位ARGB颜色字符串转 Bitmap  #FFFFFFFF
fun String.createColorBitmap(width: Int, height: Int): Bitmap {
    // parseColor throws IllegalArgumentException for strings it cannot parse, and createBitmap
    // needs a positive width and height.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    val color = Color.parseColor(this)
    paint.color = color
    paint.style = Paint.Style.FILL
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return bitmap
}

//dp转px
fun Int.dpToPx(): Int {
    // The float result is truncated rather than rounded, so 10 dp at density 2.75 gives 27.5,
    // which becomes 27.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        appContext.resources.displayMetrics
    ).toInt()
}

/**
 * This is the shared application context used by the dp/px and toast helpers.
 */
val appContext: Context = BaseApplication.getInstance().applicationContext

/**
 * The thermal file holds millidegrees, so "45000" becomes 45.0. A missing file, an unreadable file
 * or a non-numeric line all yield 0.
 */
fun Context.readCpuTemperature(): Float {
    var cpuTemp = 0f
    try {
        val reader =
            BufferedReader(FileReader("/sys/class/thermal/thermal_zone0/temp"))
        val line = reader.readLine()
        cpuTemp = line.toFloat() / 1000f
        reader.close()
    } catch (ex: Throwable) {
        cpuTemp = 0.0f
    }
    return cpuTemp
}

@SuppressLint("SimpleDateFormat")
fun Long.formatTimestamp(format: String): String {
    val sdf = SimpleDateFormat(format)
    // 设置时区为 GMT+8
    val timeZone = TimeZone.getTimeZone("GMT+8")
    sdf.timeZone = timeZone
    val formattedDateTime: String = try {
        sdf.format(this)
    } catch (ex: java.lang.Exception) {
        sdf.format(System.currentTimeMillis())
    }
    return formattedDateTime
}


fun getCurrentTimeMillis(): Long {
    return System.currentTimeMillis()
}

/**
 * For 3, min is 100, max is 999 and nextInt(900) + 100 gives a value from 100 to 999. For 0, both
 * bounds are 0, so the result is 0. From 11 upward, both bounds saturate at Int.MAX_VALUE, nextInt
 * receives a non-positive bound, and the call throws.
 */
fun Int.randomDigits(): Int {
    val random = Random()
    val minNumber = 10.0.pow((this - 1)).toInt()
    val maxNumber = 10.0.pow(this).toInt() - 1
    return random.nextInt(maxNumber - minNumber + 1) + minNumber
}

/**
 * The receiver is expected as yyyy-MM-dd, with midnight appended. If parsing fails, time stays at
 * the current moment.
 */
fun String?.isFarFutureDate(): Boolean {
    if (this == null || this.isNullOrEmpty())
        return false
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var time = Date()
    try {
        time = dateFormat.parse("${this} 00:00:00")
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    val c2 = UserPrefs.createTimeVip2
    // The threshold is 3600*24*365*10, which is 315,360,000 and fits in Int, times 1000L, which is
    // 315,360,000,000 ms. That is ten 365-day years past UserPrefs.createTimeVip2.
    return time.time - c2 >= 3600 * 24 * 365 * 10 * 1000L
}

fun String?.isTodayOrLater(): Boolean {
    if (this == null || this.isNullOrEmpty())
        return false
    // The pattern is parsed in the device's default zone, unlike formatTimestamp's GMT+8.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var time = Date()
    try {
        time = dateFormat.parse("${this} 23:59:59")
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    // True while now is at or before the last second of that date; if parsing fails, the Date
    // made just before is compared, so the result is almost always false.
    return System.currentTimeMillis() <= time.time
}

fun String.doNothing() {
}

/**
 * main runs on the Main dispatcher only after io returns normally. If io throws, main never runs.
 * Each call builds fresh scopes and keeps no Job, so nothing here cancels them.
 */
fun Context.runInMyScope(io: () -> Unit, main: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        io()
        CoroutineScope(Dispatchers.Main).launch {
            main()
        }
    }
}

/**
 * The first attempt targets one fixed browser activity. If that launch throws, a plain ACTION_VIEW
 * lets the system pick a handler. An exception from the fallback is not caught.
 */
fun String.openUrl(context: Context) {
    try {
        openInBrowserApp(context, this)
    } catch (ex: Exception) {
        openInAnyBrowser(context, this)
    }
}

//打开特定的软件中的URL
fun openInBrowserApp(context: Context, url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    // NEW_TASK lets this start from a non-Activity context such as appContext.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
    context.startActivity(intent)
}

// 任意打开一个浏览器
fun openInAnyBrowser(context: Context, url: String) {
    val uri: Uri = Uri.parse(url)
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Int divided by Float yields a Float, so 300 px at density 3 gives 100.0.
 */
fun Int.pxToDp(): Float {
    val scale: Float = appContext.resources.displayMetrics.density
    return (this / scale)
}

/**
 * 运行时权限
 * @receiver Context
 * @param done lambda
 */
fun Context.requestStoragePermission(fragmentManager: FragmentManager, done: () -> Unit) {
    // From Android R, only all-files access counts. done runs only if that access is already held.
    // Returning from the settings screen does not call done here, so the caller has to check
    // again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (!Environment.isExternalStorageManager()) {
            PermissionsDialog.newInstance("我们需要管理外部存储权限获取，用于保存资源文件，以方便展示壁纸。") {
                if (it) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                        // This falls back to the general all-files settings list when the
                        // per-package screen has no handler.
                        startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                    }
                }
            }.show(fragmentManager, "qx")
        } else {
            done()
        }
    } else {
        // Below R, both read and write must already be granted to skip the dialog.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            done()
        } else {
            PermissionsDialog.newInstance("我们需要管理外部存储权限获取，您才能正常使用文件查找的相关功能。") {
                if (it) {
                    // The receiver must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    PermissionX.init(this as FragmentActivity)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                done()
                            } else {
                                "没有获取到权限，我们无法为您服务哦".showToast()
                            }
                        }
                }
            }.show(fragmentManager, "")
        }
    }
}

fun Bitmap.saveBitmapToPictures(): String {
    try {
        // The name is the current epoch millis, so two saves in the same millisecond write to the
        // same file.
        val fileName = "${System.currentTimeMillis()}.png"
        // 获取Pictures目录
        val picturesDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val file = File(picturesDirectory, fileName)
        val fos = FileOutputStream(file)

        // PNG is lossless, so the quality value 85 has no effect.
        this.compress(Bitmap.CompressFormat.PNG, 85, fos)

        fos.flush()
        fos.close()
        return file.absolutePath
    } catch (ex: Throwable) {
        // An empty string signals any failure, such as missing permission or an unwritable
        // directory.
        return ""
    }
}

fun String.parseDateTime(): Date? {
    try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The string is parsed in the device's default zone, and null signals any parse failure.
        return dateFormat.parse(this)
    } catch (ex: Throwable) {
        return null
    }
}

// toast显示当前的字符串
fun String.showToast() {
    // Using appContext lets this be called without an Activity.
    Toast.makeText(appContext, this, Toast.LENGTH_SHORT).show()
}

// The plain-function forms callers use (JVM names of their own beside the extensions')
@JvmName("showToastOf")
fun showToast(msg: String) = msg.showToast()

@JvmName("doNothingOf")
fun doNothing(msg: String) = msg.doNothing()

@JvmName("openUrlOf")
fun openUrl(url: String, context: Context) = url.openUrl(context)

@JvmName("isTodayOrLaterOf")
fun isTodayOrLater(date: String?) = date.isTodayOrLater()

@JvmName("getBitmapFromMipmapOf")
fun getBitmapFromMipmap(context: Context, mipmapId: Int) = context.getBitmapFromMipmap(mipmapId)

@JvmName("requestStoragePermissionOf")
fun requestStoragePermission(context: Context, fragmentManager: FragmentManager, done: () -> Unit) =
    context.requestStoragePermission(fragmentManager, done)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int) = dp.dpToPx()

/**
 * Exposes appContext as a callable function.
 */
@JvmName("appContextOf")
fun getAppContext() = appContext

/**
 * This is an alias for showToast.
 */
fun String.toast() = showToast()

fun showMessage(msg: String) = msg.showToast()

fun String.logE() {
    // Everything is logged at error level under the fixed tag "BaseExt".
    Log.e("BaseExt", this)
}

/** Keeps a clickable span's text without the underline ClickableSpan draws. */
class NoUnderlineSpan : UnderlineSpan() {
    /**
     * super is not called, so this span never turns the underline on; it only turns it off.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
