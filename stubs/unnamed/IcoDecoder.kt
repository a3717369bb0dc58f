// Stand-in for the .ico decoder: the platform's image decoder reads the ICO format itself.
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object IcoDecoder {
    @JvmStatic fun decode(data: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)
}
