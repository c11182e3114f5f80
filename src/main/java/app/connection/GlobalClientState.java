/*
 * Process-wide static lock, counter and flag shared through class fields.
 */
package app.connection;

public abstract class GlobalClientState
{
    public static final Object lock = new Object();

    public static int counter;

    public static boolean enabled;
}
