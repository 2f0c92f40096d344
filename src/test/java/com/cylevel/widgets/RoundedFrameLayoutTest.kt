package com.cylevel.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedFrameLayoutTest {

    @Test
    fun cornersTakeTheirOwnRadiusElseTheSharedOne() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.radius, "40px")
            .addAttribute(R.attr.topLeftRadius, "0px")
            .build()
        val layout = RoundedFrameLayout(RuntimeEnvironment.getApplication(), attrs)
        layout.addView(View(layout.context).apply { setBackgroundColor(Color.RED) }, MATCH_PARENT, MATCH_PARENT)
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))

        assertEquals(Color.RED, bitmap.getPixel(0, 0))          // topLeftRadius = 0: square corner
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(99, 0))  // the shared 40px radius
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 99))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
    }

    @Test
    fun handWrittenIdsReachThePackagedResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(cn.itheme.tech.R.string.app_name),
            context.getString(com.melririx.mymain.R.string.app_name))
    }
}
