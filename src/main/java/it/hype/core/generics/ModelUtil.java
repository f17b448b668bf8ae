/*
 * Formats money amounts and emoji, computes percentages, and compares time gaps. One
 * Italian-locale DecimalFormat, capped at two fraction digits, is shared by every call of
 * getFormattedAmount.
 */
package it.hype.core.generics;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ModelUtil {
    
    private static final DecimalFormat decimalFormat =
            (DecimalFormat)NumberFormat.getNumberInstance(new Locale("it", "IT"));

    static {
        decimalFormat.setMaximumFractionDigits(2);
    }

    public static String getEmijoByUnicode(int unicode) {
        // Character.toChars turns a code point above U+FFFF into a surrogate pair, so the string
        // has two chars.
        return new String(Character.toChars(unicode));
    }
    
    /**
     * An amount as a row shows it: the given text in the given colour (e.g. "-12,50 €" in red).
     */
    public static SpannableString getFormattedAmountStringRow(String amount, int color) {
        SpannableString row = new SpannableString(amount);
        row.setSpan(new ForegroundColorSpan(color), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return row;
    }

    public static String getFormattedAmount(BigDecimal importo) {

        String importoString = ModelUtil.decimalFormat.format(importo);
        StringBuilder ammontareFormattato = new StringBuilder(importoString);

        // The Italian format uses a comma and drops trailing zeros, so it is padded to two
        // decimals. For example, 12 becomes "12,00€", 12.5 becomes "12,50€", and 1234.5 becomes
        // "1.234,50€". No space is added before the euro sign.
        if (importoString.indexOf(",") == -1)
            ammontareFormattato.append(",00");
        else if (importoString.split(",")[1].length() == 1)
            ammontareFormattato.append("0");

        ammontareFormattato.append("\u20AC");
        return ammontareFormattato.toString();
    }
    
    public static BigDecimal percentage(BigDecimal todo, BigDecimal torecive) {
        if (torecive == null) {
            return BigDecimal.ZERO;
        }

        if (BigDecimal.ZERO.compareTo(torecive) == 0) {
            return BigDecimal.ZERO;
        }

        // The result is rounded down to a whole percentage. For example, 1 of 3 gives 100/3 =
        // 33.33, which becomes 33. A null or zero torecive returns 0.
        return todo.multiply(BigDecimal.valueOf(100)).divide(torecive, 0, BigDecimal.ROUND_FLOOR);
    }

    /**
     * La distanza tra a e b (in millisecondi), espressa in secondi interi, è minore di s?
     */
    public static boolean isLessThan(Long a, Long b, Long s) {
        long i = a - b;
        // Integer division truncates to whole seconds before abs. For example, a gap of 2500 ms
        // gives 2, which with s = 3 returns true. A null argument throws NullPointerException on
        // unboxing.
        i = Math.abs(i / 1000);
        return i < s;
    }
}
