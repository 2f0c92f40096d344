/*
 * Represents one line segment that draws itself on a Canvas and, as an Android Animation, fades
 * its Paint alpha linearly from startAlpha to endAlpha. startFade sets those bounds and starts the
 * animation. Each applyTransformation frame writes the new alpha into the paint that draw uses.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class FadingLine extends Animation{

    public final Paint paint = new Paint();
    public PointF midpoint;
    public PointF startPoint, endPoint;

    public float startAlpha = 1.0f, endAlpha = 0.4f;
    public float offset;
    public int index;

    public FadingLine(int index, PointF startPoint, PointF endPoint, int color, int width) {
        super();

        this.index = index;
        midpoint = new PointF((startPoint.x + endPoint.x)/2, (startPoint.y + endPoint.y)/2);
        // The endpoints are stored relative to the midpoint, so draw shows the line in its first
        // place only once the canvas is translated by midpoint; (0,0)-(10,4) gives midpoint (5,2)
        // and stored points (-5,-2) and (5,2).
        this.startPoint = new PointF(startPoint.x - midpoint.x, startPoint.y - midpoint.y);
        this.endPoint = new PointF(endPoint.x - midpoint.x, endPoint.y - midpoint.y);

        setColor(color);
        setStrokeWidth(width);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: with the defaults 1.0 and 0.4, interpolatedTime 0.5 gives 0.7,
        // which setAlpha turns into paint alpha 178.
        final float alpha = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
        setAlpha(alpha);
    }

    public void randomizeOffset(int range) {
        // Yields 1 to range inclusive: for range 10, nextInt returns 0..9, so offset is 10..1;
        // range must be positive or nextInt throws.
        offset = -new Random().nextInt(range) + range;
    }

    public void setAlpha(float alpha) {
        // The cast truncates toward zero, so 0.7 * 255 = 178.5 becomes 178.
        paint.setAlpha((int)(alpha * 255));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void startFade(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;

        start();
    }

}
