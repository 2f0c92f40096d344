/*
 * A base for named events. The name is fixed at construction, and the optional callback Runnable
 * starts as null.
 */
package app.event;

import com.liulishuo.filedownloader.util.FileDownloadLog;

public abstract class Event {
    public final String name;
    public Runnable callback = null;

    public Event(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public Event(String name, boolean exec) {

        this.name = name;
        // With exec true, this constructor also writes an info line through FileDownloadLog that
        // includes the event name.
        if (exec) {
            FileDownloadLog.i(this, "do not handle ORDER any more, %s", name);
        }
    }
}
