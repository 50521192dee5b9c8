// Stand-in for LitePal (org.litepal), not served by a registry: the static entry points the app calls, over android.database.sqlite.
package org.litepal;

import android.content.Context;

import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    /** Opens the app's database; tables are created as each entity class is first used. */
    public static void initialize(Context context) {
        Store.open(context);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> cls, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(cls);
    }

    /** The first saved row, or null when there is none. */
    public static <T> T findFirst(Class<T> cls) {
        return new FluentQuery(new String[0]).findFirst(cls);
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return new FluentQuery(new String[0]).find(cls);
    }

    /** conditions[0] is the where clause, the rest are its bound arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int delete(Class<?> cls, long id) {
        return Store.db().delete(Store.table(cls), "id = ?", new String[]{String.valueOf(id)});
    }
}
