/*
 * A user's contact address as an ORMLite row. It is filled from a server JSON object by fromJson,
 * then written, queried by owner, or deleted by id through the shared Dao from User.dao. Database
 * errors are logged and swallowed, so callers get no exception.
 */
package com.u9.ueslive.platform.user.model;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.u9.ueslive.platform.core.util.L;

import org.json.JSONObject;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

/**
 * 联系方式（收货地址），存入本地数据库
 */
@DatabaseTable(tableName = "contact")
public class Contact implements Serializable, Comparable<Contact> {
    /**
     * Primary key taken from the server id; createOrUpdate matches rows on it.
     */
    @DatabaseField(id = true)
    private long id;
    /**
     * Indexed because queryByUserId filters on this column.
     */
    @DatabaseField(index = true)
    private String userId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String province;
    @DatabaseField
    private String city;
    @DatabaseField
    private String county;
    @DatabaseField
    private String zipcode;
    @DatabaseField
    private String address;

    public void fromJson(JSONObject jo) {
        // With org.json, optLong gives 0 and optString gives "" when a key is missing, so an
        // id-less object maps to id 0.
        id = jo.optLong("id");
        userId = jo.optString("userid");
        name = jo.optString("name");
        province = jo.optString("province");
        city = jo.optString("city");
        county = jo.optString("county");
        zipcode = jo.optString("zipcode");
        address = jo.optString("address");
    }

    public void saveToDb(Context context) {
        try {
            // Inserts a new row or overwrites the row with the same id.
            User.dao(context, Contact.class).createOrUpdate(this);
        } catch (SQLException e) {
            L.e(e);
        }
    }

    public static List<Contact> queryByUserId(Context context, String userId) {
        try {
            // "userId" is the column name, taken from the field name. It returns null on a
            // database error, which differs from an empty list when no rows match.
            return User.dao(context, Contact.class).queryForEq("userId", userId);
        } catch (SQLException e) {
            L.e(e);
            return null;
        }
    }

    public static void saveContactsToDb(Context context, List<Contact> contacts) {
        // Saves one row at a time, so a failure skips only that contact. A null list throws
        // NullPointerException.
        for (Contact contact : contacts) {
            contact.saveToDb(context);
        }
    }

    public static void deleteById(Context context, long id) {
        try {
            User.dao(context, Contact.class).deleteById(id);
        } catch (SQLException e) {
            L.e(e);
        }
    }

    /** 按id排序 */
    @Override
    public int compareTo(Contact another) {
        // Ascending by id; Long.compare avoids the overflow that subtracting two longs could
        // cause.
        return Long.compare(id, another.id);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
