package download.dispatch

import com.liulishuo.filedownloader.message.MessageSnapshotTaker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SnapshotDispatcherTest {

    @Test
    fun flowDirectlySnapshotsSkipTheFlowsOthersKeepTheirOrder() {
        val testThread = Thread.currentThread()
        val seen = LinkedBlockingQueue<String>()
        val dispatcher = SnapshotDispatcher()
        dispatcher.setListener { seen.add("${it.id} ${it.status} ${Thread.currentThread() === testThread}") }

        dispatcher.dispatch(MessageSnapshotTaker.catchWarn(1, 0, 10, true))
        assertEquals("1 -4 true", seen.poll())

        dispatcher.dispatch(MessageSnapshotTaker.catchWarn(2, 0, 10, false))
        dispatcher.dispatch(MessageSnapshotTaker.catchException(2, 5, IOException()))
        assertEquals("2 -4 false", seen.poll(5, TimeUnit.SECONDS))
        assertEquals("2 -1 false", seen.poll(5, TimeUnit.SECONDS))
    }
}
