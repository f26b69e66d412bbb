package v3

import androidx.room.RoomDatabase

/**
 * Room's RoomDatabase under the name the DAO files use; c, n and j hand on to its transaction calls.
 */
abstract class n_2 : RoomDatabase() {
    fun c() = beginTransaction()

    fun n() = setTransactionSuccessful()

    fun j() = endTransaction()
}
