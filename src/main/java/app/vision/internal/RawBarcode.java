package app.vision.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.vision.Barcode;

/** A barcode as the detector returned it: its parcel and which of the detector's parcel types it is. */
public final class RawBarcode extends Barcode {

    public final AbstractSafeParcelable payload;

    public final int type;

    public RawBarcode(AbstractSafeParcelable payload, int type) {
        this.payload = payload;
        this.type = type;
    }
}
