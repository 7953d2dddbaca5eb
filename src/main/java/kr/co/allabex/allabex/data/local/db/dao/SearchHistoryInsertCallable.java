/*
 * Performs one SearchHistory insert inside a transaction and returns the id reported by the
 * insertion adapter. SearchHistoryDao_Impl.insert runs it through CoroutinesRoom, whose own
 * transaction encloses this one.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import java.util.concurrent.Callable;

import kr.co.allabex.allabex.data.model.SearchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryInsertCallable implements Callable<Long> {
  public final SearchHistory history;

  public final SearchHistoryDao_Impl dao;

  public SearchHistoryInsertCallable(SearchHistoryDao_Impl dao, SearchHistory history) {
    this.dao = dao;
    this.history = history;
  }

  @Override
  public Long call() throws Exception {
    // If setTransactionSuccessful is not reached, endTransaction in finally rolls the insert back,
    // so a failed insert leaves no row.
    dao.database.beginTransaction();
    try {
      long _result = dao.insertionAdapter.insertAndReturnId(history);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
