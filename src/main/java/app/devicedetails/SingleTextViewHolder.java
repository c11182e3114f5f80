/*
 * Holds the single title view of a one-line row; it stays null until assigned.
 */
package app.devicedetails;

import android.view.View;
import android.widget.TextView;

import app.build.BaseViewHolder;

public final class SingleTextViewHolder extends BaseViewHolder {
    public TextView title;

    public SingleTextViewHolder(final View itemView) {
        super(itemView);
    }
}
