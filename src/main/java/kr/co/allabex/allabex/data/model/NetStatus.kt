/*
 * Room entity for table net_status. Each row stores an Int net value and a Long date, and uid is
 * generated automatically on insert.
 */
package kr.co.allabex.allabex.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

@Entity(tableName = "net_status")
data class NetStatus(

    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,

    @ColumnInfo(name = "net")
    val net : Int,

    @ColumnInfo(name = "date")
    @Expose val date : Long
)
