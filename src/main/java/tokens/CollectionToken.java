/*
 * Abstract subtype of Token2 that declares no members of its own.
 */
package tokens;

public abstract class CollectionToken extends Token2 {}
