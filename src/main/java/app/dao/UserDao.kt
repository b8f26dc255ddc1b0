/*
 * Keeps a single user row: reads take only the first row, and insert deletes everything before
 * writing the new user. getItem, deleteAll, insert, observeItems and getFlow fill in the ItemDao
 * contract, and observeItems joins the user to its country row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.appointment.UserDbDto
import app.appointment.UserWithCountryDbDto
import app.functional.Action
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserDao : ItemDao() {

    @Query("SELECT * FROM user LIMIT 1")
    abstract override suspend fun getItem(): UserDbDto?

    @Transaction
    @Query("DELETE FROM user")
    abstract suspend fun clearAll()

    override suspend fun deleteAll() = clearAll()

    // Replaces the stored user with the given one
    @Transaction
    override suspend fun insert(user: UserDbDto) {
        clearAll()
        transform(user)
    }

    /**
     * The inner join drops a user whose countryId is null or matches no country row. In that case
     * the result is null even when a user is stored.
     */
    @Transaction
    @Query("""SELECT 
        user.*, 
        c.id as cId, c.regionId as cRegionId, c.isShippable as cIsShippable,
        c.phoneCode as cPhoneCode, c.name as cName, c.code as cCode
        FROM user INNER JOIN country as c 
        WHERE user.countryId == c.id LIMIT 1""")
    abstract override suspend fun observeItems(): UserWithCountryDbDto?

    @Transaction
    @Query("SELECT * FROM user LIMIT 1")
    abstract override fun getFlow(): Flow<UserDbDto?>

}
