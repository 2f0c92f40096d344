/*
 * Read-only view of one download task's state: status, byte progress, retry count, errors and file
 * name, keyed by id.
 */
package download.dispatch;

public interface TaskSnapshot {
    byte getStatus();

    int getErrorCode();

    boolean isPaused();

    boolean isCompleted();

    String getMessage();

    long getSoFarBytes();

    boolean isResumable();

    String getFileName();

    int getId();

    int getRetryingTimes();

    int getFlowCount();

    long getTotalBytes();

    Throwable getThrowable();
}
