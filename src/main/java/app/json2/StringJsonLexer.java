package app.json2;


import kotlin.text.StringsKt;
import kotlinx.serialization.json.internal.AbstractJsonLexerKt;

public final class StringJsonLexer extends NotificationRepository {
    @Override
    public final int skipWhitespaceAndComments() {
        int i = this.position;
        // -1 marks input that has already ended, so it is returned unchanged.
        if (i == -1) {
            return i;
        }
        while (i < this.input.length()) {
            char c = this.input.charAt(i);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                if (c != '/') {
                    break;
                }
                int i2 = i + 1;
                // A '/' that is the last character is left as the token.
                if (i2 >= this.input.length()) {
                    break;
                }
                char c2 = this.input.charAt(i2);
                if (c2 != '/') {
                    if (c2 == '*') {
                        String source = this.input;
                        int n = StringsKt.indexOf(source, "*/", i + 2, false);
                        if (n == -1) {
                            // For an unterminated block comment, position moves to the end and an
                            // error is reported.
                            this.position = this.input.length();
                            AntennaListener.reportError(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                            throw null;
                        }
                        i = n + 2;
                    } else {
                        break;
                    }
                } else {
                    // Line comment: continue after the next line break, or stop at the end of input
                    i = StringsKt.indexOf(this.input, '\n', i + 2, false);
                    // Without a newline, the comment runs to the end of input.
                    if (i == -1) {
                        i = this.input.length();
                    } else {
                        i++;
                    }
                }
            } else {
                i++;
            }
        }
        this.position = i;
        return i;
    }

    @Override
    public final boolean peekIsValueStart() {
        int index = skipWhitespaceAndComments();
        // Returns false at the end of input and consumes nothing.
        return index < this.input.length() && index != -1 && AntennaListener.canStartValue(this.input.charAt(index));
    }

    @Override
    public final byte nextByte() {
        int index = skipWhitespaceAndComments();
        if (index < this.input.length() && index != -1) {
            this.position = index + 1;
            return AbstractJsonLexerKt.charToTokenClass(this.input.charAt(index));
        }
        // no characters left
        return 10;
    }

    @Override
    public final void consumeChar(char c) {
        int index = skipWhitespaceAndComments();
        if (index >= this.input.length() || -1 == index) {
            // At the end of input, position becomes -1 before the failure.
            this.position = -1;
            failExpectedChar(c);
            throw null;
        }
        char c2 = this.input.charAt(index);
        // Position moves past the character even when it does not match.
        this.position = index + 1;
        if (c2 == c) {
            return;
        }
        failExpectedChar(c);
        throw null;
    }

    @Override
    public final byte peekByte() {
        int index = skipWhitespaceAndComments();
        if (index < this.input.length() && index != -1) {
            // Position stays on the character, so peeking does not consume it.
            this.position = index;
            return AbstractJsonLexerKt.charToTokenClass(this.input.charAt(index));
        }
        // no characters left
        return 10;
    }

    public StringJsonLexer(String str) {
        super(str);
    }
}
