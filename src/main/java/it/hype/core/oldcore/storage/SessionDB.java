/*
 * Keeps one shared store over a private SharedPreferences file holding a logged session time and
 * two visibility flags. Every getter and setter works on that one file, so values outlive the
 * instance and the process.
 */
package it.hype.core.oldcore.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionDB {
    private static final String SESSION_DB_NAME = "session_db";

    private static final String KEY = "session_key";
    private static final String VISIBILITY_KEY = "pause_key";
    private static final String NO_NETWORK_VISIBILITY_KEY = "no_network_key";


    private static SessionDB INSTANCE;
    private final SharedPreferences prefences;


    private SessionDB(Context context) {
        prefences = context.getSharedPreferences(SESSION_DB_NAME, Context.MODE_PRIVATE);
    }


    /**
     * Keeps the application context, so the shared instance does not hold on to an Activity passed
     * in by a caller.
     */
    public static SessionDB getSessionDB(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SessionDB(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Resets the logged session time.
     */
    public void clear() {
        // Writes 0, which is also the read default, so a cleared time looks the same as one never
        // logged.
        logTime(0L);
    }

    public Long getLogTime() {
        return prefences.getLong(KEY, 0);
    }

    public boolean isNoNetworkVisible() {
        return prefences.getBoolean(NO_NETWORK_VISIBILITY_KEY, false);
    }

    public boolean isVisible() {
        return prefences.getBoolean(VISIBILITY_KEY, false);
    }

    /**
     * apply() persists in the background, but later reads through the same preferences see the new
     * value at once; a null argument fails when unboxed.
     */
    public void logTime(Long packageTime) {
        SharedPreferences.Editor edit = prefences.edit();
        edit.putLong(KEY, packageTime);
        edit.apply();
    }

    public void setNoNetworkVisibility(boolean visible) {
        SharedPreferences.Editor edit = prefences.edit();
        edit.putBoolean(NO_NETWORK_VISIBILITY_KEY, visible);
        edit.apply();
    }

    public void setVisibility(boolean visible) {
        SharedPreferences.Editor edit = prefences.edit();
        edit.putBoolean(VISIBILITY_KEY, visible);
        edit.apply();
    }

}
