/*
 * Wraps one private SharedPreferences file holding a cashback enabled flag and a subject id,
 * behind a lazily created single instance. Getters return false and an empty string when a value
 * was never stored. The put methods save with apply and return the same instance, so calls can be
 * chained.
 */
package it.hype.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class BuyonPreferences {
    private static final String BUYON_PREFERENCES = "BUYON_preferences";
    private static final String ENABLE_PREFERENCES = "Enable";
    private static final String ID_SOGGETTO_PREFERENCE = "id_soggetto_preferences";

    private static BuyonPreferences INSTANCE;

    private final SharedPreferences prefences;

    private BuyonPreferences(Context context) {
        prefences = context.getSharedPreferences(BUYON_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context opens the preferences file; contexts passed later are ignored.
     */
    public static BuyonPreferences getPreferences(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BuyonPreferences(context);
        }

        return INSTANCE;
    }

    public boolean getCashBackEnable() {
        return prefences.getBoolean(ENABLE_PREFERENCES, false);
    }

    public String getIdSoggetto() {
        return prefences.getString(ID_SOGGETTO_PREFERENCE, "");
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so an
     * immediate getter call already sees the new value.
     */
    public BuyonPreferences putCashBackEnable(Boolean cashBackEnable) {
        SharedPreferences.Editor editor = prefences.edit();
        editor.putBoolean(ENABLE_PREFERENCES, cashBackEnable);
        editor.apply();

        return this;
    }

    public BuyonPreferences putIdSoggetto(String idSoggetto) {
        SharedPreferences.Editor editor = prefences.edit();
        editor.putString(ID_SOGGETTO_PREFERENCE, idSoggetto);
        editor.apply();
        return this;
    }
}
