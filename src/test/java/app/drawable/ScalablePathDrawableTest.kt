package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScalablePathDrawableTest {

    @Test
    fun pathsScaleToTheNewBoundsAndDrawFromTheirOrigin() {
        val drawable = ScalablePathDrawable()
        drawable.setColors(Color.RED)
        assertTrue(drawable.setPathData("M2,4 L26,4 L26,28 L2,28 Z"))
        assertEquals(Rect(0, 0, 24, 24), drawable.bounds)

        drawable.setBounds(0, 0, 48, 48)
        assertEquals(listOf(4, 8, 48, 48), listOf(drawable.offsetX, drawable.offsetY, drawable.width, drawable.height))

        val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(0, 0))
        assertEquals(Color.RED, bitmap.getPixel(47, 47))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(49, 49))

        drawable.setBounds(0, 0, 12, 12)    // scaled from the parsed paths, not the last scale
        assertEquals(listOf(1, 2, 12, 12), listOf(drawable.offsetX, drawable.offsetY, drawable.width, drawable.height))
    }
}
