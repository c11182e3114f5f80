package binding;

import androidx.viewbinding.ViewBinding;

/** A view binding: {@link #getRoot()} gives the outermost view of the bound layout. */
public interface Binding extends ViewBinding {
}
