/*
 * Base dialog for the WeChat login, pay and share dialogs. It applies the dialog theme and
 * inflates a one-message loading layout. In onViewCreated it either builds and registers the SDK
 * API with the app id from resources or, when no callback was set, shows a toast and closes after
 * a delay. Subclasses call super.onViewCreated first and send their request only when wxApi is
 * non-null, so a missing callback means nothing is sent. The dialog closes through dismissDelayed
 * on failures and through onResume otherwise.
 */
package apache.rio.third.wx.fragment;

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

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import callback.WxCallback;

public class WxFragment extends DialogFragment {

    public static final String FRAGMENT_TAG = "WxFragment";

    public static final String EXTRA_DATA_KEY = "EXTRA_DATA";
    public static final String MSG_WECHAT_NOT_INSTALLED = "操作失败，请安装微信客户端！";

    public TextView messageView;

    /**
     * Set only through the subclasses' setters, never from the arguments bundle, so an instance
     * built without the setter takes the toast path in onViewCreated.
     */
    public WxCallback callback;

    public IWXAPI wxApi;

    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog and its view are created, for the theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.ThirdDialogTheme);
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_load, container, false);
        messageView = view.findViewById(R.id.tv_load);
        context = getContext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isVisible = isVisible();
        // Dismisses on any resume where isVisible() is true, without waiting for a result;
        // dismissAllowingStateLoss does not throw if the state has already been saved.
        if (isVisible) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback == null) {
            Toast.makeText(getActivity(), "请设置回调监听方法", Toast.LENGTH_SHORT).show();
            dismissDelayed();
        } else {
            wxApi = WXAPIFactory.createWXAPI(getActivity(), getResources().getString(R.string.WxAppId), true);
            wxApi.registerApp(getResources().getString(R.string.WxAppId));
        }
    }

    public void dismissDelayed() {
        // getView() must be non-null, which holds when this is called from onViewCreated or later;
        // the dismiss runs 500 ms later on the view's handler.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        },500);
    }

}
