/*
 * Binds a NetStatus into the net_status insert statement, which EntityInsertionAdapter compiles
 * once and reuses across inserts.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import kr.co.allabex.allabex.data.local.db.AllaBexDB;
import kr.co.allabex.allabex.data.model.NetStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetStatusInsertionAdapter extends EntityInsertionAdapter<NetStatus> {
  public NetStatusInsertionAdapter(AllaBexDB database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif turns a uid of 0 into NULL so AUTOINCREMENT assigns an id: uid 0 gets the next free
    // id, while uid 7 is stored as 7. OR ABORT makes a clash on an existing uid throw instead of
    // replacing the row.
    return "INSERT OR ABORT INTO `net_status` (`uid`,`net`,`date`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, NetStatus entity) {
    // Indices are 1-based and follow the column order in the INSERT.
    statement.bindLong(1, entity.getUid());
    statement.bindLong(2, entity.getNet());
    statement.bindLong(3, entity.getDate());
  }
}
