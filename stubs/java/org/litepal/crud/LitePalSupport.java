// Stand-in for LitePal (org.litepal), not served by a registry: the entity base class that saves, updates and deletes its own row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.Store;

public class LitePalSupport {
    /** The id of this object's row; 0 while unsaved (set by Store). */
    private long baseObjId;

    /** Inserts a new row, or rewrites every column of the row this object was saved as or read from. */
    public boolean save() {
        String table = Store.table(getClass());
        ContentValues values = Store.values(this, false);
        if (baseObjId > 0) {
            return Store.db().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = Store.db().insert(table, null, values);
        if (id == -1) {
            return false;
        }
        Store.setId(this, id);
        return true;
    }

    public int delete() {
        if (baseObjId == 0) {
            return 0;
        }
        int rows = Store.db().delete(Store.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        Store.setId(this, 0);
        return rows;
    }

    /** Writes the fields holding non-default values onto row id. */
    public int update(long id) {
        return write("id = ?", new String[]{String.valueOf(id)});
    }

    /** Writes the fields holding non-default values onto every row. */
    public int updateAll() {
        return write(null, null);
    }

    private int write(String where, String[] args) {
        ContentValues values = Store.values(this, true);
        return values.size() == 0 ? 0 : Store.db().update(Store.table(getClass()), values, where, args);
    }
}
