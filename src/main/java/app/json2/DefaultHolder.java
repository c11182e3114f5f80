/*
 * Holds one shared instance, created when the class is initialized.
 */
package app.json2;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
