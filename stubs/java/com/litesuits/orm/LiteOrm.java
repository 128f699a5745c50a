// Stand-in for LiteOrm: a small ORM over android.database.sqlite. Each entity class gets a table
// (from @Table, its fields as columns); save, update, query and delete bind values as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private final SQLiteDatabase mDatabase;
    private final Set<String> mCreatedTables = new HashSet<>();
    private static final Map<Class<?>, EntityTable> sTables = new HashMap<>();

    private LiteOrm(SQLiteDatabase database) {
        mDatabase = database;
    }

    // A name with a path opens (and creates) the file there; a plain name lives in the app's
    // database directory.
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        SQLiteDatabase db;
        if (dbName.contains(File.separator)) {
            File parent = new File(dbName).getParentFile();
            if (parent != null) parent.mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(dbName, null);
        } else {
            db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
        return new LiteOrm(db);
    }

    // Entities are stored one table each (no relation mapping), so this is the same instance.
    public LiteOrm single() {
        return this;
    }

    public long save(Object entity) {
        EntityTable table = table(entity.getClass());
        ContentValues values = table.values(entity, true);
        long rowId = mDatabase.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1 && table.key != null && table.autoIncrement) table.setKey(entity, rowId);
        return rowId;
    }

    public <T> int save(Collection<T> entities) {
        int count = 0;
        mDatabase.beginTransaction();
        try {
            for (T entity : entities) if (save(entity) != -1) count++;
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
        return count;
    }

    public int update(Object entity) {
        EntityTable table = table(entity.getClass());
        if (table.key == null) return 0;
        return mDatabase.update(table.name, table.values(entity, false), table.keyColumn + "=?",
                new String[]{String.valueOf(table.get(table.key, entity))});
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable table = table(qb.getQueryClass());
        WhereBuilder where = qb.getwhereBuilder();
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = mDatabase.query(qb.isDistinct(), table.name, qb.getColumns(), where.createWhereString(),
                where.transToStringArray(), null, null, qb.getOrderBy(), qb.getLimit());
        try {
            while (cursor.moveToNext()) list.add(table.<T>read(cursor));
        } finally {
            cursor.close();
        }
        return list;
    }

    public <T> int delete(Class<T> claxx) {
        return mDatabase.delete(table(claxx).name, "1", null);
    }

    public <T> int delete(Class<T> claxx, WhereBuilder where) {
        return mDatabase.delete(table(claxx).name, where.createWhereString(), where.transToStringArray());
    }

    public boolean dropTable(Class<?> claxx) {
        EntityTable table = table(claxx);
        mDatabase.execSQL("DROP TABLE IF EXISTS " + table.name);
        mCreatedTables.remove(table.name);
        return true;
    }

    private EntityTable table(Class<?> claxx) {
        EntityTable table;
        synchronized (sTables) {
            table = sTables.get(claxx);
            if (table == null) sTables.put(claxx, table = new EntityTable(claxx));
        }
        // Only a missing table is created here, so a table made before an entity gained fields
        // keeps its old columns, whereas the library adds the new columns to an existing table.
        if (mCreatedTables.add(table.name)) mDatabase.execSQL(table.createSql());
        return table;
    }

    private static class EntityTable {
        final Class<?> claxx;
        final String name;
        final Map<String, Field> columns = new LinkedHashMap<>();
        Field key;
        String keyColumn;
        boolean autoIncrement;

        EntityTable(Class<?> claxx) {
            this.claxx = claxx;
            Table t = claxx.getAnnotation(Table.class);
            name = t != null ? t.value() : claxx.getName().replace('.', '_');
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    Column column = f.getAnnotation(Column.class);
                    String columnName = column != null ? column.value() : f.getName();
                    if (columns.containsKey(columnName)) continue;
                    f.setAccessible(true);
                    columns.put(columnName, f);
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && key == null) {
                        key = f;
                        keyColumn = columnName;
                        autoIncrement = pk.value() == AssignType.AUTO_INCREMENT;
                    }
                }
            }
            // Without @PrimaryKey a field named id or _id is the key, set by the caller.
            if (key == null) {
                for (String c : new String[]{"_id", "id"}) {
                    if (columns.containsKey(c)) {
                        key = columns.get(c);
                        keyColumn = c;
                        break;
                    }
                }
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            boolean first = true;
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (!first) sql.append(", ");
                first = false;
                Field f = e.getValue();
                sql.append(e.getKey()).append(' ').append(sqlType(f.getType()));
                if (f == key) sql.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                Default d = f.getAnnotation(Default.class);
                if (d != null) sql.append(" DEFAULT ").append(android.database.DatabaseUtils.sqlEscapeString(d.value()));
                Check check = f.getAnnotation(Check.class);
                if (check != null) sql.append(" CHECK (").append(check.value()).append(')');
            }
            return sql.append(')').toString();
        }

        static String sqlType(Class<?> type) {
            if (type == String.class || type == char.class || type == Character.class) return "TEXT";
            if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
            if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) return "INTEGER";
            return "BLOB";
        }

        Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        void setKey(Object entity, long rowId) {
            try {
                if (key.getType() == int.class || key.getType() == Integer.class) key.set(entity, (int) rowId);
                else if (key.getType() == long.class || key.getType() == Long.class) key.set(entity, rowId);
                else if (key.getType() == String.class) key.set(entity, String.valueOf(rowId));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        // An auto-increment key still unset (0 or null) is left for the database to assign.
        ContentValues values(Object entity, boolean insert) {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                Object v = get(e.getValue(), entity);
                if (e.getValue() == key && (!insert || autoIncrement && (v == null || v instanceof Number && ((Number) v).longValue() == 0))) continue;
                if (v == null) {
                    if (e.getValue().getAnnotation(Default.class) == null) values.putNull(e.getKey());
                } else if (v instanceof String) values.put(e.getKey(), (String) v);
                else if (v instanceof Boolean) values.put(e.getKey(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(e.getKey(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(e.getKey(), ((Number) v).longValue());
                else if (v instanceof Character) values.put(e.getKey(), v.toString());
                else if (v instanceof byte[]) values.put(e.getKey(), (byte[]) v);
                else values.put(e.getKey(), serialize(v));
            }
            return values;
        }

        @SuppressWarnings("unchecked")
        <T> T read(Cursor cursor) {
            try {
                Constructor<?> constructor = claxx.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field f = columns.get(cursor.getColumnName(i));
                    if (f == null || cursor.isNull(i)) continue;
                    Class<?> type = f.getType();
                    Object v;
                    if (type == String.class) v = cursor.getString(i);
                    else if (type == int.class || type == Integer.class) v = cursor.getInt(i);
                    else if (type == long.class || type == Long.class) v = cursor.getLong(i);
                    else if (type == short.class || type == Short.class) v = cursor.getShort(i);
                    else if (type == byte.class || type == Byte.class) v = (byte) cursor.getInt(i);
                    else if (type == boolean.class || type == Boolean.class) v = cursor.getInt(i) != 0;
                    else if (type == float.class || type == Float.class) v = cursor.getFloat(i);
                    else if (type == double.class || type == Double.class) v = cursor.getDouble(i);
                    else if (type == char.class || type == Character.class) v = cursor.getString(i).charAt(0);
                    else if (type == byte[].class) v = cursor.getBlob(i);
                    else v = deserialize(cursor.getBlob(i));
                    f.set(entity, v);
                }
                return (T) entity;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        static byte[] serialize(Object value) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject((Serializable) value);
                out.close();
                return bytes.toByteArray();
            } catch (Exception e) {
                throw new RuntimeException("cannot store " + value.getClass().getName(), e);
            }
        }

        static Object deserialize(byte[] data) {
            try {
                return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
