package app.map;

public abstract class DefaultMapProperties {
    public static final og.e0_2 defaultProperties = new og.e0_2(false, 511);
}
