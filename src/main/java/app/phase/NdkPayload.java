package app.phase;

/** The native crash files attached to a crash report; the concrete value class defines its fields and equality. */
public abstract class NdkPayload {
}
