/*
 * Holds a Gson-parsed response with two category lists, read from the "output" and "output2" keys.
 * Each getter puts a default "推荐" entry at the front of its list when the list is non-empty and
 * does not already start with that name, so repeated calls add it only once. TypeData is also an
 * ORMLite table: saveToDb upserts one row and queryAll reads every row. Each database call gets
 * the shared DatabaseHelper and releases it in a finally block.
 */
package com.u9.ueslive.net.news.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.u9.ueslive.platform.core.database.DatabaseHelper;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public final class TypeBean {

    @Expose
    @SerializedName("output")
    private List<TypeData> types;

    @Expose
    @SerializedName("output2")
    private List<TypeDataUrl> urlTypes;

    /**
     * Set only when getTypes inserts the default entry; until then it stays null, and toString
     * prints that null.
     */
    private TypeData defaultTypeData;

    private TypeDataUrl defaultUrl;

    /**
     * Changes the stored list in place. For example, ["A","B"] becomes ["推荐"(id "0"),"A","B"], and
     * a later call sees "推荐" first and leaves the list alone. A null or empty list is returned
     * unchanged.
     */
    public List<TypeData> getTypes() {
        if (null != types && types.size() > 0 && !types.get(0).getName().equals("推荐")) {
            defaultTypeData = new TypeData("0", "推荐");
            types.add(0, defaultTypeData);
        }
        return types;
    }

    /**
     * Follows the same rule as getTypes, but the inserted entry points to the url "index".
     */
    public List<TypeDataUrl> getUrlTypes() {
        if (null != urlTypes && urlTypes.size() > 0) {
            if (!urlTypes.get(0).getName().equals("推荐")) {
                defaultUrl = new TypeDataUrl("推荐", "index");
                urlTypes.add(0, defaultUrl);

            }
        }
        return urlTypes;
    }

    public void setUrlTypes(List<TypeDataUrl> urlTypes) {
        this.urlTypes = urlTypes;
    }

    public void setTypes(List<TypeData> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return "TypeBean{" +
                "types=" + types +
                ", urlTypes=" + urlTypes +
                ", defaultUrl=" + defaultUrl +
                ", defaultTypeData=" + defaultTypeData +
                '}';
    }


    @DatabaseTable(tableName = "typedata")
    public static class TypeData implements Serializable {
        @Override
        public String toString() {
            return "TypeData{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        public TypeData() {
        }

        public TypeData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public static final String FIELD_TYPEDATA_ID = "TypeData_id";

        public static final String FIELD_TYPEDATA_NAME = "TypeData_name";

        /**
         * The JSON "Id" value is also the primary-key column, so saving another object with the
         * same id overwrites that row instead of adding a new one.
         */
        @Expose
        @SerializedName("Id")
        @DatabaseField(id = true, columnName = FIELD_TYPEDATA_ID)
        private String id;

        @Expose
        @DatabaseField(columnName = FIELD_TYPEDATA_NAME)
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns silently when the context is null or the id is null or empty, because a row
         * cannot be keyed without an id. SQL errors are logged, not thrown.
         */
        public void saveToDb(Context context) {
            L.d("TypeData.saveToDb()");
            if (context == null) {
                return;
            }
            if (StringUtils.isNullOrEmpty(this.id)) {
                return;
            }
            // Locks on this instance, so it only serializes concurrent saves of the same object.
            synchronized (this) {
                DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
                try {
                    Dao newsDao = helper.getDao(TypeData.class);
                    newsDao.createOrUpdate(this);
                } catch (SQLException e) {
                    L.e(e);
                } finally {
                    // Pairs with getHelper above. Releasing in finally keeps the helper's usage
                    // count balanced even when the DAO call fails.
                    OpenHelperManager.releaseHelper();
                }
            }
        }



        /**
         * Runs an unfiltered query builder, so it returns every stored row. On SQLException it
         * returns null, so callers must handle null as well as an empty list.
         */
        public static List<TypeData> queryAll(Context context) {
            L.d("TypeData.queryById()");
            try {
                DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
                Dao dao = helper.getDao(TypeData.class);
                QueryBuilder queryBuilder = dao.queryBuilder();
                return queryBuilder.query();
            } catch (SQLException e) {
                L.e(e);
            } finally {
                OpenHelperManager.releaseHelper();
            }
            return null;
        }


    }

    public static class TypeDataUrl implements Serializable {
        public TypeDataUrl() {
        }

        public TypeDataUrl(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        private String url;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "TypeDataUrl{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }


    private void init() {

    }
}
