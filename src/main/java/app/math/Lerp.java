package app.math;

/** Linear interpolation. */
public final class Lerp {

    private Lerp() {
    }

    /** The value {@code fraction} of the way from {@code start} to {@code stop}. */
    public static float interpolate(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}
