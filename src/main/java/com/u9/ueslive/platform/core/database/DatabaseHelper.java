/*
 * Opens the app's SQLite database through OrmLite, creates one table for each registered model
 * class and keeps one DAO for each class. Model classes must be registered through addModelClass
 * before the database is first created or upgraded, since onCreate and onUpgrade only handle the
 * classes in the shared static registry. An upgrade drops every registered table and builds it
 * again, so the stored rows are lost.
 */
package com.u9.ueslive.platform.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.core.util.L;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this number makes onUpgrade drop and recreate all registered tables the next time
     * the database is opened.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * Static registry keyed by class name and shared by every helper instance; adding a class a
     * second time keeps its first entry.
     */
    private static Map<String, Class<?>> modelClasses = new HashMap<String, Class<?>>();
    private Map<String, Dao> daos = new HashMap<String, Dao>();

    public DatabaseHelper(Context context) {
        super(context, Configuration.getDefault().getDatabaseName(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            L.d(DatabaseHelper.class.getName(), "onCreate");
            //创建各个Model对应的表
            for (Class<?> clazz : modelClasses.values()) {
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            L.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            L.d(DatabaseHelper.class.getName(), "onUpgrade");
            //删除各个Model对应的表
            for (Class<?> clazz : modelClasses.values()) {
                // Passing true ignores errors, so a table that was never created does not stop the
                // upgrade.
                TableUtils.dropTable(connectionSource, clazz, true);
            }
            this.onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            L.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public Dao getDao(Class clazz) throws SQLException {
        // The outer check skips the lock once a DAO is cached, and the inner check stops two
        // threads from both creating the DAO for one class.
        if (!daos.containsKey(clazz.getName())) {
            synchronized (this) {
                if (!daos.containsKey(clazz.getName())) {
                    daos.put(clazz.getName(), super.getDao(clazz));
                }
            }
        }

        return daos.get(clazz.getName());
    }

    /**
     * 添加Model Class，建表时为其创建对应的表。
     *
     * @param clazz Model Class。
     */
    public static synchronized void addModelClass(Class<?> clazz) {
        if (!modelClasses.containsKey(clazz.getName())) {
            modelClasses.put(clazz.getName(), clazz);
        }
    }

    @Override
    public void close() {
        // Also clears the static registry, so model classes must be added again before another
        // helper creates its tables.
        modelClasses.clear();
        daos.clear();
        super.close();
    }
}
