// Stand-in for LitePal (org.litepal), which no registry here serves: the models' base class. Each model
// class has a table named after it, made on first use from its non-static, non-transient fields
// (String, int, long, boolean, float, double), with an `id` primary key and UNIQUE where @Column says so.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DataSupport {
    /**
     * Id of the row this object was read from or saved to; 0 until then. Transient, so no column.
     */
    transient long baseObjId;

    /**
     * Inserts this object as a new row, or updates the row it came from. False when the database
     * refuses the values (a unique column already holding one of them).
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = createTable(db, getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                put(values, field, this);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        try {
            if (baseObjId > 0 && db.updateWithOnConflict(table, values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}, SQLiteDatabase.CONFLICT_ABORT) > 0) {
                return true;
            }
            long id = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_ABORT);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * conditions[0] is the WHERE clause, the rest its `?` values in order.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static String createTable(SQLiteDatabase db, Class<?> type) {
        String table = tableName(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.unique()) {
                sql.append(" UNIQUE");
            }
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null || "id".equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, Field field, Object model) throws IllegalAccessException {
        String name = field.getName();
        Class<?> type = field.getType();
        if (type == String.class) {
            values.put(name, (String) field.get(model));
        } else if (type == int.class) {
            values.put(name, field.getInt(model));
        } else if (type == long.class) {
            values.put(name, field.getLong(model));
        } else if (type == boolean.class) {
            values.put(name, field.getBoolean(model) ? 1 : 0);
        } else if (type == float.class) {
            values.put(name, field.getFloat(model));
        } else {
            values.put(name, field.getDouble(model));
        }
    }

    static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.isNull(index) ? null : cursor.getString(index));
        } else if (type == int.class) {
            field.setInt(model, cursor.getInt(index));
        } else if (type == long.class) {
            field.setLong(model, cursor.getLong(index));
        } else if (type == boolean.class) {
            field.setBoolean(model, cursor.getInt(index) != 0);
        } else if (type == float.class) {
            field.setFloat(model, cursor.getFloat(index));
        } else {
            field.setDouble(model, cursor.getDouble(index));
        }
    }
}
