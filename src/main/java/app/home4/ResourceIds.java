/*
 * Holds five int arrays grouped under names for attributes, colors, dimensions, strings and a
 * style, each filled once when the class initializes. The class is abstract and has only static
 * members, so it is used without an instance, and its entries are read by position.
 */
package app.home4;

public abstract class ResourceIds {
    public static final int[] attrGroupIds = new int[]{2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653};
    public static final int[] colorIds = new int[]{2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969627, 2130969628};
    public static final int[] dimenIds = new int[]{2130968640, 2130968641, 2130968642, 2130968643, 2130968645, 2130969005, 2130969269, 2130969270, 2130969538, 2130969539, 2130969540, 2130969541, 2130969773, 2130969774, 2130969775, 2130969776};
    public static final int[] stringIds = new int[]{2130969192, 2130969196, 2130969197, 2130969463, 2130969771, 2130969872, 2130969916, 2130969919, 2130969922, 2130969936};
    public static final int[] styleIds = new int[]{2130968925};
}
