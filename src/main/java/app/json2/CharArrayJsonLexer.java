package app.json2;


import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.internal.AbstractJsonLexerKt;

public final class CharArrayJsonLexer extends BannerData {
    @Override
    public final int skipWhitespaceAndComments() {
        int i = this.position;
        while (true) {
            // prefetchOrEof gets the current index and gives back the index to read from; -1 ends
            // the scan. The buffer and its chars are read after this call on every pass.
            i = prefetchOrEof(i);
            if (i == -1) {
                break;
            }
            Config2 config2 = this.buffer;
            char[] chars = config2.chars;
            char c = chars[i];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                i++;
                continue;
            }
            if (c != '/') {
                break;
            }
            int i2 = i + 1;
            // A '/' that is the last buffered character is left as the token, because it cannot
            // yet be told apart from a comment start.
            if (i2 >= config2.length) {
                break;
            }
            int i3 = i + 2;
            char c2 = chars[i2];
            // pair holds the index to resume from and whether a comment was consumed; FALSE leaves
            // the '/' as the next character.
            Pair pair;
            comment:
            {
                if (c2 == '/') {
                    // Line comment: continue after the next line break
                    for (; i != -1; i = i3) {
                        // Example: in "//x\n1" starting at 0, the newline is found at 3, so
                        // scanning resumes at 4 on '1'.
                        int m = StringsKt.indexOf(config2, '\n', i3, false);
                        if (m != -1) {
                            pair = TuplesKt.to(m + 1, Boolean.TRUE);
                            break comment;
                        }
                        // No newline in this buffer, so more input is requested past its end; -1
                        // leaves the loop with index -1.
                        i3 = prefetchOrEof(config2.length);
                    }
                    pair = TuplesKt.to(-1, Boolean.TRUE);
                } else {
                    if (c2 == '*') {
                        // A trailing '*' may start the closing "*/", so the buffer is reloaded once before failing
                        boolean retried = false;
                        for (; i != -1; i = i3) {
                            int n = StringsKt.indexOf(config2, "*/", i3, false);
                            if (n != -1) {
                                pair = TuplesKt.to(n + 2, Boolean.TRUE);
                                break comment;
                            }
                            int length = config2.length;
                            i3 = length - 1;
                            if (config2.chars[i3] != '*') {
                                i3 = prefetchOrEof(length);
                            } else {
                                // preload runs with position on the trailing '*'. If it then
                                // leaves position 0 on a non-empty buffer, the search restarts
                                // from index 0; otherwise it stops.
                                if (length - i3 <= blockCommentLimit) {
                                    this.position = i3;
                                    preload();
                                    if (this.position == 0 && config2.length != 0) {
                                        i3 = 0;
                                    } else {
                                        i3 = -1;
                                    }
                                }
                                if (retried) {
                                    break;
                                }
                                retried = true;
                            }
                        }
                        this.position = config2.length;
                        AntennaListener.reportError(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    pair = TuplesKt.to(i, Boolean.FALSE);
                }
            }
            // After a consumed comment the outer loop continues from the returned index.
            i = ((Number) pair.component1()).intValue();
            if (!(Boolean) pair.component2()) {
                break;
            }
        }
        this.position = i;
        return i;
    }

    @Override
    public final boolean peekIsValueStart() {
        preload();
        int i = skipWhitespaceAndComments();
        Config2 config2 = this.buffer;
        // -1 marks the end of input, and an index equal to length means the buffer is exhausted,
        // so both are checked.
        if (i < config2.length && i != -1) {
            return AntennaListener.canStartValue(config2.chars[i]);
        }
        return false;
    }

    @Override
    public final byte nextByte() {
        preload();
        int i = skipWhitespaceAndComments();
        Config2 config2 = this.buffer;
        if (i < config2.length && i != -1) {
            this.position = i + 1;
            return AbstractJsonLexerKt.charToTokenClass(config2.chars[i]);
        }
        // no characters left
        return 10;
    }

    @Override
    public final void consumeChar(char c) {
        preload();
        int i = skipWhitespaceAndComments();
        Config2 config2 = this.buffer;
        if (i >= config2.length || i == -1) {
            // At the end of input, position becomes -1 before the failure is raised.
            this.position = -1;
            failExpectedChar(c);
            throw null;
        }
        char c2 = config2.chars[i];
        // Position moves past the character even when it does not match.
        this.position = i + 1;
        if (c2 != c) {
            failExpectedChar(c);
            throw null;
        }
    }

    @Override
    public final byte peekByte() {
        preload();
        int i = skipWhitespaceAndComments();
        Config2 config2 = this.buffer;
        if (i < config2.length && i != -1) {
            // Position stays on the character, so the next read sees it again.
            this.position = i;
            return AbstractJsonLexerKt.charToTokenClass(config2.chars[i]);
        }
        // no characters left
        return 10;
    }

    public CharArrayJsonLexer(AssignRoomContinuation assignRoomContinuation, char[] cArr) {
        super(assignRoomContinuation, cArr);
    }
}
