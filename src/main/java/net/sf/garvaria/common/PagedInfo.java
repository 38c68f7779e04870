package net.sf.garvaria.common;

/**
 * Describes the page of a paged result.
 */
public class PagedInfo {

}
