/*
 * Builds a holo-themed DatePickerDialog opened on a given date. The year-only overload fixes the
 * day and month and passes the result to the Date overload. That overload splits the date into
 * year, month and day fields and picks the dark or light holo theme from the host activity.
 */
package it.hype.app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import it.hype.app.components.CustomViewUtilityKt;

import java.util.Calendar;
import java.util.Date;

public class HypeDatePickerDialog {
    public static final int MEDIUM_DATE_YEAR = 1980;

    public static DatePickerDialog getDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener callback, int monthYear) {
        Calendar calendar = Calendar.getInstance();
        // Only year, day and month are replaced, so hour, minute and seconds keep the current
        // time; the dialog reads just the date fields.
        calendar.set(Calendar.YEAR, monthYear);
        calendar.set(Calendar.DAY_OF_MONTH, 18);
        // Calendar months are zero-based, so month 5 with day 18 is 18 June; for example,
        // monthYear 1980 opens the picker on 18 June 1980.
        calendar.set(Calendar.MONTH, 5);
        return getDatePickerDialog(context, callback, calendar.getTime());
    }

    public static DatePickerDialog getDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener callback, Date birthday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        // The context must be an Activity, or this cast throws ClassCastException before any
        // dialog is built.
        if (CustomViewUtilityKt.isDarkTheme((Activity) context))
            return new DatePickerDialog(context, AlertDialog.THEME_HOLO_DARK, callback, yy, mm, dd);
        else
            return new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, callback, yy, mm, dd);
    }
}
