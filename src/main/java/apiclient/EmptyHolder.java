package apiclient;

/**
 * The options of an API that takes none; Defaults.EMPTY is its one shared instance.
 */
public final class EmptyHolder implements Defaults {}
