// Stand-in for LitePal (org.litepal), not served by a registry: the SQLite store behind LitePal, FluentQuery and LitePalSupport.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * One table per entity class, named after the class; its String, int and long fields are the
 * columns and the row id is the column "id" (also written into a field named id, if the class has one).
 */
public final class Store {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> made = new HashSet<>();

    private Store() {
    }

    static void open(Context context) {
        if (db != null) {
            db.close();
        }
        made.clear();
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase db() {
        return db;
    }

    /** The table of cls, created on first use. */
    public static String table(Class<?> cls) {
        String name = cls.getSimpleName().toLowerCase(Locale.ROOT);
        // Any class gets a table on first use, while LitePal only maps the classes listed in
        // litepal.xml.
        if (made.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(cls)) {
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return name;
    }

    static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                // Only String, int and long fields are stored. LitePal also stores boolean, float,
                // double and Date fields, which this stub drops.
                boolean stored = t == String.class || t == int.class || t == long.class;
                if (stored && !Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.getName().equals("id")) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** The column values of o; with changedOnly, only the fields holding a non-default value. */
    public static ContentValues values(Object o, boolean changedOnly) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(o.getClass())) {
                Object v = f.get(o);
                if (changedOnly && (v == null || (v instanceof Number && ((Number) v).longValue() == 0))) {
                    continue;
                }
                if (v instanceof Number) {
                    cv.put(f.getName(), ((Number) v).longValue());
                } else {
                    cv.put(f.getName(), (String) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    /** Sets the saved row id of o (the base class's and its own id field). */
    public static void setId(Object o, long id) {
        try {
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((c == LitePalSupport.class && f.getName().equals("baseObjId"))
                            || (f.getName().equals("id") && (f.getType() == long.class || f.getType() == int.class))) {
                        f.setAccessible(true);
                        if (f.getType() == int.class) {
                            f.setInt(o, (int) id);
                        } else {
                            f.setLong(o, id);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rows of cls matching conditions (the where clause, then its arguments), in order (default by id). */
    static <T> List<T> query(Class<T> cls, String[] conditions, String order, String limit) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(table(cls), null, where, args, null, null, order != null ? order : "id", limit)) {
            List<Field> fields = columns(cls);
            while (c.moveToNext()) {
                T o = create(cls);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (f.getType() == String.class) {
                        f.set(o, c.getString(i));
                    } else if (f.getType() == int.class) {
                        f.setInt(o, c.getInt(i));
                    } else {
                        f.setLong(o, c.getLong(i));
                    }
                }
                setId(o, c.getLong(c.getColumnIndex("id")));
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** A new instance; a class with only argument constructors (DateModel) is allocated without one. */
    private static <T> T create(Class<T> cls) throws ReflectiveOperationException {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            Field f = unsafe.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return cls.cast(unsafe.getMethod("allocateInstance", Class.class).invoke(f.get(null), cls));
        }
    }
}
