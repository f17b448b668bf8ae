package nl.zaldelor.iban;

/**
 * Thrown when the user supplied string had an invalid country code.
 */
public class UnknownCountryCodeException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;
    /**
     * Keeps the rejected input for the caller, since the message never includes it.
     */
    private final String failedInput;

    /**
     * Package-private, so only code in this package throws it.
     */
    UnknownCountryCodeException(String failedInput) {
        super("Unknown country code in input");
        this.failedInput = failedInput;
    }

    public String getFailedInput() {
        return failedInput;
    }
}
