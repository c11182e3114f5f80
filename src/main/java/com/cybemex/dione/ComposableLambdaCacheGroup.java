/*
 * Holds five ComposableLambda constants, each built once at class load from a singleton content
 * object, false and a fixed integer of its own. No two of the five integers are equal, and callers
 * reuse these shared instances.
 */
package com.cybemex.dione;

import androidx.compose.runtime.internal.ComposableLambda;
import s1.q_2;

public abstract class ComposableLambdaCacheGroup {
    public static final ComposableLambda composableLambdaOne = new q_2(LazyItemContent3.INSTANCE, false, -1110491509);
    public static final ComposableLambda composableLambdaTwo = new q_2(ThemedLazyItem.INSTANCE, false, 1580905864);
    public static final ComposableLambda composableLambdaThree = new q_2(ThemedSpacerItemLambda.INSTANCE, false, -1891022849);
    public static final ComposableLambda composableLambdaFour = new q_2(LazyListSpacerItem2.INSTANCE, false, -65387072);
    public static final ComposableLambda composableLambdaFive = new q_2(SpacerItemContent4.INSTANCE, false, -1754187251);
}
