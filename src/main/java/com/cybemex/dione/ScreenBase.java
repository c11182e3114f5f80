package com.cybemex.dione;

/**
 * An empty abstract base. Its subclasses shown here add nothing either, so it serves only as a
 * common type.
 */
public abstract class ScreenBase
{
}
