/*
 * A stateless AntennaListener reached through the single INSTANCE field; it declares no members of
 * its own.
 */
package singleton;

public final class DefaultImpl implements AntennaListener {
   public static final DefaultImpl INSTANCE = new DefaultImpl();
}
