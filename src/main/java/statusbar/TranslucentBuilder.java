/*
 * Fluent wrapper around one Activity that makes its status bar translucent or transparent,
 * switches light or dark icon mode and chooses a contrasting color. create() must set the activity
 * first; translucentStatusBar and transparent return the builder for chaining, while
 * setLightStatusBar and applyContrastColor end the chain.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import statusbarutils.StatusBarUtils;

public class TranslucentBuilder {
  public Activity activity;

  public static TranslucentBuilder create(Activity activity) {
    TranslucentBuilder builder = new TranslucentBuilder();
    builder.activity = activity;
    return builder;
  }

  /**
   * Makes the status bar translucent, so that the activity
   * is laid out behind it
   */
  public TranslucentBuilder translucentStatusBar() {
    Window window = activity.getWindow();
    // Passing the same flag as value and mask turns on only that flag and leaves the others
    // unchanged.
    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    return this;
  }

  public TranslucentBuilder transparent() {
    StatusBarUtils.setTransparent(activity);
    return this;
  }

  public void setLightStatusBar(boolean lightStatusBar) {
    StatusBarUtils.setLightStatusBar(activity, lightStatusBar);
  }

  /**
   * 自动选择颜色，并且让状态栏的文字图标处于可见状态
   * @return 选中的合适的颜色
   */
  public int applyContrastColor(int color) {
    // A light color switches the bar to light mode and returns black, so content in the returned
    // color contrasts with it; any other color selects dark mode and white.
    if (StatusBarUtils.isLightColor(color)) {
      StatusBarUtils.setLightStatusBar(activity, true);
      return Color.BLACK;
    } else {
      StatusBarUtils.setLightStatusBar(activity, false);
      return Color.WHITE;
    }
  }
}
