package nl.zaldelor.iban;

/**
 * Thrown when a user input string ends up with an invalid checksum.
 */
public class WrongChecksumException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;
    /**
     * Keeps the rejected input for the caller, since the message never includes it.
     */
    private final String failedInput;

    /**
     * Package-private, so only code in this package throws it.
     */
    WrongChecksumException(String failedInput) {
        super("Input failed checksum validation.");
        this.failedInput = failedInput;
    }

    public String getFailedInput() {
        return failedInput;
    }

}
