/*
 * Reads and writes net_status rows for the NetStatus model. insert wraps NetStatusInsertCallable
 * in an RxJava Maybe, so the write happens only on subscription. deleteAllStatus and getAllStatus
 * run synchronously on the calling thread. All three work through the database and the reusable
 * statements held in the fields.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;

import java.util.ArrayList;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;
import kr.co.allabex.allabex.data.model.NetStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetStatusDao_Impl implements NetStatusDao {
  // Exposed so NetStatusInsertCallable can open transactions on it and reach the insertion
  // adapter.
  public final RoomDatabase database;

  public final NetStatusInsertionAdapter insertionAdapter;

  public final NetStatusDeleteAllStatement deleteAllStatement;

  public NetStatusDao_Impl(AllaBexDB database) {
    this.database = database;
    this.insertionAdapter = new NetStatusInsertionAdapter(database);
    this.deleteAllStatement = new NetStatusDeleteAllStatement(database);
  }

  @Override
  public MaybeFromCallable<Long> insert(NetStatus status) {
    return new MaybeFromCallable<>(new NetStatusInsertCallable(this, status));
  }

  @Override
  public void deleteAllStatus() {
    // Throws if the current thread is inside a suspending transaction, where this blocking call is
    // not allowed.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The shared statement is released only after the transaction ends, so the next caller can
      // reuse the compiled DELETE.
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public ArrayList<NetStatus> getAllStatus() {
    final String _sql = "SELECT * FROM net_status";
    // The argument count is zero because the query has no placeholders; the pooled query object is
    // released in finally so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Capacity comes from the row count, and an empty table gives an empty list rather than
      // null; with no ORDER BY, rows come back in whatever order SQLite yields.
      final ArrayList<NetStatus> _result = new ArrayList<NetStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NetStatus _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpNet;
        _tmpNet = _cursor.getInt(_cursorIndexOfNet);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new NetStatus(_tmpUid,_tmpNet,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
