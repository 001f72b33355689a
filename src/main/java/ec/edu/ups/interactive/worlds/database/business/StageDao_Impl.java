/*
 * Reads and writes Stage rows in the stage table on behalf of StageDao. Inserts and updates go
 * through two adapters built once in the constructor. Each adapter pairs its SQL with a bind
 * method that maps the Stage getters to numbered placeholders, and the public methods wrap the
 * adapters in a transaction. The two lookups bind their arguments into a pooled query and read at
 * most the first row. They rebuild a Stage from five constructor fields plus setters for the rest,
 * and return null when no row matches. A new Stage column has to be added to both write
 * statements, both bind methods and both read blocks.
 */
package ec.edu.ups.interactive.worlds.database.business;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ec.edu.ups.interactive.worlds.database.model.Stage;

public class StageDao_Impl implements StageDao {
  /**
   * Shared by both adapters and all four methods for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert; holds the INSERT text and the mapping of Stage fields to its
   * placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStage;

  /**
   * Used only by update; picks the row to overwrite by its id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStage;

  public StageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStage = new EntityInsertionAdapter<Stage>(__db) {
      @Override
      public String createQuery() {
        // The 18 columns listed here must line up with bind positions 1 to 18 below. nullif binds
        // an id of 0 as NULL so SQLite picks the key of the new row; OR ABORT makes a constraint
        // violation throw.
        return "INSERT OR ABORT INTO `stage`(`id`,`date`,`world`,`level`,`complete`,`time`,`score`,`lives`,`total_pulsations`,`pulsations_jumps`,`pulsations_up`,`pulsations_down`,`pulsations_weapon_1`,`pulsations_weapon_2`,`past_objects`,`dodged_objects`,`deleted_objects`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stage value) {
        stmt.bindLong(1, value.getId());
        // date is the only nullable field here; a null date is written as SQL NULL so the string
        // bind never receives null.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getWorld());
        stmt.bindLong(4, value.getLevel());
        // SQLite has no boolean type, so complete is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getScore());
        stmt.bindLong(8, value.getLives());
        stmt.bindLong(9, value.getTotal_pulsations());
        stmt.bindLong(10, value.getPulsations_jumps());
        stmt.bindLong(11, value.getPulsations_up());
        stmt.bindLong(12, value.getPulsations_down());
        stmt.bindLong(13, value.getPulsations_weapon_1());
        stmt.bindLong(14, value.getPulsations_weapon_2());
        stmt.bindLong(15, value.getPast_objects());
        stmt.bindLong(16, value.getDodged_objects());
        stmt.bindLong(17, value.getDeleted_objects());
        stmt.bindLong(18, value.getUserId());
      }
    };
    // The update writes every column back from the model, so a Stage changed in memory replaces
    // the whole stored row.
    this.__updateAdapterOfStage = new EntityDeletionOrUpdateAdapter<Stage>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 19 is the WHERE key; since placeholder 1 sets id to the same value, the row
        // keeps its id.
        return "UPDATE OR ABORT `stage` SET `id` = ?,`date` = ?,`world` = ?,`level` = ?,`complete` = ?,`time` = ?,`score` = ?,`lives` = ?,`total_pulsations` = ?,`pulsations_jumps` = ?,`pulsations_up` = ?,`pulsations_down` = ?,`pulsations_weapon_1` = ?,`pulsations_weapon_2` = ?,`past_objects` = ?,`dodged_objects` = ?,`deleted_objects` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stage value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getWorld());
        stmt.bindLong(4, value.getLevel());
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getScore());
        stmt.bindLong(8, value.getLives());
        stmt.bindLong(9, value.getTotal_pulsations());
        stmt.bindLong(10, value.getPulsations_jumps());
        stmt.bindLong(11, value.getPulsations_up());
        stmt.bindLong(12, value.getPulsations_down());
        stmt.bindLong(13, value.getPulsations_weapon_1());
        stmt.bindLong(14, value.getPulsations_weapon_2());
        stmt.bindLong(15, value.getPast_objects());
        stmt.bindLong(16, value.getDodged_objects());
        stmt.bindLong(17, value.getDeleted_objects());
        stmt.bindLong(18, value.getUserId());
        // Binds the key that picks the row; if no row has this id, the UPDATE changes nothing and
        // does not throw.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  @Override
  public long insert(Stage stage) {
    __db.beginTransaction();
    try {
      // insertAndReturnId reports the new row id, e.g. 7 for the seventh auto-assigned row; the
      // Stage passed in does not get its id field updated here.
      long _result = __insertionAdapterOfStage.insertAndReturnId(stage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws; without setTransactionSuccessful this rolls the
      // transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(Stage stage) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one Stage, keyed on its id.
      __updateAdapterOfStage.handle(stage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a stored Stage with the highest score among rows matching user, world, level and
   * complete state. Example: matching rows with scores 40, 75 and 75 give MAX 75, so two rows
   * qualify and moveToFirst takes whichever SQLite yields first. With no matching rows MAX is
   * NULL, score = NULL never holds, and the result is null.
   */
  @Override
  public Stage findMaxScoreForUser(long userId, int world, int level, boolean complete) {
    // Must stay identical to the query in StageDao; the eight placeholders are bound in the order
    // userId, world, level, complete, once for the outer query and once for the subquery.
    final String _sql = "SELECT * FROM stage WHERE userId == ? AND world ==? AND level==? AND complete==? AND score = (SELECT MAX(score) FROM stage  WHERE userId == ? AND world ==? AND level==? AND complete==? LIMIT 1)";
    // Takes a pooled statement sized for eight arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, world);
    _argIndex = 3;
    _statement.bindLong(_argIndex, level);
    _argIndex = 4;
    // The boolean is turned into 1 or 0 once and bound at positions 4 and 8, matching how complete
    // is stored.
    final int _tmp;
    _tmp = complete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, world);
    _argIndex = 7;
    _statement.bindLong(_argIndex, level);
    _argIndex = 8;
    _statement.bindLong(_argIndex, _tmp);
    // The returned cursor must be closed, which the finally block does on every path.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once before reading; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfWorld = _cursor.getColumnIndexOrThrow("world");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfLives = _cursor.getColumnIndexOrThrow("lives");
      final int _cursorIndexOfTotalPulsations = _cursor.getColumnIndexOrThrow("total_pulsations");
      final int _cursorIndexOfPulsationsJumps = _cursor.getColumnIndexOrThrow("pulsations_jumps");
      final int _cursorIndexOfPulsationsUp = _cursor.getColumnIndexOrThrow("pulsations_up");
      final int _cursorIndexOfPulsationsDown = _cursor.getColumnIndexOrThrow("pulsations_down");
      final int _cursorIndexOfPulsationsWeapon1 = _cursor.getColumnIndexOrThrow("pulsations_weapon_1");
      final int _cursorIndexOfPulsationsWeapon2 = _cursor.getColumnIndexOrThrow("pulsations_weapon_2");
      final int _cursorIndexOfPastObjects = _cursor.getColumnIndexOrThrow("past_objects");
      final int _cursorIndexOfDodgedObjects = _cursor.getColumnIndexOrThrow("dodged_objects");
      final int _cursorIndexOfDeletedObjects = _cursor.getColumnIndexOrThrow("deleted_objects");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final Stage _result;
      // Only the first row is read; false means the query matched nothing.
      if(_cursor.moveToFirst()) {
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpWorld;
        _tmpWorld = _cursor.getInt(_cursorIndexOfWorld);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final boolean _tmpComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
        // Any non-zero stored value reads as true, so a stored 2 would also count as complete.
        _tmpComplete = _tmp_1 != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // The constructor takes date, world, level, complete and userId; the remaining columns are
        // copied in through setters after it.
        _result = new Stage(_tmpDate,_tmpWorld,_tmpLevel,_tmpComplete,_tmpUserId);
        final long _tmpId;
        // id comes from the row, so the returned Stage can be passed straight to update.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final int _tmpLives;
        _tmpLives = _cursor.getInt(_cursorIndexOfLives);
        _result.setLives(_tmpLives);
        final int _tmpTotal_pulsations;
        _tmpTotal_pulsations = _cursor.getInt(_cursorIndexOfTotalPulsations);
        _result.setTotal_pulsations(_tmpTotal_pulsations);
        final int _tmpPulsations_jumps;
        _tmpPulsations_jumps = _cursor.getInt(_cursorIndexOfPulsationsJumps);
        _result.setPulsations_jumps(_tmpPulsations_jumps);
        final int _tmpPulsations_up;
        _tmpPulsations_up = _cursor.getInt(_cursorIndexOfPulsationsUp);
        _result.setPulsations_up(_tmpPulsations_up);
        final int _tmpPulsations_down;
        _tmpPulsations_down = _cursor.getInt(_cursorIndexOfPulsationsDown);
        _result.setPulsations_down(_tmpPulsations_down);
        final int _tmpPulsations_weapon_1;
        _tmpPulsations_weapon_1 = _cursor.getInt(_cursorIndexOfPulsationsWeapon1);
        _result.setPulsations_weapon_1(_tmpPulsations_weapon_1);
        final int _tmpPulsations_weapon_2;
        _tmpPulsations_weapon_2 = _cursor.getInt(_cursorIndexOfPulsationsWeapon2);
        _result.setPulsations_weapon_2(_tmpPulsations_weapon_2);
        final int _tmpPast_objects;
        _tmpPast_objects = _cursor.getInt(_cursorIndexOfPastObjects);
        _result.setPast_objects(_tmpPast_objects);
        final int _tmpDodged_objects;
        _tmpDodged_objects = _cursor.getInt(_cursorIndexOfDodgedObjects);
        _result.setDodged_objects(_tmpDodged_objects);
        final int _tmpDeleted_objects;
        _tmpDeleted_objects = _cursor.getInt(_cursorIndexOfDeletedObjects);
        _result.setDeleted_objects(_tmpDeleted_objects);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the statement to the pool; both run even if reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stage with this id, or null when there is none; LIMIT 1 caps the cursor at one
   * row.
   */
  @Override
  public Stage findById(long id) {
    final String _sql = "SELECT * FROM stage WHERE id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfWorld = _cursor.getColumnIndexOrThrow("world");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfLives = _cursor.getColumnIndexOrThrow("lives");
      final int _cursorIndexOfTotalPulsations = _cursor.getColumnIndexOrThrow("total_pulsations");
      final int _cursorIndexOfPulsationsJumps = _cursor.getColumnIndexOrThrow("pulsations_jumps");
      final int _cursorIndexOfPulsationsUp = _cursor.getColumnIndexOrThrow("pulsations_up");
      final int _cursorIndexOfPulsationsDown = _cursor.getColumnIndexOrThrow("pulsations_down");
      final int _cursorIndexOfPulsationsWeapon1 = _cursor.getColumnIndexOrThrow("pulsations_weapon_1");
      final int _cursorIndexOfPulsationsWeapon2 = _cursor.getColumnIndexOrThrow("pulsations_weapon_2");
      final int _cursorIndexOfPastObjects = _cursor.getColumnIndexOrThrow("past_objects");
      final int _cursorIndexOfDodgedObjects = _cursor.getColumnIndexOrThrow("dodged_objects");
      final int _cursorIndexOfDeletedObjects = _cursor.getColumnIndexOrThrow("deleted_objects");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final Stage _result;
      // An empty cursor means no stage has this id.
      if(_cursor.moveToFirst()) {
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpWorld;
        _tmpWorld = _cursor.getInt(_cursorIndexOfWorld);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final boolean _tmpComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplete);
        // Reads complete back as true for any non-zero value.
        _tmpComplete = _tmp != 0;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // Built the same way as in the max-score lookup, so a field added to Stage needs a setter
        // call in both methods.
        _result = new Stage(_tmpDate,_tmpWorld,_tmpLevel,_tmpComplete,_tmpUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final int _tmpLives;
        _tmpLives = _cursor.getInt(_cursorIndexOfLives);
        _result.setLives(_tmpLives);
        final int _tmpTotal_pulsations;
        _tmpTotal_pulsations = _cursor.getInt(_cursorIndexOfTotalPulsations);
        _result.setTotal_pulsations(_tmpTotal_pulsations);
        final int _tmpPulsations_jumps;
        _tmpPulsations_jumps = _cursor.getInt(_cursorIndexOfPulsationsJumps);
        _result.setPulsations_jumps(_tmpPulsations_jumps);
        final int _tmpPulsations_up;
        _tmpPulsations_up = _cursor.getInt(_cursorIndexOfPulsationsUp);
        _result.setPulsations_up(_tmpPulsations_up);
        final int _tmpPulsations_down;
        _tmpPulsations_down = _cursor.getInt(_cursorIndexOfPulsationsDown);
        _result.setPulsations_down(_tmpPulsations_down);
        final int _tmpPulsations_weapon_1;
        _tmpPulsations_weapon_1 = _cursor.getInt(_cursorIndexOfPulsationsWeapon1);
        _result.setPulsations_weapon_1(_tmpPulsations_weapon_1);
        final int _tmpPulsations_weapon_2;
        _tmpPulsations_weapon_2 = _cursor.getInt(_cursorIndexOfPulsationsWeapon2);
        _result.setPulsations_weapon_2(_tmpPulsations_weapon_2);
        final int _tmpPast_objects;
        _tmpPast_objects = _cursor.getInt(_cursorIndexOfPastObjects);
        _result.setPast_objects(_tmpPast_objects);
        final int _tmpDodged_objects;
        _tmpDodged_objects = _cursor.getInt(_cursorIndexOfDodgedObjects);
        _result.setDodged_objects(_tmpDodged_objects);
        final int _tmpDeleted_objects;
        _tmpDeleted_objects = _cursor.getInt(_cursorIndexOfDeletedObjects);
        _result.setDeleted_objects(_tmpDeleted_objects);
      } else {
        // Callers get null for an unknown id and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and returns the pooled statement even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
