package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;

import w5.a_2;
import w5.c_2;
import w5.d_2;
import w5.e_2;
import w5.j_2;
import w5.l_2;
import w5.m_2;

public class AppLogger {


    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    public static final int LEVEL_DEBUG = Log.DEBUG;

    public static final int LEVEL_INFO = Log.INFO;

    public static final int LEVEL_WARN = Log.WARN;

    public static final int LEVEL_ERROR = Log.ERROR;

    public static final int LEVEL_ASSERT = Log.ASSERT;

    public static final String LOG_TAG = "MLogger";
    public static int logLevel = AppLogger.LEVEL_VERBOSE;

    private static final int MAX_FILE_SIZE = 500 * 1024;

    public static boolean initialized = false;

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
        initWithOptions(debuggable, false, context);
    }

    /**
     * @param debuggable 调试模式
     * @param context    上下文
     * @return void
     * @description 初始化
     */

    public static void initWithOptions(boolean debuggable, boolean isLogcat, Context context) {
        if (initialized) return;
        if (debuggable) {
            logLevel = AppLogger.LEVEL_VERBOSE;
        } else {
            logLevel = AppLogger.LEVEL_WARN;
        }
        appContext = context;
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
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            j_2.c(message);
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
            j_2.o(message);
        }
    }

    /**
     * @param format
     * @param argumentsArray
     * @return void
     * @description
     */

    public static void debugFormat(@NonNull String format, @Nullable Object... argumentsArray) {
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            j_2.d(format, argumentsArray);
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
            j_2.h(message);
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
            j_2.f(null, format, argumentsArray);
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
            j_2.f(t, format, argumentsArray);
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
            j_2.g(format, argumentsArray);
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
            j_2.l(format, argumentsArray);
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
            j_2.m(format, argumentsArray);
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
            j_2.n(format, argumentsArray);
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
        if (logLevel <= AppLogger.LEVEL_DEBUG) {
            j_2.i(priority, tag, printedMessage, t);
        }

    }

    /**
     * @param
     * @return
     * @description 文件打印
     */

    public static void initFileLogger() {
        String logDir = appContext.getDir(LOG_TAG, Context.MODE_PRIVATE).getAbsolutePath();

        File dir = new File(logDir);
        /*检测是否存在*/
        if (!dir.exists()) {
            /*不存在则创建该文件夹*/
            dir.mkdirs();
        }

        logDir = logDir + File.separatorChar + LOG_TAG;

        /*删除过期日志文件*/
        String finalLogDir = logDir;
        new Thread(
                () -> cleanOldLogs(finalLogDir)
        ).start();

        HandlerThread handlerThread = new HandlerThread("AndroidFileLogger." + logDir);
        handlerThread.start();



        Handler handler = new HandlerLogPrinter.FileLogHandler(handlerThread.getLooper(), logDir, MAX_FILE_SIZE);
        e_2 printer = new e_2(handler);

        c_2 config = c_2.c()
                .d(printer)
                .e(LOG_TAG).a();
        j_2.a(new d_2(config));
    }

    /**
     * @param
     * @return
     * @description Logcat打印
     */

    public static void initLogcatLogger() {
        l_2 config = l_2.k()
                .c(android.util.Log.DEBUG)
                .d(0)
                .f(LOG_TAG)
                .a();
        j_2.a(new a_2(config));
    }

    public static m_2 getLogger(@Nullable String tag) {
        ensureInit();
        return j_2.k(tag);
    }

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
                        if (i < files.length - MAX_LOG_FILES) {
                            files[i].delete();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    private static final int MAX_LOG_FILES = 40;
}
