/*
 * Holds the reusable statement that clears all search history for the one user id bound at index
 * 1. A NULL binding matches no row because of the equality test.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.SharedSQLiteStatement;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDeleteByUserStatement extends SharedSQLiteStatement {
  public SearchHistoryDeleteByUserStatement(AllaBexDB database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM search_history WHERE userId IS NOT NULL AND userId = ?";
    return query;
  }
}
