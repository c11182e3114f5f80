package app.modes;

/** The kind of screenshot strategy to use; the instances are the constants of {@link ModeType}. */
public abstract class StrategyType {
}
