/*
 * Reads, inserts and clears rows of net_status; insert returns an RxJava Maybe of the new row id,
 * while the other two calls run synchronously.
 */
package kr.co.allabex.allabex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.rxjava3.core.Maybe
import java.util.ArrayList
import kr.co.allabex.allabex.data.model.NetStatus

@Dao
interface NetStatusDao {

    @Query("SELECT * FROM net_status")
    fun getAllStatus(): ArrayList<NetStatus>

    @Insert
    fun insert(netStatus: NetStatus): Maybe<Long>

    @Query("DELETE FROM net_status")
    fun deleteAllStatus()
}
