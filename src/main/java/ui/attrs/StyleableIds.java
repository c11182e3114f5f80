/*
 * Holds constant arrays of attribute resource ids, some taken from platform android.R.attr
 * constants and the rest written as literal values. Positions within each array are fixed, so
 * reordering entries changes which index holds which attribute.
 */
package ui.attrs;

public abstract class StyleableIds {
        public static final int[] ATTRS_COLOR =
                new int[] {
                    /** {@code android:color} */
                    android.R.attr.color,
                    /** {@code android:alpha} */
                    android.R.attr.alpha,
                    /** {@code android:lStar} */
                    android.R.attr.lStar,
                    2130968627,
                    2130969266,
                };

        /**
         * Seven literal ids in consecutive ascending order.
         */
        public static final int[] ATTRS_GROUP =
                new int[] {
                    2130969144,
                    2130969145,
                    2130969146,
                    2130969147,
                    2130969148,
                    2130969149,
                    2130969150,
                };

        /**
         * Two separate zero-length arrays; neither lists any attribute.
         */
        public static final int[] ATTRS_EMPTY_C = new int[] {};

        public static final int[] ATTRS_EMPTY_D = new int[] {};

        public static final int[] ATTRS_PAIR =
                new int[] {
                    /** {@code android:color} */
                    android.R.attr.color,
                    16844052,
                };
    }
