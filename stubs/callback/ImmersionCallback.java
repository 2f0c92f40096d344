// Stand-in for the global status-view adapter that RootApplication gives the loading library (its
// source is not in the tree): a centred text per status, with a tap on the error view running the
// retry task.
package callback;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import loading.LoadingManager;

public class ImmersionCallback implements LoadingManager.Adapter {

    @Override
    public View getView(LoadingManager.LoadingHelper helper, View convertView, int status) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(helper.wrapper.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(null);
        if (status == LoadingManager.STATUS_LOADING) {
            view.setText("加载中...");
        } else if (status == LoadingManager.STATUS_EMPTY) {
            view.setText("暂无数据");
        } else {
            view.setText("加载失败，点击重试");
            view.setOnClickListener(v -> {
                if (helper.getRetryTask() != null) {
                    helper.getRetryTask().run();
                }
            });
        }
        return view;
    }
}
