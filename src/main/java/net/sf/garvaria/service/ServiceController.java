package net.sf.garvaria.service;

/**
 * Controller to perform specific use cases. Corresponds to a command in the command pattern.
 */
public interface ServiceController {

}
