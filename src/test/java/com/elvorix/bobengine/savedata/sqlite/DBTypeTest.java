/*
 * Checks DBType.getType against a one-row in-memory query whose five columns are, in order, NULL,
 * an integer, a real, a text and a blob literal.
 */
package com.elvorix.bobengine.savedata.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBTypeTest {

    /** Each column of an SQLite cursor gets its type code, 0 to 4. */
    @Test
    public void givesTheTypeCodeOfEachColumn() {
        // create(null) opens an in-memory database, so the test never touches disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        Cursor cursor = db.rawQuery("SELECT NULL, 7, 1.5, 'texto', x'00ff'", null);
        cursor.moveToFirst();

        // The expected code equals the column index, which follows Android's Cursor field type
        // constants: NULL 0, INTEGER 1, FLOAT 2, STRING 3, BLOB 4.
        for (int column = 0; column <= 4; column++) {
            assertEquals(column, DBType.getType(cursor, column));
        }
        cursor.close();
        db.close();
    }
}
