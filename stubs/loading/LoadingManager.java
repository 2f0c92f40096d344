// Stand-in for the loading-status library the common base screens use (a Gloading-style wrapper,
// not served by the registry): wraps an activity's content or a view and shows a loading, empty or
// error view over it, built by a global adapter.
package loading;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadingManager {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    public static boolean debug;
    public static Adapter defaultAdapter;
    public static LoadingManager defaultInstance;

    /**
     * Builds the view shown for a status; convertView is the view it returned last time, or null.
     */
    public interface Adapter {
        View getView(LoadingHelper helper, View convertView, int status);
    }

    public static void setDebug(boolean debug) {
        LoadingManager.debug = debug;
    }

    public static void setDefaultCallback(Adapter adapter) {
        defaultAdapter = adapter;
    }

    public static LoadingManager getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new LoadingManager();
        }
        return defaultInstance;
    }

    /**
     * Status views go over the activity's content frame.
     */
    public LoadingHelper wrap(Activity activity) {
        return new LoadingHelper(activity.findViewById(android.R.id.content));
    }

    /**
     * The view is put into a new frame, which takes its place and layout params in its parent.
     */
    public LoadingHelper wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(wrapper, index, params);
            } else {
                parent.addView(wrapper, index);
            }
        } else if (params != null) {
            wrapper.setLayoutParams(params);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new LoadingHelper(wrapper);
    }

    public static class LoadingHelper {
        public final ViewGroup wrapper;
        public Runnable retryTask;
        public View statusView;
        public int status = STATUS_CONTENT;
        public boolean paused;

        public LoadingHelper(ViewGroup wrapper) {
            this.wrapper = wrapper;
        }

        public LoadingHelper withRetry(Runnable retryTask) {
            this.retryTask = retryTask;
            return this;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public View getWrapper() {
            return wrapper;
        }

        public void showContent() {
            show(STATUS_CONTENT);
        }

        public void showLoading() {
            show(STATUS_LOADING);
        }

        public void showEmpty() {
            show(STATUS_EMPTY);
        }

        public void showError() {
            show(STATUS_ERROR);
        }

        /**
         * Hides a loading view for now; resume shows it again.
         */
        public void pause() {
            if (status == STATUS_LOADING) {
                showContent();
                paused = true;
            }
        }

        public void resume() {
            if (paused) {
                showLoading();
            }
        }

        /**
         * Ends loading: the content is shown and a paused load is dropped.
         */
        public void stop() {
            showContent();
        }

        public void show(int status) {
            if (debug) {
                Log.d("LoadingManager", "status " + this.status + " -> " + status);
            }
            this.status = status;
            paused = false;
            if (status == STATUS_CONTENT || defaultAdapter == null) {
                if (statusView != null) {
                    statusView.setVisibility(View.GONE);
                }
                return;
            }
            View view = defaultAdapter.getView(this, statusView, status);
            if (view != statusView && statusView != null) {
                wrapper.removeView(statusView);
            }
            if (view.getParent() == null) {
                wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.setVisibility(View.VISIBLE);
            view.bringToFront();
            statusView = view;
        }
    }
}
