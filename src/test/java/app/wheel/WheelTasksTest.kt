package app.wheel

import android.os.Looper
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WheelTasksTest {

    /** Runs the inertia task to its end, then lets the handler snap the wheel and select. */
    private fun flingAndSettle(wheel: WheelView, velocity: Float, item: Int) {
        val task = SmoothScrollTask(wheel, velocity)
        do task.run() while (Math.abs(task.velocity) > 20f)
        task.run()
        val deadline = System.currentTimeMillis() + 5000
        while (wheel.currentItem != item && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun flingDecaysThenSnapsToTheNearestItem() {
        val wheel = WheelView(RuntimeEnvironment.getApplication(), 10, 50f, false, 0)
        flingAndSettle(wheel, -1000f, 5)    // inertia moves 235 px; 35 past item 4 snaps on to item 5
        assertEquals(5, wheel.currentItem)
        assertEquals(250f, wheel.totalScrollY, 1f)    // the snap stops within a pixel
    }

    @Test
    fun flingStopsAtTheLastItemUnlessTheWheelLoops() {
        val wheel = WheelView(RuntimeEnvironment.getApplication(), 10, 50f, false, 0)
        flingAndSettle(wheel, -3000f, 9)
        assertEquals(9, wheel.currentItem)
        assertEquals(450f, wheel.totalScrollY, 1f)

        val looping = WheelView(RuntimeEnvironment.getApplication(), 10, 50f, true, 3)
        flingAndSettle(looping, -3000f, 2)    // clamped to -2000: 970 px, snapped to 950 = 19 items on
        assertEquals(2, looping.currentItem)
        assertEquals(950f, looping.totalScrollY, 1f)
    }
}
