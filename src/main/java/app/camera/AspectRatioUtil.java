/*
 * Decides whether a camera output size fits a wanted aspect ratio, allowing for a side padded up
 * to a multiple of 16. isCompatible screens the size, and isWithinTolerance checks one scaled side
 * against a 16-aligned side within one 16-pixel block.
 */
package app.camera;

import android.util.Rational;
import android.util.Size;

import app.holder.FileUriResolver;

import queue.QueueSizes;

public abstract class AspectRatioUtil {
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * An exact ratio match returns true at once, because Rational equality compares reduced
     * fractions (1920x1440 equals 4/3). Otherwise a null ratio, or a size with less area than
     * targetSize, gives false before the tolerance checks run.
     */
    public static boolean isCompatible(Size size, Rational rational, Size targetSize) {
        if (rational == null) {
            return false;
        }
        if (!rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
            Size defaultSize = QueueSizes.DEFAULT_SIZE;
            if (size.getWidth() * size.getHeight() < targetSize.getWidth() * targetSize.getHeight()) {
                return false;
            }
            int width = size.getWidth();
            int height = size.getHeight();
            Rational inverse = new Rational(rational.getDenominator(), rational.getNumerator());
            // Sizes aligned to 16 may have been padded; allow one block of tolerance.
            if (width % 16 != 0 || height % 16 != 0) {
                // When only one side is 16-aligned, the other side is scaled by the ratio (or by
                // its inverse) and compared with the aligned side. When neither side is aligned,
                // the result is false.
                if (width % 16 == 0) {
                    return isWithinTolerance(height, width, rational);
                }
                if (height % 16 == 0) {
                    return isWithinTolerance(width, height, inverse);
                }
                return false;
            }
            // With both sides aligned, each side in turn is taken as padded by 16. For 1920x1088
            // at 16/9: 1072*16/9 ≈ 1905.8, which lies inside (1904, 1936), so the result is true.
            if (isWithinTolerance(Math.max(0, height - 16), width, rational)) {
                return true;
            }
            return isWithinTolerance(Math.max(0, width - 16), height, inverse);
        }
        return true;
    }

    /**
     * Scales value by the ratio and accepts it only strictly inside (aligned-16, aligned+16), with
     * the lower bound floored at 0. checkArgument requires aligned to be a multiple of 16.
     * value*numerator is computed in int before the conversion to double.
     */
    public static boolean isWithinTolerance(int value, int aligned, Rational rational) {
        FileUriResolver.checkArgument(aligned % 16 == 0);
        double numerator = (double) (value * rational.getNumerator()) / rational.getDenominator();
        return numerator > ((double) Math.max(0, aligned - 16)) && numerator < ((double) (aligned + 16));
    }
}
