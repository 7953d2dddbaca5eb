package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;
import kr.co.allabex.allabex.data.model.SearchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryInsertionAdapter extends EntityInsertionAdapter<SearchHistory> {
  public SearchHistoryInsertionAdapter(AllaBexDB database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // REPLACE works on the keyword key. Saving "abc" for user 1 and then for user 2 leaves one
    // row, holding the second call's values.
    return "INSERT OR REPLACE INTO `search_history` (`keyword`,`dateInMillis`,`userId`,`isCustomKeyword`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SearchHistory entity) {
    if (entity.getKeyword() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getKeyword());
    }
    statement.bindLong(2, entity.getDateInMillis());
    statement.bindLong(3, entity.getUserId());
    // The boolean is stored as 1 or 0, and readers treat any nonzero value as true.
    final int _tmp = entity.isCustomKeyword() ? 1 : 0;
    statement.bindLong(4, _tmp);
  }
}
