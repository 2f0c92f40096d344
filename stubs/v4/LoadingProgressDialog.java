// Stand-in for the loading dialog of the maker's widget library (not in the tree): a dialog
// holding an indeterminate progress spinner.
package v4;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
    }
}
