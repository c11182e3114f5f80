/*
 * One static Lazy, made by CommonUtils.createLazy(28) when the class first loads.
 */
package lazy;

import app.dashboard.util.CommonUtils;

import kotlin.Lazy;

public abstract class LazyHolder {
   public static final Lazy instance = CommonUtils.createLazy(28);
}
