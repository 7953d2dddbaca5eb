/*
 * Stores and deletes per-user search keywords in search_history, and pages a user's history newest
 * first.
 */
package kr.co.allabex.allabex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kr.co.allabex.allabex.data.model.SearchHistory

@Dao
interface SearchHistoryDao {

    /**
     * A row clashing on a key is deleted and replaced; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: SearchHistory): Long

    /**
     * As in every query here, a null userId matches no rows, since userId = NULL is never true;
     * rows exactly at the threshold stay.
     */
    @Query("DELETE FROM search_history WHERE userId IS NOT NULL AND userId = :userId AND dateInMillis < :dateThreshold")
    suspend fun deleteBeforeDate(userId: Int?, dateThreshold: Long)

    @Query("DELETE FROM search_history WHERE userId IS NOT NULL AND userId = :userId AND keyword = :keyword")
    suspend fun deleteByKeyword(userId: Int?, keyword: String)

    @Query("DELETE FROM search_history WHERE userId IS NOT NULL AND userId = :userId")
    suspend fun deleteAllByUser(userId: Int?)

    @Query("SELECT * FROM search_history WHERE userId IS NOT NULL AND userId = :userId ORDER BY dateInMillis DESC")
    fun getAllByUser(userId: Int?): SearchHistoryPagingSource
}
