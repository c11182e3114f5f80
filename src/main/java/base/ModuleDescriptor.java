package base;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * A helper that adds a feature to a text field: it wraps the field's key listener and input
 * connection, and can be switched on and off. {@code kind} tells the helpers apart.
 */
public abstract class ModuleDescriptor {
    public final int kind;

    public ModuleDescriptor(int kind) {
        this.kind = kind;
    }

    public abstract KeyListener wrapKeyListener(KeyListener listener);

    public abstract InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo);

    public abstract void setEnabled(boolean enabled);
}
