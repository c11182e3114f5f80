/*
 * CompositeToken subtype with four distinct shared instances, INTEGER, STRING, BOOLEAN and NULL,
 * and no fields telling them apart.
 */
package tokens;

public final class ValueToken extends CompositeToken {
    public static final ValueToken INTEGER = new ValueToken();
    public static final ValueToken STRING = new ValueToken();
    public static final ValueToken BOOLEAN = new ValueToken();
    public static final ValueToken NULL = new ValueToken();
}
