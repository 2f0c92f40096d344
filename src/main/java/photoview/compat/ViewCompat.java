/*
 * Static helpers that take bits 8 to 15 of a packed int and post a Runnable for a view's next
 * animation frame; each plain entry point always forwards to one variant.
 */
package photoview.compat;

import android.annotation.TargetApi;
import android.view.View;

public class ViewCompat {
  public static final int JELLY_BEAN = 16;

  public static int getGreen(int paramInt) {
    return getGreenHoneycomb(paramInt);
  }

  // Bits 8-15 of the value
  @TargetApi(5)
  public static int getGreenLegacy(int paramInt) {
    return (0xFF00 & paramInt) >> 8;
  }

  @TargetApi(11)
  public static int getGreenHoneycomb(int paramInt) {
    // Example: 0x12345678 masked with 0xFF00 gives 0x5600, and shifting right by 8 gives 0x56.
    return (0xFF00 & paramInt) >> 8;
  }

  public static void postOnAnimation(View view, Runnable runnable) {
    postOnAnimationJellyBean(view, runnable);
  }

  @TargetApi(16)
  public static void postOnAnimationJellyBean(View view, Runnable runnable) {
    // Needs API level 16 at runtime; the annotation only silences the lint check and adds no
    // version guard.
    view.postOnAnimation(runnable);
  }
}
