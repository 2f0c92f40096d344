package app.permission

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionRecordStoreTest {

    @Test
    fun keepsTheFirstDenialTimeOfEachPermission() {
        PermissionRecordStore.recordPermissionDenied(listOf("CAMERA", "STORAGE"))
        val first = PermissionRecordStore.getPermissionDeniedRecord()
        Thread.sleep(5)
        PermissionRecordStore.recordPermissionDenied(listOf("CAMERA", "LOCATION"))
        val second = PermissionRecordStore.getPermissionDeniedRecord()

        assertEquals(setOf("CAMERA", "STORAGE", "LOCATION"), second.keys)
        assertEquals(first["CAMERA"], second["CAMERA"])
    }
}
