/*
 * Runs one NetStatus insert inside a transaction and returns the new row id.
 * NetStatusDao_Impl.insert wraps it in a Maybe, so call runs at subscription time.
 */
package kr.co.allabex.allabex.data.local.db.dao;

import java.util.concurrent.Callable;

import kr.co.allabex.allabex.data.model.NetStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetStatusInsertCallable implements Callable<Long> {
  public final NetStatus status;

  public final NetStatusDao_Impl dao;

  public NetStatusInsertCallable(NetStatusDao_Impl dao, NetStatus status) {
    this.dao = dao;
    this.status = status;
  }

  @Override
  public Long call() throws Exception {
    // endTransaction in finally rolls the insert back if it throws, because
    // setTransactionSuccessful is then never reached.
    this.dao.database.beginTransaction();
    try {
      long _result = dao.insertionAdapter.insertAndReturnId(status);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
