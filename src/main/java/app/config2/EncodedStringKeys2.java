/*
 * Fills seven string constants once, at class load, with the results of decoder.e on fixed inputs,
 * and makes one further call whose result is dropped.
 */
package app.config2;

import androidx.compose.ui.node.j1_2;

public abstract class EncodedStringKeys2 {
    public static final String encodedValueA;
    public static final String encodedValueB;
    public static final String encodedValueC;
    public static final String encodedValueD;
    public static final String encodedValueE;
    public static final String encodedValueF;
    public static final String encodedValueG;

    static {
        // The same instance is used for all eight calls, in the order written.
        j1_2 decoder = new j1_2(13);
        // The inputs for A, B and C here are those of F, G and H in EncodedStringKeys, and the
        // inputs for D to G match B to E there.
        encodedValueA = decoder.e("ye5V4CHep2FuUzCAIkbRqzFC/A==");
        encodedValueB = decoder.e("3vNGwmKNmeG73gjhE9JR6egVbg==");
        encodedValueC = decoder.e("yuhdzg==cO+yHfYcLEzExTEMgQwqeg==");
        encodedValueD = decoder.e("2+5B9RgB57KUcCZfR3r/1nmxjvJXxA==");
        encodedValueE = decoder.e("gvhRnRlRoVXPnaY9W2elrhuUQ0j46/rVIJY/RSxpYRU=BbeJpo0YvUDKeNMwG+Th0A==");
        encodedValueF = decoder.e("2+5B9RgG9uppXVmEVprewdFapKX7hQ==");
        encodedValueG = decoder.e("36hRm0gBpAOcn6VrUWT4qRyTEkb/u6jQJ8BrQik+Y0Q=HZNdsdpKehkkIAJTzD7Cmw==");
        // Decoded once; the result is not kept.
        decoder.e("8Mplnm4YwwKSgtxCKSXViE2LMDW2yIOHc4dtEnBJPFKj21iudwZJu0b0YYI=ZCEaQ6eQj9Ws3gy2KP70/A==");
    }
}
