/*
 * Stores a match id together with a time string as rows of the ORMLite table "UmTag". Saving
 * inserts a row or updates it, deleting removes the row for one match id, and querying returns
 * every row. Each operation takes the shared DatabaseHelper from OpenHelperManager and releases it
 * in a finally block. This keeps every getHelper call paired with a releaseHelper call, even when
 * the DAO throws.
 */
package com.u9.ueslive.bean;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.u9.ueslive.platform.core.database.DatabaseHelper;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName = "UmTag")
public class UmTagBean {
    private static final String MATCH_ID = "match_id";
    private static final String TIME = "um_time";
    /**
     * The match id is the primary key, so saving the same id twice overwrites its time and never
     * adds a second row.
     */
    @DatabaseField(columnName = MATCH_ID, id = true)
    private String matchId;
    @DatabaseField(columnName = TIME)
    private String time;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void saveUmTag(Context context) {
        synchronized (this) {
            if (context == null) {
                return;
            }
            // A null or empty id cannot serve as the key, so nothing is written.
            if (StringUtils.isNullOrEmpty(this.matchId))
                return;

            synchronized (this) {
                DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
                try {
                    Dao<UmTagBean, String> dao = databaseHelper.getDao(UmTagBean.class);
                    // createOrUpdate inserts when no row has this id and updates the existing row
                    // when one does.
                    dao.createOrUpdate(this);
                } catch (SQLException e) {
                    L.e(e);
                } finally {
                    OpenHelperManager.releaseHelper();
                }
            }
        }
    }

    public static synchronized void deleteUmTag(Context context, String matchId) {
        L.d("NewsData.clear()");
        if (context == null)
            return;
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            Dao<UmTagBean, String> dao = databaseHelper.getDao(UmTagBean.class);
            DeleteBuilder<UmTagBean, String> db = dao.deleteBuilder();
            // The builder matches rows on the match_id column only, so at most one row can match,
            // because that column is the key.
            db.where().eq(MATCH_ID, matchId).prepare();
            dao.delete(db.prepare());
        } catch (SQLException e) {
            L.e(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    public static List<UmTagBean> queryUmTag(Context context) {
        // Stays null when the query throws, so callers must handle null as well as an empty list.
        List<UmTagBean> umTagBeans = null;
        try {
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            Dao<UmTagBean, String> dao = databaseHelper.getDao(UmTagBean.class);
            QueryBuilder<UmTagBean, String> queryBuilder = dao.queryBuilder();
            umTagBeans = queryBuilder.query();
        } catch (SQLException e) {
            L.e(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return umTagBeans;
    }

}
