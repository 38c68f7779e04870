package net.sf.garvaria.exception;

/**
 * Thrown when a required part was not initialized before use.
 */
public class NotInitializedException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public NotInitializedException(String message) {
        super(message);
    }
}
