/*
 * Holds one shared Spacing instance built from the values 8 and 0.
 */
package app.devices2;

import design.Spacing;

public abstract class DefaultSpacing {

  public static final Spacing defaultSpacing = new Spacing(8, 0);
}
