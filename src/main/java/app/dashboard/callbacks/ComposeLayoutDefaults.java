package app.dashboard.callbacks;

public abstract class ComposeLayoutDefaults {
  /**
   * Created once during class initialisation and shared by every reader of this field.
   */
  public static final androidx.compose.ui.node.j1_2 layoutDefaults = new androidx.compose.ui.node.j1_2(3, 0);

  /** The kind of the shared defaults. */
  public static final int layoutType = layoutDefaults.a;
}
