package t6

import android.content.Context
import androidx.room.Room
import com.dralador.tulatour.service.database.Db
import serviceprovider.ServiceProvider

/**
 * Builds the app's database, the factory MainActivity registers for Db.
 */
object a_2 {
    val b: (ServiceProvider) -> Db = { provider ->
        Room.databaseBuilder(provider[Context::class], Db::class.java, "db").build()
    }
}
