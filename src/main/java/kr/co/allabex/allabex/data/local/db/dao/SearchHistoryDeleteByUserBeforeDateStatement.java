/*
 * Holds the reusable statement that deletes a user's search entries dated strictly before a
 * cutoff. Index 1 takes the user id and index 2 the cutoff, in the same units as dateInMillis.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.SharedSQLiteStatement;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDeleteByUserBeforeDateStatement extends SharedSQLiteStatement {
  public SearchHistoryDeleteByUserBeforeDateStatement(AllaBexDB database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM search_history WHERE userId IS NOT NULL AND userId = ? AND dateInMillis < ?";
    return query;
  }
}
