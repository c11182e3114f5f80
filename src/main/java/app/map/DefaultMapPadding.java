package app.map;

import androidx.compose.foundation.layout.g1_2;

public abstract class DefaultMapPadding {
    public static final g1_2 defaultPadding = androidx.compose.foundation.layout.c_2.b(0.0F, 3);
}
