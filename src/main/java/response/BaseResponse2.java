/*
 * Serializable base for responses that carry nullable code and status strings. isSuccess holds
 * only when code equals "0" and status equals "success", both compared ignoring case. writeSelf
 * encodes the two fields as elements 0 and 1, and the mask constructor rebuilds them from decoded
 * values.
 */
package response;

import app.serial.w1_2;

import app.cache.ModuleFactories;

import com.pelvatix.vz_common_mw_lib.core.service.model.BaseResponseCompanion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public abstract class BaseResponse2 {
    public static final BaseResponseCompanion Companion = new BaseResponseCompanion();
    public static final Lazy lazySerializer;

    public String code;

    public String status;

    // Writes each field unless it is null and the encoder skips default values.
    public static final void writeSelf(BaseResponse2 self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) ||
            self.code != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, w1_2.a, self.code);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) ||
            self.status != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, w1_2.a, self.status);
        }
    }

    static {
        // The serializer is built on first use; in PUBLICATION mode, concurrent threads may each
        // build one, but only the first value stored is kept.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleFactories(6));
    }

    public final boolean isSuccess() {
        String code = this.code;
        // Example: code "0" with status "SUCCESS" gives true, while a null code or "00" gives
        // false without reading status.
        if (code != null && StringsKt.equals(code, "0", true)) {
            String status = this.status;
            return status != null && StringsKt.equals(status, "success", true);
        }
        return false;
    }

    public BaseResponse2() {
    }

    // Bit 0 and bit 1 of seen mark whether code and status were present.
    public BaseResponse2(int seen, String code, String status) {
        // An absent field becomes null even when a value is passed; for example, seen 2 keeps only
        // status.
        if ((seen & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seen & 2) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
    }
}
