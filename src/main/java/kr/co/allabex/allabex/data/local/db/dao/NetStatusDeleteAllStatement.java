/*
 * Supplies the unconditional DELETE of every net_status row as a compiled statement that callers
 * acquire, execute and release through SharedSQLiteStatement, so it is compiled once and reused.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.SharedSQLiteStatement;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetStatusDeleteAllStatement extends SharedSQLiteStatement {
  public NetStatusDeleteAllStatement(AllaBexDB database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM net_status";
    return query;
  }
}
