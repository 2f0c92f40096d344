/*
 * Static logging facade over the Logger library. initWithOptions runs once: it picks a minimum
 * level from the debug flag, registers a logcat adapter in debug builds, and registers a CSV disk
 * adapter when file logging is requested. Each logging method compares the shared logLevel with
 * its own threshold, returns early when logLevel is higher, and otherwise hands the call to
 * Logger. The disk path sends formatted lines through HandlerLogPrinter to a background
 * HandlerThread, while a separate thread trims old files in the same directory.
 */
package com.selnovel.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.Printer;

public class AppLogger {

    public static final int VERBOSE = 2;

    public static final int DEBUG = 3;

    public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

    public static final int ASSERT = 7;


    public final static String TAG = "MLogger";

    /**
     * Minimum level that passes the checks below; a call is dropped when logLevel is greater than
     * its threshold. Init sets it to VERBOSE in debug and WARN otherwise, so outside debug the
     * debug, info and verbose calls are dropped while warn and error pass.
     */
    public static int logLevel = VERBOSE;


    /**
     * Guards initWithOptions so that a second call neither changes the level nor adds duplicate
     * adapters to Logger.
     */
    public static boolean initialized = false;

    public static void ensureInitialized() {
    }

    public static void init(boolean isDebug, Context context) {
        initWithOptions(isDebug, false, context);
    }

    /**
     * Stored before the adapters are set up, because initFileLogger reads it to locate the app's
     * private log directory.
     */
    public static Context appContext;

    public static void initWithOptions(boolean isDebug, boolean writeLog2File, Context context) {
        if (initialized) {
            return;
        }
        if (isDebug) {
            logLevel = VERBOSE;
        } else {
            logLevel = WARN;
        }

        // Must be assigned before initFileLogger runs, since that method dereferences appContext.
        appContext = context;
        if (isDebug) {
            initLogcatLogger();
        }

        if (writeLog2File) {
            initFileLogger();
        }

        initialized = true;
    }

    //init file logger
    public static void initFileLogger() {
        File file;
        // getDir returns, creating it if needed, a private directory named after TAG; the log
        // files go into a further TAG subdirectory beneath it.
        file = appContext.getDir(TAG, Context.MODE_PRIVATE);
        String logFilePath = file.getAbsolutePath();
        file = new File(logFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String path;
        path = logFilePath + File.separatorChar + TAG;

        String finalPath = path;
        // Trimming runs on its own thread so that listing and deleting files does not block init;
        // it only sees files already on disk.
        new Thread(() -> deleteOldLogs(finalPath)).start();

        HandlerThread fileAppenderThread = new HandlerThread("AndroidFileLogger." + path);
        fileAppenderThread.start();
        // Every disk write goes through this handler, so writes run one at a time on the single
        // looper thread and roll over to a new file at MAX_FILE_SIZE.
        Handler handler = new HandlerLogPrinter.FileLogHandler(fileAppenderThread.getLooper(), path, HandlerLogPrinter.MAX_FILE_SIZE);
        HandlerLogPrinter printer = new HandlerLogPrinter(handler);

        String prefix = TAG;
        CsvFormatStrategy config = CsvFormatStrategy.newBuilder()
                .logStrategy(printer)
                .tag(prefix)
                .build();
        Logger.addLogAdapter(new DiskLogAdapter(config));
    }


    //init logcat logger
    public static void initLogcatLogger() {
        // methodCount receives DEBUG, that is 3 call-stack lines per logcat entry, with no offset.
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .methodCount(DEBUG)
                .methodOffset(0)
                .tag(TAG)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(config));
    }

    public static Printer getTagLogger(@Nullable String tag) {
        ensureInitialized();
        return Logger.t(tag);
    }

    public static void debug(@NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        if (logLevel > DEBUG) {
            return;
        }
        Logger.d(message, args);
    }

    public static void debugJson(@Nullable String json) {
        ensureInitialized();
        if (logLevel > DEBUG) {
            return;
        }
        Logger.json(json);
    }

    public static void debugXml(@Nullable String xml) {
        ensureInitialized();
        if (logLevel > DEBUG) {
            return;
        }
        Logger.xml(xml);
    }

    public static void debugObject(@Nullable Object object) {
        ensureInitialized();
        if (logLevel > DEBUG) {
            return;
        }
        Logger.d(object);
    }

    public static void error(@NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        // Init only ever sets logLevel to VERBOSE or WARN, so error calls always pass this check.
        if (logLevel > ERROR) {
            return;
        }
        Logger.e(null, message, args);
    }

    public static void errorWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        if (logLevel > ERROR) {
            return;
        }
        Logger.e(throwable, message, args);
    }

    public static void info(@NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        if (logLevel > INFO) {
            return;
        }
        Logger.i(message, args);
    }

    public static void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
        ensureInitialized();
        // Gated at DEBUG whatever the priority argument is, so outside debug even an
        // error-priority call through here is dropped.
        if (logLevel > DEBUG) {
            return;
        }
        Logger.log(priority, tag, message, t);
    }

    public static void verbose(@NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        if (logLevel > VERBOSE) {
            return;
        }
        Logger.v(message, args);
    }

    public static void warn(@NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        if (logLevel > WARN) {
            return;
        }
        Logger.w(message, args);
    }

    public static void warning(@NonNull String message, @Nullable Object... args) {
        ensureInitialized();
        if (logLevel > WARN) {
            return;
        }
        // Gated like warn, but sent through Logger.wtf instead of Logger.w.
        Logger.wtf(message, args);
    }

    /**
     * 按最后修改时间比较两个文件
     */
    public static int compareByLastModified(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }

    /**
     * 删除超过最大保留数量的日志
     *
     * @param pathName 日志目录
     */
    public static void deleteOldLogs(String pathName) {
        try {
            File file = new File(pathName);
            if (file.isDirectory()) {
                // The 40 most recent files are kept.
                int MAX_LOG_NUMS = 30 + 10;
                File[] aLogFiles = file.listFiles();
                if (aLogFiles != null) {
                    // Sorted oldest first, so the files to delete sit at the front of the array.
                    Arrays.sort(aLogFiles, (o1, o2) -> compareByLastModified(o1, o2));
                    int nLen = aLogFiles.length;
                    for (int i = 0; i < nLen; i++) {
                        // Deletes the first nLen - 40 entries: with 45 files, indices 0 to 4 (the
                        // five oldest) are removed, and with 40 or fewer nothing is removed.
                        if (i < nLen - MAX_LOG_NUMS) {
                            aLogFiles[i].delete();
                            new StringBuilder().append("删除日志: ").append(aLogFiles[i].getName());
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
