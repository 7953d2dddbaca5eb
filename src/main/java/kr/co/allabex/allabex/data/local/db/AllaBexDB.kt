/*
 * Room database over the NetStatus and SearchHistory tables; Room implements each abstract getter
 * to return that table's DAO.
 */
package kr.co.allabex.allabex.data.local.db

import _COROUTINE.a
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kr.co.allabex.allabex.data.local.db.dao.NetStatusDao
import kr.co.allabex.allabex.data.local.db.dao.SearchHistoryDao
import kr.co.allabex.allabex.data.model.NetStatus
import kr.co.allabex.allabex.data.model.SearchHistory

/**
 * Raising version after a schema change needs a matching Migration, like
 * DbMigrations.migration3To4, for existing installs to open.
 */
@Database(entities = [NetStatus::class, SearchHistory::class], version = 4)
@TypeConverters(a::class)
abstract class AllaBexDB : RoomDatabase() {

    abstract fun getNetStatusDao(): NetStatusDao

    abstract fun getSearchHistoryDao(): SearchHistoryDao
}
