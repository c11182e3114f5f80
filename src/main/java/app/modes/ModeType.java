/*
 * Provides three shared ModeType instances that differ only by identity.
 */
package app.modes;

public final class ModeType extends StrategyType {
    public static final ModeType primary = new ModeType();
    public static final ModeType secondary = new ModeType();
    public static final ModeType tertiary = new ModeType();
}
