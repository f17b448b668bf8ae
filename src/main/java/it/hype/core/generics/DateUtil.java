/*
 * Formats and parses calendar dates using the pattern constants and Italian month names.
 * getMonthString names Calendar's 0-based months. The day-month-year text methods read their
 * fields in the fixed zone GMT+02:00, while the pattern formatters use the device's default zone.
 * getTitleSectionDate returns a today or yesterday label from Android string resources, or
 * otherwise the full date text. Parsing splits strings by hand instead of using SimpleDateFormat.
 */
package it.hype.core.generics;

import android.content.Context;

import it.hype.core.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    public static final String ITALIAN_PATTERN = "dd/MM/yyyy";
    public static final String STANDARD_PATTERN = "dd-MM-yyyy";
    public static final String URL_PARAM_PATTERN = "yyyy-MM-dd";
    public static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static String getMonthString(int month) {
        // Months are 0-based, as in Calendar.MONTH. Any value other than 0 to 10, including 11, -1
        // or 12, returns "Dicembre".
        switch (month) {
            case 0:
                return "Gennaio";
            case 1:
                return "Febbraio";
            case 2:
                return "Marzo";
            case 3:
                return "Aprile";
            case 4:
                return "Maggio";
            case 5:
                return "Giugno";
            case 6:
                return "Luglio";
            case 7:
                return "Agosto";
            case 8:
                return "Settembre";
            case 9:
                return "Ottobre";
            case 10:
                return "Novembre";
        }
        return "Dicembre";
    }

    public static String getDataString(int year, int month, int day, String pattern) {
        Calendar c = Calendar.getInstance();
        // month is 0-based. Hour and minute are set to zero, but seconds and milliseconds keep the
        // current time's values.
        c.set(year, month, day, 0, 0);
        return getDataString(c.getTime(), pattern);
    }

    public static String getDataString(Date date, String pattern) {

        // A new formatter is built on each call instead of sharing one SimpleDateFormat instance.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, HypeLocaleKt.getHypeLocale());
        return sdf.format(date);
    }

    /**
     * pattern in input    pattern in output
     * ---------------     -----------------
     * dd-MM-yyyy          dd/MM/yyyy
     * yyyy-MM-dd          dd/MM/yyyy
     * altri               stringa vuota
     **/
    public static String formatToItalianPattern(String date, String pattern) {
        String data = "";

        // For example, "05-03-2018" becomes "05/03/2018". Input with fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        if (pattern.equals(STANDARD_PATTERN)) {
            String[] temp = date.split("-");
            data = String.format("%s/%s/%s", temp[0], temp[1], temp[2]);
        } else if (pattern.equals(URL_PARAM_PATTERN)) {
            String[] temp = date.split("-");
            // For example, "2018-03-05" is reversed to "05/03/2018". Any other part count returns
            // "".
            data = (temp.length == 3) ? String.format("%s/%s/%s", temp[2], temp[1], temp[0]) : data;
        }

        return data;
    }

    /**
     * Utilizzare questo metodo per tutte le date del calendario
     **/
    public static Date getDateFromString(String date, String pattern) {
        // An unrecognised pattern leaves these empty, and Integer.parseInt then throws
        // NumberFormatException.
        String[] temp = {"", "", ""};

        if (ITALIAN_PATTERN.equals(pattern))
            temp = date.split("/");
        else if (STANDARD_PATTERN.equals(pattern))
            temp = date.split("-");
        else if (URL_PARAM_PATTERN.equals(pattern)) {
            // The parts are reordered into day, month, year so that the code below reads every
            // pattern the same way.
            String[] splittedData = date.split("-");
            temp[0] = splittedData[2];
            temp[1] = splittedData[1];
            temp[2] = splittedData[0];
        }

        Calendar c = Calendar.getInstance();
        // For example, "05/03/2018" with ITALIAN_PATTERN gives set(2018, 2, 5). The time of day
        // stays at the current time.
        c.set(Integer.parseInt(temp[2]), Integer.parseInt(temp[1]) - 1, Integer.parseInt(temp[0]));
        return c.getTime();
    }

    /**
     * - pattern in output -
     *
     * 20/03/2018  20 Marzo 2018
     * 22/04/2018  22 Aprile 2018
     **/
    public static String getStringDateDayMonthStringYear(long milliseconds) {
        Date date = new Date(milliseconds);
        return getStringDateDayMonthStringYear(date);
    }




    /**
     * - pattern in output -
     * 13 ago 2017
     **/
    public static String getStringDateDayMonthStringYear3Char(Date date) {

        // The fields are read in GMT+02:00, so near midnight the day can differ from the device's
        // day. The month name is cut to its first three letters, lowercase: "Agosto" becomes
        // "ago".
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+02:00"), HypeLocaleKt.getHypeLocale());
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int year = c.get(Calendar.YEAR);
        String dataFormattata = dayOfMonth + " " + getMonthString(month).toLowerCase().substring(0, 3) + " " + year;

        return dataFormattata;
    }

    /**
     * - pattern in output -
     *
     * OGGI   ->  Oggi
     * IERI   ->  Ieri (solo se nello stesso mese)
     * altre  ->  13 Agosto 2017
     **/
    public static String getTitleSectionDate(long milliseconds, Context c) {

        Calendar oggi = Calendar.getInstance(TimeZone.getTimeZone("GMT+02:00"), HypeLocaleKt.getHypeLocale());
        Calendar dataCalendario = Calendar.getInstance(TimeZone.getTimeZone("GMT+02:00"), HypeLocaleKt.getHypeLocale());
        dataCalendario.setTimeInMillis(milliseconds);

        int daggi = oggi.get(Calendar.MONTH);
        int danno = oggi.get(Calendar.YEAR);
        int dcmese = dataCalendario.get(Calendar.MONTH);
        int dcanno = dataCalendario.get(Calendar.YEAR);
        // If the month or year differs from the current one, the full date text is returned.
        if (daggi != dcmese || danno != dcanno)
            return getStringDateDayMonthStringYear(milliseconds);

        int ogggiGiorno = oggi.get(Calendar.DAY_OF_MONTH);
        int dcGiorno = dataCalendario.get(Calendar.DAY_OF_MONTH);

        if (ogggiGiorno == dcGiorno)
            return c.getString(R.string.oggi_string);

        // Ieri is returned only when the date is the previous day in the same month. For example,
        // when today is 1 March, 28 February already took the full-date branch above.
        if (ogggiGiorno - dcGiorno == 1)
            return c.getString(R.string.ieri_string);
        else
            return getStringDateDayMonthStringYear(milliseconds);

    }

    /**
     * - pattern in output -
     * 13 Agosto 2017
     **/
    public static String getStringDateDayMonthStringYear(Date date) {

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+02:00"), HypeLocaleKt.getHypeLocale());
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int year = c.get(Calendar.YEAR);
        String dataFormattata = dayOfMonth + " " + getMonthString(month) + " " + year;

        return dataFormattata;
    }
}
