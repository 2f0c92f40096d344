/*
 * Wraps an Activity so its status bar color and light or dark icon mode can be set through helper
 * calls, and picks black or white to contrast with a given color. Build it with create(), since
 * every method uses the stored activity.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;

import statusbarutils.StatusBarUtils;

/**
 * 状态栏颜色设置
 */
public class StatusBarBuilder {
  public Activity activity;

  public static StatusBarBuilder create(Activity activity) {
    StatusBarBuilder builder = new StatusBarBuilder();
    builder.activity = activity;
    return builder;
  }

  public StatusBarBuilder setColor(int color) {
    StatusBarUtils.setStatusBarColor(activity, color);
    return this;
  }

  public void setLightStatusBar(boolean lightStatusBar) {
    StatusBarUtils.setLightStatusBar(activity, lightStatusBar);
  }

  public int contrastColor(int color) {
    // Only reports the contrasting color: light inputs give black, others white, and nothing on
    // the window changes.
    return StatusBarUtils.isLightColor(color) ? Color.BLACK : Color.WHITE;
  }

  /**
   * 自动选择颜色，并且让状态栏的文字图标处于可见状态
   * @return 选中的合适的颜色
   */
  public int applyContrastColor(int color) {
    // A light color switches the bar to light mode and returns black; any other color switches to
    // dark mode and returns white.
    if (StatusBarUtils.isLightColor(color)) {
      StatusBarUtils.setLightStatusBar(activity, true);
      return Color.BLACK;
    } else {
      StatusBarUtils.setLightStatusBar(activity, false);
      return Color.WHITE;
    }
  }
}
