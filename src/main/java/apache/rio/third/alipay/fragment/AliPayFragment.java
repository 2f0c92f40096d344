/*
 * Adds a payment step to the loading dialog. Both static factories put the data string in the
 * arguments under EXTRA_DATA, attach the callback and show the dialog, tagged TAG2, through a
 * fragment's child manager or an activity's support manager. When the view is created, the base
 * listener check runs first and the loading text is set. The data is then read back, and a PayTask
 * holding the activity, data and callback is submitted to the shared TaskManager executor.
 */
package apache.rio.third.alipay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import apache.rio.third.R;

import alipay.PayCallback;
import pay.PayTask;

import annotations.meta.Decrypt;

import task.TaskManager;

public class AliPayFragment extends AliFragment {

    public static final String TAG2 = "AliPayFragment";
    public String data;

    public static AliPayFragment showFromFragment(
            @Decrypt Fragment fragment,
            @Decrypt String data,
            PayCallback listener) {

        AliPayFragment fragment2 = new AliPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, data);
        fragment2.setArguments(bundle);
        // The listener is kept only in a field. A copy that the system rebuilds from its arguments
        // has no listener, so the base check dismisses it and no task starts.
        fragment2.setListener(listener);
        fragment2.show(fragment.getChildFragmentManager(), TAG2);
        return fragment2;
    }

    public static AliPayFragment showFromActivity(
            @Decrypt FragmentActivity activity,
            @Decrypt String data,
            PayCallback listener) {

        AliPayFragment fragment2 = new AliPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, data);
        fragment2.setArguments(bundle);
        fragment2.setListener(listener);
        fragment2.show(activity.getSupportFragmentManager(), TAG2);
        return fragment2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated has already run the listener check. The pay task below does not start
        // when that check fails.
        loadingText.setText(getResources().getString(R.string.desc_pay));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // data stays null when no arguments were set, and PayTask then receives null.
            data = bundle.getString(EXTRA_DATA);
        }

        if (listener == null) {
            return;
        }
        PayTask task = new PayTask(getActivity(), data, listener);
        TaskManager.getInstance().getExecutor().execute(task);
    }
}
