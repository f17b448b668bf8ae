/*
 * Keeps per-message flags and counters in private SharedPreferences, through a single shared
 * instance. Only the "send_card" type is stored. For any other type, get returns false, getTotal
 * returns -1, and setTotal and store do nothing.
 */
package it.hype.app.mvp.simplemessages.implementations;

import android.content.Context;
import android.content.SharedPreferences;

public class SimpleMessagesStorage {

    private static final String NAME_PR = "sim_stor_ke";
    private final SharedPreferences prefences;
    private static SimpleMessagesStorage INSTANCE;

    private SimpleMessagesStorage(Context context) {
        this.prefences = context.getSharedPreferences(NAME_PR, Context.MODE_PRIVATE);
    }

    /**
     * Whichever Context arrives on the first call opens the preferences, and later Contexts are
     * ignored.
     */
    public static SimpleMessagesStorage getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SimpleMessagesStorage(context);
        }
        return INSTANCE;
    }

    public boolean get(String who) {
        if ("send_card".equals(who)) {
            return prefences.getBoolean("send_card", false);
        } else {
            return false;
        }
    }

    public int getTotal(String who) {
        if ("send_card".equals(who)) {
            return prefences.getInt("send_card_total", 0);
        } else {
            return -1;
        }
    }

    public void increment(String who) {
        int value = getTotal(who);
        // For example, a stored total of 2 becomes 3.
        setTotal(value + 1, who);
    }

    public boolean isToShow(int total, String who) {
        int value = getTotal(who);
        // For "send_card" with total 3, a stored count of 2 and a false flag return true, while a
        // count of 3 returns false. Other types return true whenever total is above -1.
        return value < total && !get(who);
    }

    public void setTotal(int total, String who) {
        if ("send_card".equals(who)) {
            prefences.edit().putInt("send_card_total", total).apply();
        }
    }

    public void store(boolean check, String who) {

        if ("send_card".equals(who)) {
            prefences.edit().putBoolean("send_card", check).apply();
        }
    }
}
