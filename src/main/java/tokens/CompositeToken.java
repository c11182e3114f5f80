/*
 * Abstract Token2 subtype that adds no fields or methods.
 */
package tokens;

public abstract class CompositeToken extends Token2 {}
