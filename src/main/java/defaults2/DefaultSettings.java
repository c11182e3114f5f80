package defaults2;

/**
 * Settings that carry no values of their own; Defaults.DEFAULT is the shared instance.
 */
public final class DefaultSettings {}
