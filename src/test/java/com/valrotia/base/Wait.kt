package com.valrotia.base

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, its clock moved on by step each turn, until cond holds, and fails when it
 * still does not after timeoutMs of real time (the servers' answers arrive on other threads).
 */
fun waitFor(timeoutMs: Long = 10_000, step: Duration = Duration.ofMillis(5), cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
    assertTrue(cond())
}
