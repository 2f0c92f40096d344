// Stand-in for the message dialog of the maker's widget library (not in the tree): a dialog
// showing one line of text.
package v4;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public class MessageDialog extends Dialog {

    public final TextView messageView;

    public MessageDialog(Activity activity) {
        super(activity);
        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        setContentView(messageView);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
