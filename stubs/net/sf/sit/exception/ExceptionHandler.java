// Stand-in for the Service Invocation Tool (net.sf.sit).
package net.sf.sit.exception;

/**
 * Turns the exception a provider threw into the one the facade throws.
 */
public interface ExceptionHandler {

    Throwable handle(Throwable exception);
}
