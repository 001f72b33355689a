/*
 * Reports the storage type of a column in the cursor's current row as one of the codes 0 to 4
 * (null, integer, float, string, blob). On API 11 and later it asks the cursor directly. Below
 * that it probes the SQLiteCursor's CursorWindow at the current row, or returns -1 if no probe
 * matches.
 */
package com.elvorix.bobengine.savedata.sqlite;

import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteCursor;
import android.os.Build;

public class DBType {

    /**
     * These codes have the same values as Android's Cursor.FIELD_TYPE_* constants, so a mapped
     * result equals the platform's own code.
     */
    protected static final int FIELD_TYPE_NULL = 0;
    protected static final int FIELD_TYPE_INTEGER = 1;
    protected static final int FIELD_TYPE_FLOAT = 2;
    protected static final int FIELD_TYPE_STRING = 3;
    protected static final int FIELD_TYPE_BLOB = 4;

    static public int getType(Cursor cursor, int columnIndex) {
        // The cast runs before the version check, so on every API level the cursor must be a
        // SQLiteCursor.
        CursorWindow cursorWindow = ((SQLiteCursor) cursor).getWindow();
        int pos = cursor.getPosition();
        int type;

        // Only do this statement on API >= 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            type = cursor.getType(columnIndex);
            if (type == Cursor.FIELD_TYPE_BLOB) {
                return FIELD_TYPE_BLOB;
            }
            if (type == FIELD_TYPE_FLOAT) {
                return FIELD_TYPE_FLOAT;
            }
            if (type == FIELD_TYPE_INTEGER) {
                return FIELD_TYPE_INTEGER;
            }
            if (type == Cursor.FIELD_TYPE_NULL) {
                return FIELD_TYPE_NULL;
            }
            if (type == Cursor.FIELD_TYPE_STRING) {
                return FIELD_TYPE_STRING;
            }
            // Any code outside the five known ones is returned unchanged.
            return type;
        }

        // Older APIs: inspect the cursor window directly.
        if (cursorWindow.isNull(pos, columnIndex)) {
            return FIELD_TYPE_NULL;
        }
        if (cursorWindow.isLong(pos, columnIndex)) {
            return FIELD_TYPE_INTEGER;
        }
        if (cursorWindow.isFloat(pos, columnIndex)) {
            return FIELD_TYPE_FLOAT;
        }
        if (cursorWindow.isString(pos, columnIndex)) {
            return FIELD_TYPE_STRING;
        }
        if (cursorWindow.isBlob(pos, columnIndex)) {
            return FIELD_TYPE_BLOB;
        }
        // No probe matched, so -1 signals an unknown type.
        return -1;
    }
}
