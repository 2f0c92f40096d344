// Stand-in for the display helper of the common library's widget package (not in the tree):
// dp to pixel conversion, as utilcode's SizeUtils does it.
package display;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return SizeUtils.dp2px(dp);
    }
}
