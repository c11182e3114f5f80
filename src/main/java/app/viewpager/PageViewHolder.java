/*
 * Minimal view holder that passes its item view straight to BaseViewHolder.
 */
package app.viewpager;

import android.view.View;

import app.build.BaseViewHolder;

public final class PageViewHolder extends BaseViewHolder {
    public PageViewHolder(View itemView) {
        super(itemView);
    }

    public static final int DEFAULT_VALUE = 0;
}
