/*
 * Static front end over the orhanobut Logger library. initWithOptions runs once, picks a level
 * threshold and attaches either a Logcat adapter or a disk adapter. Every logging method then
 * compares its level against logLevel before forwarding to Logger. Debuggable builds log
 * everything to Logcat. Otherwise only warn and error calls pass, and they reach disk only when
 * the isLogcat flag is set. The disk path writes through a HandlerThread and FileLogHandler into
 * size-capped CSV files, while a one-off background thread prunes all but the newest MAX_LOG_FILES
 * files in that folder.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

public class AppLogger {


    /**
     * These mirror android.util.Log priorities, which rise from VERBOSE to ASSERT, so a call
     * passes when logLevel is at or below its own level.
     */
    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    public static final int LEVEL_DEBUG = Log.DEBUG;

    public static final int LEVEL_INFO = Log.INFO;

    public static final int LEVEL_WARN = Log.WARN;

    public static final int LEVEL_ERROR = Log.ERROR;

    public static final int LEVEL_ASSERT = Log.ASSERT;

    public static final String LOG_TAG = "MLogger";
    /**
     * Threshold read by every logging method. initWithOptions sets it to VERBOSE or WARN, and it
     * is public, so it can be changed afterwards.
     */
    public static int logLevel = AppLogger.LEVEL_VERBOSE;

    /**
     * Size in bytes (500 KB) past which FileLogHandler starts a new CSV file instead of appending.
     */
    private static final int MAX_FILE_SIZE = 500 * 1024;

    /**
     * Set only after the adapter is attached; it stops later init calls from adding a second
     * adapter.
     */
    public static boolean initialized = false;

    /**
     * Must be set before initFileLogger runs, because that method reads it to find the app's
     * private directory; initWithOptions sets it first.
     */
    public static Context appContext;

    public static void ensureInit() {
    }

    /**
     * @param debuggable 调试模式
     * @param context    上下文
     * @return void
     * @description 初始化
     */

    public static void init(boolean debuggable, Context context) {
        // Same as initWithOptions with isLogcat false. A non-debuggable build then gets no adapter
        // at all, and its warn and error calls print nowhere.
        initWithOptions(debuggable, false, context);
    }

    /**
     * @param debuggable 调试模式
     * @param context    上下文
     * @return void
     * @description 初始化
     */

    public static void initWithOptions(boolean debuggable, boolean isLogcat, Context context) {
        // Returns before touching logLevel as well, so only the first call's arguments take
        // effect.
        if (initialized) return;
        if (debuggable) {
            logLevel = AppLogger.LEVEL_VERBOSE;
        } else {
            logLevel = AppLogger.LEVEL_WARN;
        }
        appContext = context;
        // debuggable wins. When it is set, isLogcat is ignored and nothing goes to disk.
        if (debuggable) {
            initLogcatLogger();
        } else if (isLogcat) {
            initFileLogger();
        }
        initialized = true;
    }

    /**
     * @param message
     * @return void
     * @description debug调试
     */

    public static void debug(@Nullable Object message) {
        ensureInit();
        // DEBUG is 3 and the threshold is VERBOSE (2) or WARN (5), so this prints only in
        // debuggable mode.
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            Logger.d(message);
        }
    }

    /**
     * @param message
     * @return void
     * @description debug调试
     */

    public static void debugLine(@Nullable String message) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            // Hands the text to Logger.xml, which formats it as XML.
            Logger.xml(message);
        }
    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description
     */

    public static void debugFormat(@NonNull String format, @Nullable Object... argumentsArray) {
        // Unlike the other methods, this skips ensureInit; the level check is the same.
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            Logger.d(format, argumentsArray);
        }
    }

    /**
     * @param message 要显示的字符串
     * @return void
     * @description 以格式化的文本显示
     */

    public static void debugText(@Nullable String message) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            // Logger.json formats the text as indented JSON.
            Logger.json(message);
        }
    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description 错误记录
     */

    public static void error(@NonNull String format, @Nullable Object... argumentsArray) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_ERROR) {
            // Passes no throwable, so only the formatted message is logged at error level.
            Logger.e(null, format, argumentsArray);
        }

    }

    /**
     * @param t
     * @param format         消息格式
     * @param argumentsArray 消息参数
     * @return void
     * @description 错误记录
     */

    public static void errorWithThrowable(@Nullable Throwable t, @NonNull String format,
                                          @Nullable Object... argumentsArray) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_ERROR) {
            // With a non-null t, the library adds its stack trace to the logged message.
            Logger.e(t, format, argumentsArray);
        }

    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description 提示信息
     */

    public static void info(@NonNull String format, @Nullable Object... argumentsArray) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_INFO) {
            // INFO sits below the WARN threshold used outside debug mode, so this prints only when
            // logLevel is VERBOSE.
            Logger.i(format, argumentsArray);
        }

    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description 详细信息
     */

    public static void verbose(@NonNull String format, @Nullable Object... argumentsArray) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_VERBOSE) {
            Logger.v(format, argumentsArray);
        }

    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description 警告信息
     */

    public static void warn(@NonNull String format, @Nullable Object... argumentsArray) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_WARN) {
            // WARN equals the non-debug threshold. This, warnFormat and the error methods are the
            // calls that still pass in that mode.
            Logger.w(format, argumentsArray);
        }

    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description
     */

    public static void warnFormat(@NonNull String format, @Nullable Object... argumentsArray) {
        ensureInit();
        if (logLevel <= AppLogger.LEVEL_WARN) {
            // Gated at WARN but logged through Logger.wtf, so it is written at assert priority.
            Logger.wtf(format, argumentsArray);
        }
    }

    /**
     * @param priority       日志输出级别
     * @param tag            用于日志输出的标签
     * @param printedMessage 格式化后的消息
     * @param t              错误信息
     * @return void
     * @description
     */

    public static void printLog(int priority, @Nullable String tag, @Nullable String printedMessage,
                                @Nullable Throwable t) {
        ensureInit();
        // Gated at DEBUG whatever priority is passed in, so even an ERROR priority is dropped
        // outside debug mode.
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            Logger.log(priority, tag, printedMessage, t);
        }

    }

    /**
     * @param
     * @return
     * @description 文件打印
     */

    public static void initFileLogger() {
        // getDir returns the app's private MLogger directory and creates it if needed; the CSV
        // files go into a subfolder inside it.
        String logDir = appContext.getDir(LOG_TAG, Context.MODE_PRIVATE).getAbsolutePath();

        File dir = new File(logDir);
        /*检测是否存在*/
        if (!dir.exists()) {
            /*不存在则创建该文件夹*/
            dir.mkdirs();
        }

        // Both the handler and the cleaner work on this subfolder. FileLogHandler creates it on
        // the first write.
        logDir = logDir + File.separatorChar + LOG_TAG;

        /*删除过期日志文件*/
        String finalLogDir = logDir;
        // Pruning runs once per initialisation, off the caller's thread. Files written after that
        // stay until the next init prunes them.
        new Thread(
                () -> cleanOldLogs(finalLogDir)
        ).start();

        // File writes run on this thread's Looper in arrival order, so logging callers never wait
        // on disk I/O.
        HandlerThread handlerThread = new HandlerThread("AndroidFileLogger." + logDir);
        handlerThread.start();



        Handler handler = new HandlerLogPrinter.FileLogHandler(handlerThread.getLooper(), logDir, MAX_FILE_SIZE);
        // The library's DiskLogStrategy posts each formatted CSV line to this handler as a
        // message.
        DiskLogStrategy printer = new DiskLogStrategy(handler);

        CsvFormatStrategy config = CsvFormatStrategy.newBuilder()
                .logStrategy(printer)
                .tag(LOG_TAG).build();
        Logger.addLogAdapter(new DiskLogAdapter(config));
    }

    /**
     * @param
     * @return
     * @description Logcat打印
     */

    public static void initLogcatLogger() {
        // methodCount receives Log.DEBUG, so each entry shows 3 stack frames.
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .methodCount(android.util.Log.DEBUG)
                .methodOffset(0)
                .tag(LOG_TAG)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(config));
    }

    public static Printer getLogger(@Nullable String tag) {
        ensureInit();
        // Logger.t applies the tag to the next log call made through the returned Printer.
        return Logger.t(tag);
    }

    /**
     * Sorts by modification time, ascending, so the oldest file comes first.
     */
    public static int compareByLastModified(File f1, File f2) {
        return Long.compare(f1.lastModified(), f2.lastModified());
    }

    public static void cleanOldLogs(String directoryPath) {
        // 指定日志文件夹路径
        try {

            // 获取日志文件夹中的所有文件
            File directory = new File(directoryPath);
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    // 按照修改时间戳升序排序文件
                    Arrays.sort(files, AppLogger::compareByLastModified);

                    // 删除超过指定数量的旧日志文件
                    for (int i = 0; i < files.length; i++) {
                        // Deletes the first length minus 40 entries. With 45 files, indices 0 to 4
                        // (the five oldest) go. With 40 or fewer files the bound is zero or
                        // negative, so nothing is removed.
                        if (i < files.length - MAX_LOG_FILES) {
                            files[i].delete();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * A compile-time constant, so declaring it below cleanOldLogs does not change the value that
     * method sees.
     */
    private static final int MAX_LOG_FILES = 40;
}
