/*
 * Process-wide singleton over a private SharedPreferences file that holds two boolean flags and
 * clears two cached string entries. Writes go through apply(), which updates the in-memory values
 * at once and persists them asynchronously. The setters and clear return the instance so calls can
 * be chained.
 */
package it.hype.core.oldcore.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheDB {

    private static final String GESTCARTA_START_ACTIVITY_KEY = "gest_carta_activity";
    private static final String FIN_SITUATION_KEY = "fin_situation";
    private static final String LIST_MOVEMENT_KEY = "list_movement";
    private static final String WALKTHROUGH_KEY = "walkthrough";
    private static CacheDB INSTANCE;
    private final SharedPreferences prefences;
    private static final String CHACHE_DB = "cache_db";

    private CacheDB(Context context) {
        prefences = context.getSharedPreferences(CHACHE_DB, Context.MODE_PRIVATE);
    }

    /**
     * Created on the first call; only that first context is used to open the preferences, and
     * contexts passed later are ignored.
     */
    public static CacheDB getInstance(Context context){
        if(INSTANCE == null){
            INSTANCE = new CacheDB(context);
        }

        return INSTANCE;
    }

    /**
     * The two entries are overwritten with "" rather than removed, so later reads see "" instead
     * of a default value. The walkthrough and card-activity flags are left unchanged.
     */
    public CacheDB clear() {
        SharedPreferences.Editor editor = prefences.edit();
        editor.putString(FIN_SITUATION_KEY,"");
        editor.putString(LIST_MOVEMENT_KEY,"");
        editor.apply();
        return this;
    }


    public boolean getStartGestCartaActivity() {
        // Reads false until setStartGestCartaActivity has stored a value.
        return prefences.getBoolean(GESTCARTA_START_ACTIVITY_KEY, false);
    }

    /**
     * The boxed result is never null, because getBoolean returns a primitive that falls back to
     * false.
     */
    public Boolean getWalkthrough() {
        return prefences.getBoolean(WALKTHROUGH_KEY, false);
    }

    public CacheDB saveWalkthrough(boolean value) {
        SharedPreferences.Editor editor = prefences.edit();
        editor.putBoolean(WALKTHROUGH_KEY, value);
        editor.apply();
        return this;
    }

    public CacheDB setStartGestCartaActivity(boolean value) {
        SharedPreferences.Editor editor = prefences.edit();
        editor.putBoolean(GESTCARTA_START_ACTIVITY_KEY, value);
        editor.apply();
        return this;
    }


}
