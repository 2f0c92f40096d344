/*
 * A base dialog that shows a loading text and closes itself. onCreate applies the dialog theme and
 * caches the context. onCreateView inflates the loading layout and keeps its text view for
 * subclasses. onViewCreated checks that a PayCallback was given through setListener; if not, it
 * shows a toast and dismisses after a delay. onResume dismisses the dialog whenever it is visible
 * on resume.
 */
package apache.rio.third.alipay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import apache.rio.third.R;

import alipay.PayCallback;

public class AliFragment extends DialogFragment {

    public static final String TAG = "AliFragment";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String FAILURE_MESSAGE = "操作失败，请安装支付宝客户端！";

    public TextView loadingText;

    public Context context;
    /**
     * Set through setListener before the dialog is shown; it lives only in this field, never in
     * the arguments bundle.
     */
    public PayCallback listener;

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThirdDialogTheme);
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_load, container, false);
        this.loadingText = (TextView) view.findViewById(R.id.tv_load);

        this.context = getContext();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the host
        // state has been saved.
        if (isVisible()) dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.listener == null) {
            Toast.makeText(getActivity(), "请设置回调监听方法", Toast.LENGTH_SHORT).show();
            dismissDelayed();
        }
    }

    /**
     * Needs the view to exist, because it posts on getView(); the dismiss then runs 500 ms later
     * on the view's message queue.
     */
    public void dismissDelayed() {
        new StringBuilder().append("onFailedDismiss() -- > ").append(new Exception(TAG));

        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 500);
    }
}
