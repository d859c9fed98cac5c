/*
 * Lazily built singleton that maps content types to package names. The constructor reads the asset
 * file packname.json once. That file is expected to hold a JSON array of objects, each with "type"
 * and "packname" strings. Lookups go to the in-memory map filled at that point, and an unknown
 * type returns "".
 */
package com.u9.ueslive.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.u9.ueslive.utils.U9Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Configurations {
    private String packNameCfgFileName;
    private Map<String, String> packMap;

    private static Configurations g_instance = null;

    public static Configurations getInstance()
    {
        if (null==g_instance)
        {
            g_instance = new Configurations();
        }
        return g_instance;
    }

    private Configurations()
    {
        // The file is opened from the app's assets through the context held by U9Utils, so that
        // context must exist before the first getInstance call.
        packNameCfgFileName = "packname.json";
        packMap = new HashMap<String, String>();
        init();
    }

    private boolean init()
    {
        Context commonContext = U9Utils.getInstance().getContext();
        AssetManager am = commonContext.getAssets();
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(am.open(packNameCfgFileName)));
            String line;
            while ((line = bufferedReader.readLine()) != null)
            {
                // Lines are joined without separators, which JSONArray parses the same way as the
                // original text.
                sb.append(line);
            }

            JSONArray jsonArray = new JSONArray(sb.toString());

            for (int i = 0, end = jsonArray.length(); i<end; ++i)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A repeated type keeps the package name of its last entry in the array.
                packMap.put(jsonObject.getString("type"), jsonObject.getString("packname"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public String getPackageNameByTypes(String types)
    {
        String packName = packMap.get(types);
        // A missing type gives "" rather than null, so callers can compare the result without a
        // null check.
        if (null==packName)
        {
            return "";
        }
        return packName;
    }
}
