/*
 * Holds ten text views for one detailed row. Every field starts null and nothing here assigns
 * them, so they must be set before the row is bound.
 */
package app.devicedetails;

import android.view.View;
import android.widget.TextView;

import app.build.BaseViewHolder;

public final class DetailedViewHolder extends BaseViewHolder {
    public TextView title;
    public TextView subtitle;
    public TextView labelA;
    public TextView labelB;
    public TextView labelC;
    public TextView labelD;
    public TextView statusText;
    public TextView detailText;
    public TextView secondaryText;
    public TextView footerText;

    public DetailedViewHolder(final View itemView) {
        super(itemView);
    }
}
