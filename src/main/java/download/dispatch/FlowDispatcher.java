/*
 * Routes download snapshots onto a fixed set of single-thread Flows, so snapshots of one task id
 * are handled in order on one thread. dispatch looks for the Flow already holding the id,
 * otherwise takes an empty Flow or the least loaded one, then records the id and queues the
 * snapshot. Each Flow's task removes one copy of the id after the listener returns. The taskIds
 * lists are shared across threads and guarded by locking on flows.
 */
package download.dispatch;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

/**
 * @Description: 根据多个Flow去分发下载监听事件的回调的
 */
public class FlowDispatcher {
    public final List<Flow> flows;
    public final SnapshotDispatcher.SnapshotListener listener;

    public FlowDispatcher(int flowCount, SnapshotDispatcher.SnapshotListener listener) {
        this.listener = listener;
        flows = new ArrayList<>();

        for (int i = 0; i < flowCount; i++) {
            flows.add(new Flow(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        Flow flow = null;
        try {
            synchronized (flows) {
                int id = snapshot.getId();

                for (Flow item : flows) {
                    if (item.getTaskIds().contains(id)) {
                        flow = item;
                        break;
                    }
                }

                if (flow == null) {
                    // Zero means no candidate yet, and an empty Flow is taken at once. Flows with
                    // sizes 2, 1 and 3 lead to the second Flow being picked.
                    int leastOccupied = 0;
                    for (Flow item : flows) {
                        if (item.getTaskIds().size() <= 0) {
                            flow = item;
                            break;
                        } else {
                            if (leastOccupied == 0 || item.getTaskIds().size() < leastOccupied) {
                                leastOccupied = item.getTaskIds().size();
                                flow = item;
                            }
                        }
                    }
                }

                // The id is added once per queued snapshot, so a Flow's list counts its pending
                // snapshots and the id stays routed there until the last one runs.
                flow.addTaskId(id);
            }
        } finally {
            // Queued outside the lock. The single thread's queue order keeps snapshots with the
            // same id in order.
            flow.dispatchAndRemove(snapshot);
        }
    }

    /**
     * 单线程执行的分发通道
     */
    public class Flow {
        public final Executor executor;
        public final List<Integer> taskIds;

        public Flow(int number) {
            this.taskIds = new ArrayList<>();
            // One thread per Flow gives each Flow strictly sequential delivery.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + number);
        }

        public void addTaskId(int taskId) {
            this.taskIds.add(taskId);
        }

        public void dispatchAndRemove(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onSnapshot(snapshot);
                    synchronized (flows) {
                        // Integer.valueOf makes this a removal by value, of one occurrence, not a
                        // removal by index.
                        taskIds.remove(Integer.valueOf(snapshot.getId()));
                    }
                }
            });
        }

        List getTaskIds() {
            return taskIds;
        }
    }
}
