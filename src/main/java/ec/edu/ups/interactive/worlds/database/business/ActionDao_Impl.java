/*
 * Writes Action rows into the action table. insert opens a transaction and hands the model to an
 * insertion adapter, which binds its four fields into a prepared INSERT.
 */
package ec.edu.ups.interactive.worlds.database.business;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import ec.edu.ups.interactive.worlds.database.model.Action;

public class ActionDao_Impl implements ActionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAction;

  public ActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAction = new EntityInsertionAdapter<Action>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL so SQLite assigns the key of the new row; OR ABORT makes
        // a constraint violation throw.
        return "INSERT OR ABORT INTO `action`(`id`,`time`,`type`,`stageId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Action value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getStageId());
      }
    };
  }

  @Override
  public void insert(Action action) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAction.insert(action);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful has not run, endTransaction rolls the insert back, so an
      // insert that throws leaves no row.
      __db.endTransaction();
    }
  }
}
