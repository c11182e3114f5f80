package com.google.android.gms.internal.mlkit_vision_barcode;

import app.encoding.FieldDescriptor;
import app.encoding.ValueEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

import proto.encoding.ProtobufDataEncoder;

/**
 * Writes the one value of a field through its encoder: [d] is the field, [c] says whether a default
 * value is skipped, and [b] whether the value has been written (a second one throws).
 */
public final class c1_2 implements ValueEncoderContext {
    public final ProtobufDataEncoder a;
    public final int kind;
    public boolean b;
    public boolean c;
    public FieldDescriptor d;

    public c1_2(ProtobufDataEncoder a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final ValueEncoderContext addString(String value) throws IOException {
        markUsed();
        this.a.encodeValue(this.d, value, this.c);
        return this;
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean value) throws IOException {
        markUsed();
        this.a.encodeInt32(this.d, value ? 1 : 0, this.c);
        return this;
    }

    private void markUsed() {
        if (this.b) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.b = true;
    }
}
