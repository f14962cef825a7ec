// Stand-in for LiteOrm: an object store on android.database.sqlite. A class is stored in the table its @Table names
// (else its class name), one column per field (its @Column name, else the field name; @Ignore, static and transient
// fields are left out; superclass fields are included), with its @PrimaryKey as key; tables are created, and
// missing columns added, on first use.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {
    private static final Map<String, LiteOrm> INSTANCES = new HashMap<>();
    private final SQLiteDatabase db;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The store in the database file dbName (a path, or a name in the app's database folder); one instance per file.
     * Throws SQLiteCantOpenDatabaseException when the file cannot be opened.
     */
    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        File file = dbName.startsWith(File.separator) ? new File(dbName) : context.getDatabasePath(dbName);
        String key = file.getAbsolutePath();
        LiteOrm orm = INSTANCES.get(key);
        if (orm == null || !orm.db.isOpen()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            orm = new LiteOrm(SQLiteDatabase.openOrCreateDatabase(file, null));
            INSTANCES.put(key, orm);
        }
        return orm;
    }

    /** The single-table view of the store: this store itself. */
    public LiteOrm single() {
        return this;
    }

    /** Inserts the object, or replaces the row with its key; an auto-increment key is set on the object. */
    public synchronized long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        TableInfo t = table(entity.getClass());
        ContentValues values = t.values(entity, !t.autoKeyUnset(entity));
        long id = db.insertWithOnConflict(t.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id != -1 && t.key != null && t.autoIncrement && t.autoKeyUnset(entity)) {
            t.setKey(entity, id);
        }
        return id;
    }

    public synchronized <T> int save(Collection<T> collection) {
        int n = 0;
        if (collection == null) {
            return 0;
        }
        db.beginTransaction();
        try {
            for (T entity : collection) {
                if (save((Object) entity) != -1) {
                    n++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    /** Updates the row with the object's key; returns the rows changed. */
    public synchronized int update(Object entity) {
        TableInfo t = table(entity.getClass());
        if (t.key == null) {
            return 0;
        }
        return db.update(t.name, t.values(entity, false), t.keyColumn + "=?", new String[]{String.valueOf(t.get(entity, t.key))});
    }

    /** Deletes every row of the class's table. */
    public synchronized <T> int delete(Class<T> claxx) {
        return db.delete(table(claxx).name, "1", null);
    }

    public synchronized int delete(Class<?> claxx, WhereBuilder where) {
        TableInfo t = table(claxx);
        return db.delete(t.name, where.isEmpty() ? "1" : where.createWhereString(), where.transToStringArray());
    }

    /** Deletes the object's row (by key). */
    public synchronized int delete(Object entity) {
        TableInfo t = table(entity.getClass());
        if (t.key == null) {
            return 0;
        }
        return db.delete(t.name, t.keyColumn + "=?", new String[]{String.valueOf(t.get(entity, t.key))});
    }

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        TableInfo t = table(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db.query(qb.isDistinct(), t.name, qb.getColumns(), where.isEmpty() ? null : where.createWhereString(),
                where.isEmpty() ? null : where.transToStringArray(), null, null, qb.getOrderBy(), qb.getLimit())) {
            while (c.moveToNext()) {
                list.add(t.read(qb.getQueryClass(), c));
            }
        }
        return list;
    }

    /** Drops the class's table; it is made again on next use. */
    public synchronized boolean dropTable(Class<?> claxx) {
        TableInfo t = table(claxx);
        db.execSQL("DROP TABLE IF EXISTS " + t.name);
        tables.remove(claxx);
        return true;
    }

    public synchronized void close() {
        db.close();
    }

    private TableInfo table(Class<?> claxx) {
        TableInfo t = tables.get(claxx);
        if (t == null) {
            t = new TableInfo(claxx);
            t.create(db);
            tables.put(claxx, t);
        }
        return t;
    }

    /** How one class maps to its table. */
    private static final class TableInfo {
        final String name;
        final Map<String, Field> columns = new LinkedHashMap<>();
        Field key;
        String keyColumn;
        boolean autoIncrement;

        TableInfo(Class<?> claxx) {
            Table table = claxx.getAnnotation(Table.class);
            name = table != null ? table.value() : claxx.getName().replace('.', '_').replace('$', '_');
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)
                            || type(f) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column column = f.getAnnotation(Column.class);
                    String col = column != null ? column.value() : f.getName();
                    columns.put(col, f);
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null) {
                        key = f;
                        keyColumn = col;
                        autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                    }
                }
            }
        }

        void create(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            boolean first = true;
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                sql.append(first ? "" : ", ").append(definition(e.getKey(), e.getValue()));
                first = false;
            }
            db.execSQL(sql.append(')').toString());
            List<String> have = new ArrayList<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (!have.contains(e.getKey()) && e.getValue() != key) {
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + definition(e.getKey(), e.getValue()));
                }
            }
        }

        private String definition(String column, Field f) {
            String d = column + " " + type(f);
            if (f == key) {
                d += autoIncrement && "INTEGER".equals(type(f)) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
            }
            Check check = f.getAnnotation(Check.class);
            if (check != null) {
                d += " CHECK(" + check.value() + ")";
            }
            return d;
        }

        private static String type(Field f) {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                    || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == String.class || t == char.class || t == Character.class) {
                return "TEXT";
            }
            if (t == byte[].class || Serializable.class.isAssignableFrom(t)) {
                return "BLOB";
            }
            return null;
        }

        boolean autoKeyUnset(Object entity) {
            if (key == null || !autoIncrement) {
                return false;
            }
            Object v = get(entity, key);
            return v == null || (v instanceof Number && ((Number) v).longValue() <= 0);
        }

        void setKey(Object entity, long id) {
            try {
                Class<?> t = key.getType();
                if (t == int.class || t == Integer.class) {
                    key.set(entity, (int) id);
                } else if (t == long.class || t == Long.class) {
                    key.set(entity, id);
                } else if (t == String.class) {
                    key.set(entity, String.valueOf(id));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object get(Object entity, Field f) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        ContentValues values(Object entity, boolean withAutoKey) {
            ContentValues cv = new ContentValues();
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                Field f = e.getValue();
                if (f == key && autoIncrement && !withAutoKey) {
                    continue;
                }
                put(cv, e.getKey(), get(entity, f));
            }
            return cv;
        }

        private static void put(ContentValues cv, String col, Object v) {
            if (v == null) {
                cv.putNull(col);
            } else if (v instanceof Boolean) {
                cv.put(col, (Boolean) v ? 1 : 0);
            } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
                cv.put(col, ((Number) v).longValue());
            } else if (v instanceof Float || v instanceof Double) {
                cv.put(col, ((Number) v).doubleValue());
            } else if (v instanceof String || v instanceof Character) {
                cv.put(col, v.toString());
            } else if (v instanceof byte[]) {
                cv.put(col, (byte[]) v);
            } else {
                try (ByteArrayOutputStream bytes = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(v);
                    out.flush();
                    cv.put(col, bytes.toByteArray());
                } catch (java.io.IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }

        <T> T read(Class<T> claxx, Cursor c) {
            try {
                Constructor<T> ctor = claxx.getDeclaredConstructor();
                ctor.setAccessible(true);
                T entity = ctor.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = columns.get(c.getColumnName(i));
                    if (f != null && !c.isNull(i)) {
                        f.set(entity, value(f.getType(), c, i));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + claxx.getName(), e);
            }
        }

        private static Object value(Class<?> t, Cursor c, int i) throws ReflectiveOperationException {
            if (t == int.class || t == Integer.class) {
                return c.getInt(i);
            } else if (t == long.class || t == Long.class) {
                return c.getLong(i);
            } else if (t == short.class || t == Short.class) {
                return c.getShort(i);
            } else if (t == byte.class || t == Byte.class) {
                return (byte) c.getInt(i);
            } else if (t == boolean.class || t == Boolean.class) {
                return c.getInt(i) != 0;
            } else if (t == float.class || t == Float.class) {
                return c.getFloat(i);
            } else if (t == double.class || t == Double.class) {
                return c.getDouble(i);
            } else if (t == String.class) {
                return c.getString(i);
            } else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                return s.isEmpty() ? '\0' : s.charAt(0);
            } else if (t == byte[].class) {
                return c.getBlob(i);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(i)))) {
                return in.readObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
