// Stand-in for xUtils 2.x: com.lidroid.xutils.DbUtils, a small ORM over android.database.sqlite.
// Each entity class gets a table named after the class, with a column for each field of a simple
// type and the @Id field as primary key; it is created on the first save. Values are always bound
// as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    /** one open database per file path */
    private static final HashMap<String, DbUtils> daoMap = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (creating if needed) the database dbName. When its stored version differs from
     * dbVersion, listener.onUpgrade runs for an existing database, then the version is stored.
     */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        String path = context.getDatabasePath(dbName).getPath();
        DbUtils dao = daoMap.get(path);
        if (dao == null || !dao.database.isOpen() || !context.getDatabasePath(dbName).exists()) {
            dao = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            daoMap.put(path, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // When the stored version changes and listener is null, xUtils drops every table
            // before storing the new version; this stub keeps all tables and data.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(dao, oldVersion, dbVersion);
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    /** the selected rows, or null when the entity's table does not exist yet */
    public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return null;
        }
        List<DbModel> dbModels = new ArrayList<DbModel>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selector.toString(), selector.getArgs());
            while (cursor.moveToNext()) {
                DbModel dbModel = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    dbModel.add(cursor.getColumnName(i), cursor.getString(i));
                }
                dbModels.add(dbModel);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dbModels;
    }

    /** adds entity as a new row (an int/long @Id is left to SQLite) */
    public void save(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            database.insertOrThrow(TableUtils.getTableName(entity.getClass()), null, toValues(entity, null));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        // xUtils returns at once for a null or empty list; here a null list throws a
        // NullPointerException.
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                save(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** rewrites the row with entity's @Id: the named columns, or all of them when none is named */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        Field id = idOf(entity.getClass());
        try {
            ContentValues values = toValues(entity, updateColumnNames.length == 0 ? null : Arrays.asList(updateColumnNames));
            database.update(TableUtils.getTableName(entity.getClass()), values,
                    "\"" + id.getName() + "\" = ?", new String[]{String.valueOf(id.get(entity))});
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** deletes the row with entity's @Id */
    public void delete(Object entity) throws DbException {
        Field id = idOf(entity.getClass());
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        try {
            database.delete(TableUtils.getTableName(entity.getClass()),
                    "\"" + id.getName() + "\" = ?", new String[]{String.valueOf(id.get(entity))});
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        try {
            database.execSQL("DROP TABLE IF EXISTS \"" + TableUtils.getTableName(entityType) + "\"");
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{TableUtils.getTableName(entityType)});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void createTableIfNotExist(Class<?> entityType) throws DbException {
        Field id = idOf(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(TableUtils.getTableName(entityType)).append("\" (");
        sql.append('"').append(id.getName()).append("\" ")
                .append(TableUtils.isAutoIncrement(id) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : TableUtils.getColumnType(id) + " PRIMARY KEY");
        for (Field field : TableUtils.getColumns(entityType)) {
            if (!field.getName().equals(id.getName())) {
                sql.append(", \"").append(field.getName()).append("\" ").append(TableUtils.getColumnType(field));
            }
        }
        database.execSQL(sql.append(")").toString());
    }

    private static Field idOf(Class<?> entityType) throws DbException {
        Field id = TableUtils.getId(entityType);
        if (id == null) {
            throw new DbException(entityType.getName() + " has no @Id field");
        }
        return id;
    }

    /** the entity's column values (all, or those named in only); an auto-increment id is left out */
    private static ContentValues toValues(Object entity, List<String> only) throws DbException {
        ContentValues values = new ContentValues();
        Field id = idOf(entity.getClass());
        try {
            for (Field field : TableUtils.getColumns(entity.getClass())) {
                if ((field.getName().equals(id.getName()) && TableUtils.isAutoIncrement(id))
                        || (only != null && !only.contains(field.getName()))) {
                    continue;
                }
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
        return values;
    }
}
