/*
 * Holds one shared j1_2 instance, built once with arguments 2 and 0.
 */
package app.dashboard.init;

import androidx.compose.ui.node.j1_2;

public abstract class SharedDefaults {
    public static final j1_2 defaults = new j1_2(2, 0);
}
