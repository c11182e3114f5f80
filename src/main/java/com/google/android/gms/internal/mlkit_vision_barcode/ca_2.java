package com.google.android.gms.internal.mlkit_vision_barcode;

import io.ktor.http.HeaderValue;
import io.ktor.http.HttpHeaderValueParserKt;
import java.util.List;
import kotlinx.serialization.json.internal.AbstractJsonLexerKt;

/**
 * Shared helpers: the token class of a JSON character, and the values of a header.
 */
public final class ca_2 {
    private ca_2() {
    }

    /** The class of JSON token that the character starts or belongs to. */
    public static byte c(char ch) {
        return AbstractJsonLexerKt.charToTokenClass(ch);
    }

    /** The values of a header, with their parameters, in the order given; none for no header. */
    public static List<HeaderValue> f(String header) {
        return HttpHeaderValueParserKt.parseHeaderValue(header);
    }
}
