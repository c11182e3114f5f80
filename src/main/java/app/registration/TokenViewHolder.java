package app.registration;

import app.build.BaseViewHolder;
import app.ui.binding.RowBinding;

import com.dorrotro.android.client.utils.ViewWrapper;

/**
 * Provides a view holder for a {@link RowBinding}.
 * @see BaseViewHolder
 */
public final class TokenViewHolder extends BaseViewHolder
{
    /** Binding of the row shown by this holder. */
    public final RowBinding binding;
    public boolean dismissed = false;
    public TokenViewHolder(RowBinding binding)
    {
        super(binding.rootView);
        this.binding = binding;
        // Runs once per holder when it is created, not on each rebind.
        new ViewWrapper(binding.rootView).onShow();
    }
}
