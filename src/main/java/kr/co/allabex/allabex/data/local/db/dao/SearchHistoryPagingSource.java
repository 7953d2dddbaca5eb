/*
 * Turns each page of search_history rows into SearchHistory objects. The paging superclass runs
 * the source query with a limit and offset for each page and watches the given tables to
 * invalidate itself. convertRows maps each page's cursor to objects.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.allabex.allabex.data.model.SearchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryPagingSource extends LimitOffsetPagingSource<SearchHistory> {
  public SearchHistoryPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
    super(sourceQuery,db,tables);
  }

  @Override
  public List<SearchHistory> convertRows(final Cursor cursor) {
    // Column indices are looked up by name, so the mapping does not depend on the order in which
    // SELECT * returns columns; a missing column throws.
    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
    final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfIsCustomKeyword = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomKeyword");
    // Sized to the rows in this page's cursor, so an empty page yields an empty list.
    final ArrayList<SearchHistory> _result = new ArrayList<SearchHistory>(cursor.getCount());
    while(cursor.moveToNext()) {
      final SearchHistory _item;
      final String _tmpKeyword;
      // A SQL NULL keyword becomes a Java null instead of being read with getString.
      if (cursor.isNull(_cursorIndexOfKeyword)) {
        _tmpKeyword = null;
      } else {
        _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
      }
      final long _tmpDateInMillis;
      _tmpDateInMillis = cursor.getLong(_cursorIndexOfDateInMillis);
      final int _tmpUserId;
      _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
      final boolean _tmpIsCustomKeyword;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsCustomKeyword);
      // SQLite has no boolean type, so the flag is stored as an integer and any nonzero value
      // reads as true: 1 gives true and 0 gives false.
      _tmpIsCustomKeyword = _tmp != 0 ;
      _item = new SearchHistory(_tmpKeyword,_tmpDateInMillis,_tmpUserId,_tmpIsCustomKeyword);
      _result.add(_item);
    }
    return _result;
  }
}
