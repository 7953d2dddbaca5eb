/*
 * Holds the reusable statement that removes a user's row for one keyword. Callers bind userId at
 * index 1 and keyword at index 2 before executing, and a NULL for either matches no row.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.SharedSQLiteStatement;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDeleteByUserAndKeywordStatement extends SharedSQLiteStatement {
  public SearchHistoryDeleteByUserAndKeywordStatement(AllaBexDB database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM search_history WHERE userId IS NOT NULL AND userId = ? AND keyword = ?";
    return query;
  }
}
