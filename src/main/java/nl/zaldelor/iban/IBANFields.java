/*
 * Wraps CountryCodes lookups in Optional, giving an empty Optional wherever the lookup returns
 * null.
 */
package nl.zaldelor.iban;

import java.util.Optional;

public class IBANFields {
    public static Optional<String> getBankIdentifier(IBAN iban) {
        return Optional.ofNullable(CountryCodes.getBankIdentifier(iban));
    }

    public static Optional<String> getBranchIdentifier(IBAN iban) {
        return Optional.ofNullable(CountryCodes.getBranchIdentifier(iban));
    }
}
