/*
 * Wraps the private SharedPreferences file "kangle", reached through MyApplication.getInstance(),
 * with static key names for its entries. Setters write with apply, and getters return "" or false
 * when a key is missing. getUUID makes a device id once: it hashes a random UUID, prefixes "a" and
 * stores the result under KEY_UUID, and later calls return the stored value.
 */
package cn.calveto.chunyu.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class DataSP {
    private static String SP_NAME = "kangle";

    public static String TOKEN = "token";

    public static String SHOW_UPDATE_IMG_AGREEMENT = "show_update_img_agreement";

    public static String CHECK_UPDATE_DATE = "check_update_date";

    public static String SHOW_UPLOAD_LOCAL = "show_upload_local";

    public static String UPLOAD_LOCAL_URL = "upload_local_url";

    public static String IS_AGREEMENT = "is_agreement";

    public static String ARTICLE_SEARCH_HISTORY = "article_search_history";

    ///邀请码
    public static String INVITE_CODE = "invite_code";

    ///广告轮播
    public static String AD_STATUS = "ad_status";

    //分享获得的学币
    public static String SHARE_COIN = "SHARE_COIN";

    private static String KEY_UUID = "key_uuid";

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    public static void setStringData(String key, String val) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, val);
        edit.apply();
    }

    public static String getString(String key) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }


    public static void setBooleanData(String key, boolean val) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, val);
        edit.apply();
    }

    /**
     * An empty or missing stored value makes a new id, so clearing the file changes the id.
     */
    public static String getUUID() {
        String uuID = getString(KEY_UUID);
        if (!TextUtils.isEmpty(uuID)) {
            return uuID;
        }
        String s = UUID.randomUUID().toString();
        String deviceId = "a" + hash(s);
        DataSP.setStringData(KEY_UUID, deviceId);
        return deviceId;
    }

    // 两段 31 位哈希拼接成的十六进制串，忽略空格和制表符
    private static String hash(String string) {
        // h and a take in each character that is not a space or tab; b keeps a running sum of
        // those characters.
        long h = 305419889;

        long a = 1345345333;
        long b = 7;
        for (int i = 0, len = string.length(); i < len; i++) {
            long c = string.charAt(i);
            if (c == 0x20 || c == 0x09) {
                continue;
            }
            // Long arithmetic wraps silently on overflow, which is part of the mixing.
            a ^= ((a & 63) + b) * c + (a << 8);
            b += c;
            h += ( h << 8 ) ^ a;
        }
        // Masking to 31 bits keeps both parts non-negative; toHexString does not pad, so 0x1f
        // gives "1f" and the result is 2 to 16 characters long.
        return Long.toHexString(a & 0x7FFFFFFF) + Long.toHexString(h & 0x7FFFFFFF);
    }

}
