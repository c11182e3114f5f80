/*
 * Produces the corner points of a detected barcode, optionally moved into another coordinate space
 * by a Matrix. The constructor reads the points from the result's payload, and the payload's class
 * depends on result.type. When both a point array and a matrix exist, it transforms the points. It
 * keeps the array together with the result it came from.
 */
package app.barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;

import app.vision.Barcode;
import app.vision.internal.RawBarcode;

public final class BarcodeOutline {
    /**
     * Declared as Barcode but holds the RawBarcode passed to the constructor.
     */
    public final Barcode source;
    public final Point[] cornerPoints;

    public BarcodeOutline(RawBarcode result, Matrix matrix) {
        this.source = result;
        AbstractSafeParcelable payload = result.payload;
        int type = result.type;
        // Bounding box of the corner points, mapped through the matrix.
        Rect rect = null;
        switch (type) {
            case 0: {
                Point[] corners = ((zzyb) payload).zzo();
                if (corners != null) {
                    int minX = Integer.MAX_VALUE;
                    int minY = Integer.MAX_VALUE;
                    int maxX = Integer.MIN_VALUE;
                    int maxY = Integer.MIN_VALUE;
                    for (int i = 0; i < corners.length; i++) {
                        Point point = corners[i];
                        minX = Math.min(minX, point.x);
                        maxX = Math.max(maxX, point.x);
                        minY = Math.min(minY, point.y);
                        maxY = Math.max(maxY, point.y);
                    }
                    rect = new Rect(minX, minY, maxX, maxY);
                }
                break;
            }
            default: {
                zzu raw = (zzu) payload;
                if (raw.zze != null) {
                    int left = Integer.MAX_VALUE;
                    int top = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    for (int i = 0; i < raw.zze.length; i++) {
                        Point point = raw.zze[i];
                        left = Math.min(left, point.x);
                        right = Math.max(right, point.x);
                        top = Math.min(top, point.y);
                        bottom = Math.max(bottom, point.y);
                    }
                    rect = new Rect(left, top, right, bottom);
                }
                break;
            }
        }
        if (rect != null && matrix != null) {
            RectF mappedRect = new RectF(rect);
            matrix.mapRect(mappedRect);
            rect.set((int) mappedRect.left, (int) mappedRect.top, (int) mappedRect.right, (int) mappedRect.bottom);
        }
        Point[] points;
        // Type 0 casts the payload to zzyb and takes zzo(); every other type casts it to zzu and
        // takes zze.
        switch (type) {
            case 0:
                points = ((zzyb) payload).zzo();
                break;
            default:
                points = ((zzu) payload).zze;
                break;
        }
        if (points != null && matrix != null) {
            // Interleaved layout for mapPoints: point i fills x at 2i and y at 2i+1, so four
            // corners need eight floats and the third corner sits at indices 4 and 5.
            float[] mapped = new float[points.length + points.length];
            for (int i = 0; i < points.length; i++) {
                Point point = points[i];
                int offset = i + i;
                mapped[offset] = (float) point.x;
                mapped[offset + 1] = (float) point.y;
            }

            // Overwrites the float array in place with the transformed coordinates.
            matrix.mapPoints(mapped);

            for (int i = 0; i < points.length; i++) {
                Point point = points[i];
                int offset = i + i;
                // The int cast truncates toward zero, so 12.9 becomes 12 and -0.7 becomes 0; each
                // Point object in the array is updated in place.
                point.set((int) mapped[offset], (int) mapped[offset + 1]);
            }
        }

        // Null when the payload has no points; with a null matrix the points come through
        // unmapped, in the payload's own coordinates.
        this.cornerPoints = points;
    }


}
