package xe

import org.osmdroid.config.Configuration
import org.osmdroid.config.IConfigurationProvider

/** osmdroid's [Configuration] under its minified name: j() is getInstance(). */
object a_2 {
    @JvmStatic
    fun j(): IConfigurationProvider = Configuration.getInstance()
}
