/*
 * Process-wide entry point that hands download snapshots to one listener, either inline or through
 * a FlowDispatcher. Snapshots marked IFlowDirectly skip queuing and run on the caller's thread;
 * the rest go to five ordered Flows. setListener replaces both fields together, and a null
 * listener makes dispatch drop every snapshot.
 */
package download.dispatch;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.IFlowDirectly;

/**
 * @Description: 分发
 */
public class SnapshotDispatcher {

    /**
     * volatile, so a listener set on one thread is seen by the threads calling dispatch.
     */
    public volatile SnapshotListener listener;
    public volatile FlowDispatcher flowDispatcher;

    public static final class Holder {
        public static final SnapshotDispatcher INSTANCE = new SnapshotDispatcher();

        public static SnapshotDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static SnapshotDispatcher getInstance() {
        return Holder.getInstance();
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            // 无需排队，直接回调监听器
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else {
            if (flowDispatcher != null) {
                flowDispatcher.dispatch(snapshot);
            }
        }
    }

    /**
     * 添加监听器
     *
     * @param listener
     */
    public void setListener(SnapshotListener listener) {
        this.listener = listener;

        if (listener == null) {
            flowDispatcher = null;
        } else {
            // Each call builds a new dispatcher with five new single-thread executors.
            flowDispatcher = new FlowDispatcher(5, listener);
        }
    }


    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshotResult);
    }
}
