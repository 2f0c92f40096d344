/*
 * Draws a filled downward arrow sized to its bounds, rebuilding the Path only when the bounds
 * change size.
 */
package ui.loading;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowIndicatorDrawable extends BaseIndicatorDrawable {

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path;

    public ArrowIndicatorDrawable() {
        path = new Path();
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (cachedWidth != width || cachedHeight != height) {
            // Shaft width is 30/225 of the width, in integer math: 225 px wide gives 30, and 100
            // px gives 13.
            int arrowWidth = width * 30 / 225;
            // sinA equals cosA, so the head's edges run at 45 degrees. dx1 and dy1 offset each
            // edge so its thickness matches the shaft.
            float sinA = 0.70710676908493041992f;
            float cosA = sinA;
            float dy1 = arrowWidth * sinA;
            float dx1 = dy1;

            path.reset();

            // The outline starts at the bottom-centre tip, goes to the left middle, turns inward,
            // runs up the shaft's left edge to the top, crosses, and mirrors down the right side.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(dx1, height / 2f - dy1);
            // The shaft meets the head here. For a 225 × 225 bounds: 225 − 30/0.7071 − 15 ≈ 167.6.
            path.lineTo(width / 2f - arrowWidth / 2f, height - arrowWidth / cosA - arrowWidth / 2f);
            path.lineTo(width / 2f - arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, height - arrowWidth / cosA - arrowWidth / 2f);
            path.lineTo(width - dx1, height / 2f - dy1);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }


}
