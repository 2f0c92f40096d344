package reflect

import model.TypeKey
import org.junit.Assert.assertEquals
import org.junit.Test

class HierarchyCollectorTest {
    interface Root
    interface Left : Root
    interface Right : Root
    open class Base : Left, Right
    class Child : Base()

    @Test
    fun collectsEachSupertypeOnceUnderTheGivenName() {
        val types = HierarchyCollector().collectTypes(TypeKey(Any::class.java, "tag"), Child())
        val expected = listOf(Child::class.java, Base::class.java, Left::class.java, Root::class.java,
            Right::class.java, Any::class.java).map { TypeKey(it, "tag") }
        assertEquals(expected, types)
    }
}
