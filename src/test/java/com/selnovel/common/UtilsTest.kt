package com.selnovel.common

import android.view.View
import com.selnovel.common.utils.AppLogger
import com.selnovel.common.utils.NetworkUtil
import com.selnovel.common.view.HorizontalViewContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun isFastClickRefusesASecondClickWithinItsWindow() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(NetworkUtil.MIN_CLICK_INTERVAL))
        assertFalse(NetworkUtil.isFastClick())
        assertTrue(NetworkUtil.isFastClick())
        ShadowSystemClock.advanceBy(Duration.ofMillis(NetworkUtil.MIN_CLICK_INTERVAL))
        assertFalse(NetworkUtil.isFastClick())
    }

    @Test
    fun builderKeepsScrollAndCancelApartAndMeasuresWithoutACount() {
        val container = HorizontalViewContainer.Builder(context)
            .setAdapter { View(context) }
            .setCancelable(true)
            .setScrollEnabled(false)
            .setMaxVisibleCount(2)
            .build() as HorizontalViewContainer<String>
        listOf("a", "b", "c").forEach { container.addItem(it) }
        assertEquals(2, container.cellCount)
        assertTrue(container.cancelVisible)
        assertFalse(container.scrollView.isEnabled)

        val plain = HorizontalViewContainer.Builder(context).setCancelable(false).build()
        assertEquals(View.GONE, plain.cancelView.visibility)
        plain.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0)
    }

    @Test
    fun fileLoggerWritesTheFormattedLine() {
        AppLogger.initWithOptions(false, true, context)
        AppLogger.error("boom %d", 7)
        val dir = File(context.getDir(AppLogger.TAG, 0), AppLogger.TAG)
        var text = ""
        for (i in 0 until 100) {
            text = dir.listFiles()?.joinToString { it.readText() } ?: ""
            if (text.contains("boom 7")) break
            Thread.sleep(20)
        }
        assertTrue(text, text.contains("boom 7"))
    }
}
