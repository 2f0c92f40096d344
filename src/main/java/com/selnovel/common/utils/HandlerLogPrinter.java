/*
 * Adapts Logger's LogStrategy to an Android Handler. log wraps each formatted line in a Message
 * and sends it to the handler, and FileLogHandler, running on the looper it was given, appends
 * each line to a rolling CSV file. Files are named logs_0.csv, logs_1.csv and so on in the
 * configured directory, and writing moves to the next number once the newest file reaches the size
 * limit.
 */
package com.selnovel.common.utils;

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

    @NonNull
    public final Handler handler;

    public HandlerLogPrinter(@NonNull final Handler handler) {
        this.handler = checkNotNull(handler);
    }

    public static class FileLogHandler extends Handler {
        @NonNull
        public final String directory;
        public final int maxFileSize;

        public FileLogHandler(@NonNull Looper looper, @NonNull String directory, int maxFileSize) {
            super(checkNotNull(looper));
            this.directory = checkNotNull(directory);
            this.maxFileSize = maxFileSize;

        }

        /**
         * Scans logs_0, logs_1 and so on until the first missing number; lastFile ends as the
         * highest existing file. If lastFile holds at least maxFileSize bytes, the next unused
         * name is returned; otherwise lastFile is reused. Example: logs_0 and logs_1 exist and
         * logs_1 is 600000 bytes, so logs_2.csv is returned; with no files present, logs_0.csv is
         * returned.
         */
        public final File getLogFile(@NonNull String dir, @NonNull String fileName) {
            checkNotNull(dir);
            checkNotNull(fileName);

            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            int i = 0;
            File file = new File(dirFile, String.format("%s_%s.csv", fileName, i));
            File lastFile = null; // 序号最大的已存在文件
            while (file.exists()) {
                i++;
                lastFile = file;
                file = new File(dirFile, String.format("%s_%s.csv", fileName, i));
            }

            if (lastFile != null) {
                // 最大文件超过阈值时使用新文件
                if (lastFile.length() >= maxFileSize) {
                    return file;
                }
                return lastFile;
            }
            return file;
        }

        public final void writeLine(@NonNull final FileWriter fileWriter, @NonNull final String line) throws IOException {
            checkNotNull(fileWriter);
            checkNotNull(line);

            fileWriter.append(line);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            // obj carries the formatted line that log placed in the message.
            String line = (String) message.obj;

            File file = getLogFile(directory, "logs");
            FileWriter writer = null;

            try {
                // Opened in append mode and closed after each line, so every message reopens
                // whichever file getLogFile picks at that moment.
                writer = new FileWriter(file, true);
                writeLine(writer, line);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException e1) {
                        //fail silently
                    }
                }
            }
        }
    }

    /**
     * 512000 bytes.
     */
    public static final int MAX_FILE_SIZE = 1024 * 500;

    @Override
    public void log(int logId, @Nullable String group, @NonNull final String message) {
        checkNotNull(message);

        final Handler workerHandler = handler;
        // logId becomes the message's what field; FileLogHandler reads only obj.
        final Message handlerMessage = workerHandler.obtainMessage(logId, message);
        workerHandler.sendMessage(handlerMessage);
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable final T reference) {
        if (reference == null)
            throw new NullPointerException();
        else
            return reference;
    }
}
