/*
 * Keeps the row's binding so binding a row reaches its title, time, status and buttons without
 * looking them up again.
 */
package app.pendingauth;

import binding.PendingAuthItemBinding;
import app.build.BaseViewHolder;

public final class PendingAuthViewHolder extends BaseViewHolder {
    public final PendingAuthItemBinding binding;

    public PendingAuthViewHolder(PendingAuthItemBinding pendingAuthItemBinding) {
        super(pendingAuthItemBinding.rootView);
        this.binding = pendingAuthItemBinding;
    }
}
