/*
 * Room entity holding one search keyword per row, keyed by the keyword alone, so a repeated
 * keyword targets the same row even for another userId.
 */
package kr.co.allabex.allabex.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")  //table 이름 지정
data class SearchHistory(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "keyword")
    val keyword : String,

    @ColumnInfo(name = "dateInMillis")
    val dateInMillis : Long,

    @ColumnInfo(name = "userId")
    val userId : Int,

    @ColumnInfo(name = "isCustomKeyword")
    val isCustomKeyword : Boolean
)
