package tokens;

/**
 * The kind of a token; the token kinds of this package extend it.
 */
public abstract class Token2 {}
