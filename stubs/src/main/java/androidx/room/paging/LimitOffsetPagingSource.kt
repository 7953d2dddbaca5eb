// Stands in for room-paging's LimitOffsetPagingSource (androidx.room:room-paging is not served): pages
// a Room query by LIMIT/OFFSET (bound as parameters) and invalidates itself when one of its tables
// changes. The app's generated SearchHistoryPagingSource extends it.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        val limit = params.loadSize
        val argCount = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(argCount + 1, limit.toLong())
        query.bindLong(argCount + 2, offset.toLong())
        val rows = try {
            db.query(query, null).use { convertRows(it) }
        } finally {
            query.release()
        }
        // Unlike room-paging's LimitOffsetPagingSource, which also counts the query's rows, fills
        // itemsBefore and itemsAfter and supports jumping, this stub gives pages without counts,
        // so the pager never learns the list's total size.
        LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else maxOf(0, offset - limit),
            nextKey = if (rows.size < limit) null else offset + rows.size,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
