/*
 * Token2 subtype exposing one shared instance, END, and nothing else.
 */
package tokens;

public final class EndToken extends Token2 {
    public static final EndToken END = new EndToken();
}
