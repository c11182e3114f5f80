/*
 * Holds one shared PaddingValues constant used as the default map padding.
 */
package app.map;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class DefaultMapPadding {
    public static final PaddingValues defaultPadding = androidx.compose.foundation.layout.c_2.b(0.0F, 3);
}
