/*
 * Checks that IconStorage writes image bytes into the station_icons folder under filesDir. It also
 * checks that a lookup by path resolves only files in that folder. A 4×4 PNG made with ImageIO
 * serves as the input.
 */
package unnamed

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconStorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun iconFromBytesLandsInStationIcons() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // saveIconBytes returns a nullable path; the !! fails the test when nothing was saved.
        val path = IconStorage.saveIconBytes(context, png)!!
        val file = File(path)
        // Comparing canonical files keeps symbolic links or relative segments in filesDir from
        // making the same folder look different.
        assertEquals(File(context.filesDir, "station_icons").canonicalFile, file.parentFile.canonicalFile)
        assertEquals(file.canonicalFile, IconStorage.getIconFileByName(context, path))
        // Lookups refuse files outside the folder or not named by a UUID.
        assertNull(IconStorage.getIconFileByName(context, File(context.filesDir, "x.jpg").path))
    }
}
