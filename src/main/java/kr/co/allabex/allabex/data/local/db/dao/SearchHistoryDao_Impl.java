/*
 * Reads and writes search_history rows scoped to a user id. The insert method and the three delete
 * methods return through CoroutinesRoom.execute, which runs their Callable as a suspending call
 * inside a transaction. Each delete borrows one of the shared statements held in the fields, binds
 * its arguments and releases the statement afterward. getAllByUser does not query at once: it
 * binds the user id into a query and hands it to a paging source, which loads pages and
 * invalidates itself when search_history changes.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;
import kr.co.allabex.allabex.data.model.SearchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  // Shared with SearchHistoryInsertCallable, which opens its transaction on it.
  public final RoomDatabase database;

  public final SearchHistoryInsertionAdapter insertionAdapter;

  // Each of the three statements is compiled once per DAO and reused across calls through acquire
  // and release.
  public final SearchHistoryDeleteByUserStatement deleteByUserStatement;

  public final SearchHistoryDeleteByUserBeforeDateStatement deleteByUserBeforeDateStatement;

  public final SearchHistoryDeleteByUserAndKeywordStatement deleteByUserAndKeywordStatement;

  public SearchHistoryDao_Impl(AllaBexDB database) {
    this.database = database;
    this.insertionAdapter = new SearchHistoryInsertionAdapter(database);
    this.deleteByUserStatement = new SearchHistoryDeleteByUserStatement(database);
    this.deleteByUserBeforeDateStatement = new SearchHistoryDeleteByUserBeforeDateStatement(database);
    this.deleteByUserAndKeywordStatement = new SearchHistoryDeleteByUserAndKeywordStatement(database);
  }

  @Override
  public Object insert(final SearchHistory history, Continuation<? super Long> continuation) {
    // true requests a transaction, and the callable opens its own inner one inside it; the
    // suspending result is the new row id.
    return CoroutinesRoom.execute(database, true, new SearchHistoryInsertCallable(this, history), continuation);
  }

  @Override
  public SearchHistoryPagingSource getAllByUser(Integer userId) {
    // A null userId is bound as NULL, and userId = NULL is never true in SQL, so that case pages
    // through no rows; newest entries come first through dateInMillis DESC.
    final String _sql = "SELECT * FROM search_history WHERE userId IS NOT NULL AND userId = ? ORDER BY dateInMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, userId);
    }
    // Passing the table name lets the source be invalidated when search_history is written, so the
    // list refreshes after inserts or deletes.
    return new SearchHistoryPagingSource(_statement, database, "search_history");
  }

  @Override
  public Object deleteAllByUser(final Integer userId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholder 1 is the user id, and it is bound before the transaction opens.
        final SupportSQLiteStatement _stmt = SearchHistoryDao_Impl.this.deleteByUserStatement.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, userId);
        }
        SearchHistoryDao_Impl.this.database.beginTransaction();
        try {
          // Removes every row for the user; with a null id nothing matches and nothing is deleted.
          _stmt.executeUpdateDelete();
          SearchHistoryDao_Impl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          SearchHistoryDao_Impl.this.database.endTransaction();
          // Released after endTransaction in finally, so the statement returns to the pool even
          // when the delete throws.
          SearchHistoryDao_Impl.this.deleteByUserStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByKeyword(final Integer userId, final String keyword,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholders follow the query order, 1 for userId and 2 for keyword; a null on either
        // side matches no row.
        final SupportSQLiteStatement _stmt = SearchHistoryDao_Impl.this.deleteByUserAndKeywordStatement.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, userId);
        }
        if (keyword == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, keyword);
        }
        SearchHistoryDao_Impl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          SearchHistoryDao_Impl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          SearchHistoryDao_Impl.this.database.endTransaction();
          SearchHistoryDao_Impl.this.deleteByUserAndKeywordStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBeforeDate(final Integer userId, final long dateInMillis,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Deletes rows strictly older than the cutoff: with dateInMillis 1000, a row at 999 is
        // removed and a row at 1000 stays.
        final SupportSQLiteStatement _stmt = SearchHistoryDao_Impl.this.deleteByUserBeforeDateStatement.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, userId);
        }
        // The cutoff is a primitive long, so unlike the user id it needs no null branch.
        _stmt.bindLong(2, dateInMillis);
        SearchHistoryDao_Impl.this.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          SearchHistoryDao_Impl.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          SearchHistoryDao_Impl.this.database.endTransaction();
          SearchHistoryDao_Impl.this.deleteByUserBeforeDateStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}
