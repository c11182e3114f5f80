/*
 * Token2 subtype exposing one shared instance, START, and nothing else.
 */
package tokens;

public final class StartToken extends Token2 {
    public static final StartToken START = new StartToken();
}
