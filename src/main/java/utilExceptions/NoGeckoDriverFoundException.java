/*
 * Checked exception that only passes a caller-supplied message to its superclass.
 */
package utilExceptions;

public class NoGeckoDriverFoundException extends Exception {
    public NoGeckoDriverFoundException(String message) {
        super(message);
    }
}
