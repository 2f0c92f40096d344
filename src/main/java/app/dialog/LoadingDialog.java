package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvilor.net.R;

/**
 * The network layer's loading dialog: a spinner with an optional message (layout load_view).
 */
public class LoadingDialog extends Dialog {
    private CharSequence message;
    private TextView tipTextView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_view);
        tipTextView = findViewById(R.id.tipTextView);
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (tipTextView != null) {
            tipTextView.setText(message);
            tipTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
