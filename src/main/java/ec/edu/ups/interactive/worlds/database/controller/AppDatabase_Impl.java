/*
 * Supplies the concrete database behind AppDatabase. It builds the SQLite open helper, names the
 * tables that change tracking covers, empties all tables on request and lazily creates each DAO.
 * When a file is opened for the first time, the delegate creates the three tables and records
 * IDENTITY_HASH in Room's master table. On every open it stores the connection and starts the
 * invalidation tracker before the builder's callbacks run. validateMigration holds a second
 * description of the same columns, so the CREATE statements, those descriptions and the entity
 * classes have to change together.
 */
package ec.edu.ups.interactive.worlds.database.controller;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomMasterTable;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import ec.edu.ups.interactive.worlds.database.business.ActionDao;
import ec.edu.ups.interactive.worlds.database.business.ActionDao_Impl;
import ec.edu.ups.interactive.worlds.database.business.StageDao;
import ec.edu.ups.interactive.worlds.database.business.StageDao_Impl;
import ec.edu.ups.interactive.worlds.database.business.UserDao;
import ec.edu.ups.interactive.worlds.database.business.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Opens the database, creates the user, stage and action tables on first use and hands out one
 * instance of each DAO implementation.
 */
public class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table. A database written with another schema fails to open instead of
  // being read with the wrong columns.
  private static final String IDENTITY_HASH = "interactive-worlds-schema-1";

  /**
   * volatile lets the unlocked null check in userDao see a fully built instance that another
   * thread published. The same holds for the two fields below.
   */
  private volatile UserDao _userDao;

  private volatile StageDao _stageDao;

  private volatile ActionDao _actionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 given to the delegate is the schema version. IDENTITY_HASH is passed twice, as the
    // current and the legacy hash, so an existing file is accepted only when its stored hash
    // equals this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and types must match the queries in the DAO _Impl classes and validateMigration
        // below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `age` INTEGER NOT NULL, `number` INTEGER NOT NULL, `intervention` TEXT, `state` INTEGER NOT NULL)");
        // Booleans such as complete are stored as INTEGER NOT NULL. userId is a plain column with
        // no foreign key, so removing a user row does not touch its stages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `world` INTEGER NOT NULL, `level` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `time` INTEGER NOT NULL, `score` INTEGER NOT NULL, `lives` INTEGER NOT NULL, `total_pulsations` INTEGER NOT NULL, `pulsations_jumps` INTEGER NOT NULL, `pulsations_up` INTEGER NOT NULL, `pulsations_down` INTEGER NOT NULL, `pulsations_weapon_1` INTEGER NOT NULL, `pulsations_weapon_2` INTEGER NOT NULL, `past_objects` INTEGER NOT NULL, `dodged_objects` INTEGER NOT NULL, `deleted_objects` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
        // stageId ties each action to a stage row the same way, by value only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT, `stageId` INTEGER NOT NULL)");
        // The master table and its row are written in the same creation pass, so a freshly made
        // file already carries the hash that later opens check.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      // RoomOpenHelper uses this on a version change that falls back to dropping and recreating
      // the tables instead of migrating them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `stage`");
        _db.execSQL("DROP TABLE IF EXISTS `action`");
      }

      // Runs after the tables have been created and passes the creation on to callbacks registered
      // on the builder.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The order matters: the connection is recorded, then the tracker is set up on it, and
        // only then are the builder's callbacks told the database is open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. It reads each table's actual layout with TableInfo.read, and if
      // that differs from the expected layout it throws IllegalStateException naming the entity
      // and both layouts, which stops the open before the DAOs can meet missing or mistyped
      // columns.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table as the entities describe it, compared with what the database holds after a
        // migration.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are the name, the declared type, whether the column is NOT NULL,
        // and its position in the primary key: 1 for id and 0 for every other column.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsUser.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsUser.put("intervention", new TableInfo.Column("intervention", "TEXT", false, 0));
        _columnsUser.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        // These tables declare no foreign keys or indices, and equality with the layout read from
        // disk needs these sets to stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(ec.edu.ups.interactive.worlds.database.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The capacity 18 matches the stage table's column count, as 6 and 4 do for user and
        // action.
        final HashMap<String, TableInfo.Column> _columnsStage = new HashMap<String, TableInfo.Column>(18);
        _columnsStage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStage.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsStage.put("world", new TableInfo.Column("world", "INTEGER", true, 0));
        _columnsStage.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsStage.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0));
        _columnsStage.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsStage.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
        _columnsStage.put("lives", new TableInfo.Column("lives", "INTEGER", true, 0));
        _columnsStage.put("total_pulsations", new TableInfo.Column("total_pulsations", "INTEGER", true, 0));
        _columnsStage.put("pulsations_jumps", new TableInfo.Column("pulsations_jumps", "INTEGER", true, 0));
        _columnsStage.put("pulsations_up", new TableInfo.Column("pulsations_up", "INTEGER", true, 0));
        _columnsStage.put("pulsations_down", new TableInfo.Column("pulsations_down", "INTEGER", true, 0));
        _columnsStage.put("pulsations_weapon_1", new TableInfo.Column("pulsations_weapon_1", "INTEGER", true, 0));
        _columnsStage.put("pulsations_weapon_2", new TableInfo.Column("pulsations_weapon_2", "INTEGER", true, 0));
        _columnsStage.put("past_objects", new TableInfo.Column("past_objects", "INTEGER", true, 0));
        _columnsStage.put("dodged_objects", new TableInfo.Column("dodged_objects", "INTEGER", true, 0));
        _columnsStage.put("deleted_objects", new TableInfo.Column("deleted_objects", "INTEGER", true, 0));
        _columnsStage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStage = new TableInfo("stage", _columnsStage, _foreignKeysStage, _indicesStage);
        final TableInfo _existingStage = TableInfo.read(_db, "stage");
        if (! _infoStage.equals(_existingStage)) {
          throw new IllegalStateException("Migration didn't properly handle stage(ec.edu.ups.interactive.worlds.database.model.Stage).\n"
                  + " Expected:\n" + _infoStage + "\n"
                  + " Found:\n" + _existingStage);
        }
        final HashMap<String, TableInfo.Column> _columnsAction = new HashMap<String, TableInfo.Column>(4);
        _columnsAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAction.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsAction.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAction.put("stageId", new TableInfo.Column("stageId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAction = new TableInfo("action", _columnsAction, _foreignKeysAction, _indicesAction);
        final TableInfo _existingAction = TableInfo.read(_db, "action");
        if (! _infoAction.equals(_existingAction)) {
          throw new IllegalStateException("Migration didn't properly handle action(ec.edu.ups.interactive.worlds.database.model.Action).\n"
                  + " Expected:\n" + _infoAction + "\n"
                  + " Found:\n" + _existingAction);
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper gets the configured file name and the callback above. Creation, upgrade and
    // validation therefore all happen when the helper first opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these three table names take part in change tracking, so a new table must be listed
    // here as well.
    return new InvalidationTracker(this, "user","stage","action");
  }

  @Override
  public void clearAllTables() {
    // The base class checks the calling thread before any rows are touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `stage`");
      _db.execSQL("DELETE FROM `action`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete failed, and if setTransactionSuccessful was never
      // reached it rolls the deletes back.
      super.endTransaction();
      // A full WAL checkpoint moves the committed changes into the main database file, and the
      // cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not run VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open. Freed space is reclaimed only when no transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Once the DAO exists it is returned without taking the lock. The second null check inside the
    // lock stops two threads that both saw null from making two instances. stageDao and actionDao
    // follow the same pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public StageDao stageDao() {
    if (_stageDao != null) {
      return _stageDao;
    } else {
      synchronized(this) {
        if(_stageDao == null) {
          _stageDao = new StageDao_Impl(this);
        }
        return _stageDao;
      }
    }
  }

  @Override
  public ActionDao actionDao() {
    if (_actionDao != null) {
      return _actionDao;
    } else {
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDao_Impl(this);
        }
        return _actionDao;
      }
    }
  }
}
