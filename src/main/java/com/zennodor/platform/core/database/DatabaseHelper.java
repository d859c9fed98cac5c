/*
 * Creates and upgrades an ORMLite SQLite database whose tables come from model classes registered
 * through the static addModelClass, and caches one DAO per class name. Classes must be registered
 * before the database is first opened so that onCreate builds a table for each of them. An upgrade
 * drops every registered table and recreates it, so stored rows are lost. The database name comes
 * from the default Configuration.
 */
package com.zennodor.platform.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zennodor.platform.Configuration;
import com.zennodor.platform.core.util.L;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库助手
 */
public final class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this number makes existing installs run onUpgrade, which wipes all registered
     * tables.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * Static and keyed by fully qualified class name, so registering the same class twice keeps
     * the first entry.
     */
    private static Map<String, Class<?>> modelClasses = new HashMap<String, Class<?>>();
    private Map<String, Dao> daos = new HashMap<>();

    public DatabaseHelper(Context appContext) {
        super(appContext, Configuration.getDefault().getDatabaseName(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            L.d(DatabaseHelper.class.getName(), "onCreate");
            for (Class<?> type : modelClasses.values()) {
                TableUtils.createTable(connectionSource, type);
            }
        } catch (SQLException e) {
            L.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            L.d(DatabaseHelper.class.getName(), "onUpgrade");
            for (Class<?> type : modelClasses.values()) {
                TableUtils.dropTable(connectionSource, type, true);
            }
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            L.e(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public Dao getDao(Class clazz) throws SQLException {
        if (!daos.containsKey(clazz.getName())) {
            synchronized (this) {
                // The second check inside the lock stops two threads from both creating a DAO for
                // the same class.
                if (!daos.containsKey(clazz.getName())) {
                    daos.put(clazz.getName(), super.getDao(clazz));
                }
            }
        }

        return daos.get(clazz.getName());
    }

    public static synchronized void addModelClass(Class type) {
        if (!modelClasses.containsKey(type.getName())) {
            modelClasses.put(type.getName(), type);
        }
    }

    @Override
    public void close() {
        // Clearing the static registry means models must be registered again before a new helper
        // can create tables.
        modelClasses.clear();
        daos.clear();
        super.close();
    }
}
