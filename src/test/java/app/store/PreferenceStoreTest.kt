package app.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @Test
    fun countsAppStartsAndKeepsThePolicyConsent() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0, PreferenceStore.getAppStartTimes2(context))
        PreferenceStore.increaseAppStartTimes(context)
        PreferenceStore.increaseAppStartTimes(context)
        assertEquals(2, PreferenceStore.getAppStartTimes2(context))

        assertFalse(PreferenceStore.isPolicyAgreed(context))
        PreferenceStore.setPolicyAgreed(context, true)
        assertTrue(PreferenceStore.isPolicyAgreed(context))
    }
}
