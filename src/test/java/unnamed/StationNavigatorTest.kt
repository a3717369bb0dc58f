/*
 * Checks StationNavigator.next and previous, which pick a neighbour in a list by stream URL. They
 * wrap at both ends and fall back to the first station when the URL is null or not in the list. An
 * empty list gives null.
 */
package unnamed

import com.galnevia.data.RadioStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StationNavigatorTest {
    private val stations = listOf("a", "b", "c").map { RadioStation(name = it, streamUrl = "http://s/$it") }

    @Test
    fun nextAndPreviousGoRoundTheListAndStartFromTheFirstForAnUnknownStation() {
        assertEquals("b", StationNavigator.next(stations, "http://s/a")?.name)
        // From the last station c, next wraps to a; from the first station a, previous wraps to c.
        assertEquals("a", StationNavigator.next(stations, "http://s/c")?.name)
        assertEquals("c", StationNavigator.previous(stations, "http://s/a")?.name)
        // An unknown URL gives the first station even when going backwards.
        assertEquals("a", StationNavigator.previous(stations, "http://s/gone")?.name)
        assertEquals("a", StationNavigator.next(stations, null)?.name)
        assertNull(StationNavigator.next(emptyList(), "http://s/a"))
    }
}
