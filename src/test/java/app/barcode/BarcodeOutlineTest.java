/*
 * Checks that an outline built from a raw detection result takes its corner points from the
 * wrapped payload and, when given a matrix, maps each point through it; with a null matrix the
 * very same array is kept.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.Point;
import app.vision.internal.RawBarcode;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Corner points of a detected barcode, mapped into view coordinates by a matrix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeOutlineTest {

    /**
     * Builds a payload whose only filled field is the corner array the test feeds in.
     */
    private static zzu payload(Point... corners) {
        zzu raw = new zzu();
        raw.zze = corners;
        return raw;
    }

    @Test
    public void cornersAreMovedByTheMatrix() {
        Point[] corners = {new Point(10, 20), new Point(30, 20), new Point(30, 40), new Point(10, 40)};
        Matrix shift = new Matrix();
        // A pure translation by (5, -3): (10, 20) becomes (15, 17) and (30, 40) becomes (35, 37),
        // which is what indexes 0 and 2 are checked against.
        shift.setTranslate(5f, -3f);

        BarcodeOutline outline = new BarcodeOutline(new RawBarcode(payload(corners), 1), shift);

        assertEquals(4, outline.cornerPoints.length);
        assertEquals(new Point(15, 17), outline.cornerPoints[0]);
        assertEquals(new Point(35, 37), outline.cornerPoints[2]);
    }

    @Test
    public void withoutMatrixTheCornersStayAsGiven() {
        Point[] corners = {new Point(1, 2), new Point(3, 4)};
        BarcodeOutline outline = new BarcodeOutline(new RawBarcode(payload(corners), 1), null);
        // Identity, not just equality: without a matrix the outline holds the caller's own array.
        assertSame(corners, outline.cornerPoints);
        assertEquals(new Point(3, 4), outline.cornerPoints[1]);
    }
}
