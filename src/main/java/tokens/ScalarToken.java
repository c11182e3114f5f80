/*
 * Abstract Token2 subtype with an empty body.
 */
package tokens;

public abstract class ScalarToken extends Token2 {}
