// Stand-in for the display helper of the common library's widget package (not in the tree):
// dp to pixel conversion.
package display;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
