/*
 * Reads and inserts User rows in the user table for UserDao. insertAll passes any number of users
 * through one insertion adapter inside a single transaction. The three row lookups bind one
 * argument into a pooled query. They map each cursor row to a User built from name, age, number,
 * intervention and state, then set its id; getAllNamesUsers reads only the name column. state is
 * stored as 1 or 0, and the boolean filters bind the same encoding.
 */
package ec.edu.ups.interactive.worlds.database.business;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import ec.edu.ups.interactive.worlds.database.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding of the six User fields; reused for every user passed to
   * insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL so SQLite assigns a new key; OR ABORT makes a constraint
        // violation throw.
        return "INSERT OR ABORT INTO `user`(`id`,`name`,`age`,`number`,`intervention`,`state`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getAge());
        stmt.bindLong(4, value.getNumber());
        // name and intervention may be null and are then written as SQL NULL.
        if (value.getIntervention() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntervention());
        }
        final int _tmp;
        // state is stored as 1 for true and 0 for false.
        _tmp = value.isState() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
  }

  @Override
  public void insertAll(User... users) {
    __db.beginTransaction();
    try {
      // All users share one transaction: if the third of five fails, endTransaction also rolls
      // back the first two.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<User> getAllUsers(boolean state) {
    final String _sql = "SELECT * FROM user WHERE state == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Encodes the filter the same way bind writes state, so true matches rows stored as 1.
    _tmp = state ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfIntervention = _cursor.getColumnIndexOrThrow("intervention");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      // Sized to the row count; with no match the method returns an empty list, not null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpIntervention;
        _tmpIntervention = _cursor.getString(_cursorIndexOfIntervention);
        final boolean _tmpState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        // Any non-zero stored state reads as true.
        _tmpState = _tmp_1 != 0;
        _item = new User(_tmpName,_tmpAge,_tmpNumber,_tmpIntervention,_tmpState);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is set after construction because the constructor does not take it.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllNamesUsers(boolean state) {
    final String _sql = "SELECT name FROM user WHERE state == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = state ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is name, the only selected column; a NULL name yields a null entry in the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findByName(String name) {
    // LIKE treats % and _ in the argument as wildcards, and in SQLite it ignores ASCII letter
    // case, so "abc" finds "ABC". With several matches only the first returned row is used.
    final String _sql = "SELECT * FROM user WHERE name LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL; name LIKE NULL is never true, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfIntervention = _cursor.getColumnIndexOrThrow("intervention");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final User _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpIntervention;
        _tmpIntervention = _cursor.getString(_cursorIndexOfIntervention);
        final boolean _tmpState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfState);
        _tmpState = _tmp != 0;
        _result = new User(_tmpName,_tmpAge,_tmpNumber,_tmpIntervention,_tmpState);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // null when no user matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findByName but keyed on id; returns null for an unknown id.
   */
  @Override
  public User findById(long idUser) {
    final String _sql = "SELECT * FROM user WHERE id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idUser);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfIntervention = _cursor.getColumnIndexOrThrow("intervention");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final User _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpIntervention;
        _tmpIntervention = _cursor.getString(_cursorIndexOfIntervention);
        final boolean _tmpState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfState);
        _tmpState = _tmp != 0;
        _result = new User(_tmpName,_tmpAge,_tmpNumber,_tmpIntervention,_tmpState);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
