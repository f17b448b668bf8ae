/*
 * Returns the CountryCodes lookups as plain strings, which may be null, with no Optional.
 */
package nl.zaldelor.iban;

public class IBANFieldsCompat {
    public static String getBankIdentifier(IBAN iban) {
        return CountryCodes.getBankIdentifier(iban);
    }

    public static String getBranchIdentifier(IBAN iban) {
        return CountryCodes.getBranchIdentifier(iban);
    }
}
