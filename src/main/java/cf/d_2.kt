package cf

import org.osmdroid.tileprovider.util.StorageUtils
import java.io.File

/** osmdroid's [StorageUtils] under its minified name: d(file) is isWritable(file). */
object d_2 {
    @JvmStatic
    fun d(file: File): Boolean = StorageUtils.isWritable(file)
}
