package com.cybemex.dione;

/**
 * Both wrappers are created once, on first access, and never replaced afterwards.
 */
public abstract class KeyRegistryR {

  public static final s1.a_2 generalAreaHintText = new s1.q_2(GeneralAreaHintText.INSTANCE, false, 1708828119);

  public static final s1.a_2 animatedTitleText3 = new s1.q_2(AnimatedTitleText3.INSTANCE, false, -1155657302);
}
