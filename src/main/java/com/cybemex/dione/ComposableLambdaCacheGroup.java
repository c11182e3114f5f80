package com.cybemex.dione;

import s1.a_2;
import s1.q_2;

/**
 * All five entries are built once when the class loads. Each pairs a singleton lambda with its own
 * fixed int.
 */
public abstract class ComposableLambdaCacheGroup {
    public static final a_2 composableLambdaOne = new q_2(LazyItemContent3.INSTANCE, false, -1110491509);
    public static final a_2 composableLambdaTwo = new q_2(ThemedLazyItem.INSTANCE, false, 1580905864);
    public static final a_2 composableLambdaThree = new q_2(ThemedSpacerItemLambda.INSTANCE, false, -1891022849);
    public static final a_2 composableLambdaFour = new q_2(LazyListSpacerItem2.INSTANCE, false, -65387072);
    public static final a_2 composableLambdaFive = new q_2(SpacerItemContent4.instance, false, -1754187251);
}
