/*
 * Reads and writes URL strings in a private SharedPreferences file through one shared instance.
 * addMap stores whatever key/value pairs it is given, and the getters read fixed keys from the
 * same file. When a key is missing, they fall back to a default supplied by the caller or to the
 * class's own default.
 */
package it.hype.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class UrlStatic {

    private static final String STATIC_URL_PREFERENCES = "static_url_preferences";
    private static final String RECHARGE_BASEURL = "RECHARGE_BASEURL";
    private static final String ADDCARD_BASEURL = "ADDCARD_BASEURL";
    private static final String BUYON_ASSISTANCE = "BUYON_ASSISTANCE";
    private static final String REGISTER_ANDROID = "REGISTER_ANDROID";
    private static final String UPGRADE_URL = "UPGRADE_URL";
    private static final String INVITE_URL = "INVITA_AMICI_URL";
    private static final String PLUS_URL = "PASSA_PLUS_URL";
    private static final String VOID = "";

    private static UrlStatic INSTANCE;
    private final SharedPreferences preferences;

    private UrlStatic(Context context) {
        preferences = context.getSharedPreferences(STATIC_URL_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The instance is created on the first call only, and later calls return it and ignore their
     * context argument.
     */
    public static UrlStatic getPreference(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UrlStatic(context);
        }
        return INSTANCE;
    }

    public String getValue(String key) {
        return preferences.getString(key, VOID);
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    private void saveValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Each entry is written with its own apply, so the writes are asynchronous and any value
     * already stored under the same key is replaced.
     */
    public void addMap(Map<String, String> map) {
        for (String key : map.keySet()) {
            saveValue(key, map.get(key));
        }
    }

    public String getAddOrRechargeUrl(boolean isRecharge) {
        return getValue(isRecharge ? RECHARGE_BASEURL : ADDCARD_BASEURL);
    }

    public String getUpgradeUrl() {
        // The tracking query string is appended to whatever getValue returns, so the result is
        // never the bare stored value, even when the key is absent.
        return getValue(UPGRADE_URL) + "?utm_source=App&utm_medium=Android&utm_content=app_Android_conversion";
    }

    public String getBuyonAssistance(String defValue) {
        return getValue(BUYON_ASSISTANCE, defValue);
    }

    public String getRegisterAndroid(String defValue) {
        return getValue(REGISTER_ANDROID, defValue);
    }

    public String getInviteUrl() {
        return getValue(INVITE_URL);
    }

    public String getPassaPlusUrl() {
        return getUpgradeUrl();
    }

}
