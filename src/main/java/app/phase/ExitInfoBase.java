package app.phase;

/** Base type of the immutable crash report values; the concrete value class defines equality. */
public abstract class ExitInfoBase {
}
