package app.phase;

/** The app session a crash report belongs to; the concrete value class defines its fields and equality. */
public abstract class Session {
}
