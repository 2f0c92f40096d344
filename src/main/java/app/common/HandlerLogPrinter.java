/*
 * Appends log lines to size-capped CSV files on a Looper thread. FileLogHandler receives each line
 * as a Message's obj, picks the current file with getLogFile and appends to it with a fresh
 * FileWriter per message. The outer class is a LogStrategy that posts printed text to any Handler,
 * passing the priority as the message's what.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.orhanobut.logger.LogStrategy;

public class HandlerLogPrinter implements LogStrategy {

    public static class FileLogHandler extends Handler {
        @NonNull
        public final String logDir;
        /**
         * Byte size at which getLogFile moves on to a new file.
         */
        public final int maxSize;

        public FileLogHandler(@NonNull Looper looper, @NonNull String logDir, int maxSize) {
            super(requireNonNull(looper));
            this.logDir = requireNonNull(logDir);
            this.maxSize = maxSize;
        }

        public final File getLogFile(@NonNull String logDirPath, @NonNull String tag) {
            requireNonNull(logDirPath);
            requireNonNull(tag);

            File logDir = new File(logDirPath);

            if (!logDir.exists()) {
                logDir.mkdirs();
            }

            int index = 0;
            // Files are named tag_index.csv from index 0 upward; the loop stops at the first index
            // that has no file.
            File latestFile = new File(logDir, String.format("%s_%s.csv", tag, index));
            File previousFile = null;
            for (index = 0; latestFile.exists(); index++) {
                previousFile = latestFile;
                latestFile = new File(logDir, String.format("%s_%s.csv", tag, index + 1));
            }


            if (previousFile != null) {
                // Reuses the highest existing file while it is under maxSize, otherwise takes the
                // next free index. With logs_0 and logs_1 present and logs_1 at 600 KB against a
                // 500 KB cap, logs_2.csv is chosen. With no files at all, logs_0.csv is returned.
                latestFile = (previousFile.length() < maxSize) ? previousFile : latestFile;
            }

            return latestFile;
        }

        public final void writeLine(@NonNull FileWriter fileWriter, @NonNull String value)
                throws IOException {
            requireNonNull(fileWriter);
            requireNonNull(value);
            fileWriter.append(value);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // obj must be a String. The priority in what is not used.
            String message = (String) msg.obj;

            File logFile = getLogFile(logDir, "logs");
            FileWriter fileWriter = null;
            try {
                // true opens in append mode; a missing file is created.
                fileWriter = new FileWriter(logFile, true);
                writeLine(fileWriter, message);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // An I/O error drops that line; the writer is still flushed and closed if it was
                // opened.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) {
                        // Fail silent
                    }
                }
                // Fail silent
            }
        }
    }

    public static final int MAX_FILE_SIZE = 500 * 1024;

    @NonNull
    public final Handler handler;

    public HandlerLogPrinter(@NonNull Handler handler) {
        this.handler = requireNonNull(handler);
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T obj) {
        // Throws a message-less NullPointerException for null and otherwise returns the argument,
        // so it can be used inline.
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String printedText) {
        requireNonNull(printedText);
        // Text is only queued here; the write happens later on the handler's thread.
        handler.sendMessage(handler.obtainMessage(priority, printedText));
    }

}
