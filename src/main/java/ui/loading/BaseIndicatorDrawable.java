/*
 * Base for the loading indicators: one shared Paint, filled and antialiased, defaulting to opaque
 * gray, that subclasses draw with.
 */
package ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public abstract class BaseIndicatorDrawable extends Drawable {

    public Paint paint;

    public BaseIndicatorDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(@ColorInt int color) {
        // A color int includes alpha, so this replaces any value set earlier through setAlpha.
        paint.setColor(color);
    }



    @Override
    public int getOpacity() {
        // Reported as translucent whatever the current color.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }



    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }


}
