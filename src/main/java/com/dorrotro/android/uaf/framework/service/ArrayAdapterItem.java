/*
 * Binds each authenticator choice to one list row. Rows are inflated from the layout resource
 * given to the constructor, or reused when Android passes a recycled view, and are then filled
 * with the choice's decoded icon, title and description. The context must be an Activity, because
 * getView casts it to get a layout inflater.
 */
package com.dorrotro.android.uaf.framework.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.android.client.utils.ViewWrapper;
import com.pelvatix.homeapp.R;

import java.util.ArrayList;

public class ArrayAdapterItem extends ArrayAdapter<SelectAuthenticatorActivity.Choice> {
    public final int layoutResId;
    public final Context context;
    public final ArrayList choices;

    public ArrayAdapterItem(Context context, int textViewResourceId,
            ArrayList<SelectAuthenticatorActivity.Choice> choices) {
        // The same list goes to ArrayAdapter, so the adapter's count follows choices, while
        // getView reads items straight from the field.
        super(context, textViewResourceId, choices);
        this.layoutResId = textViewResourceId;
        this.context = context;
        this.choices = choices;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row already has its inflated layout and wrapper setup, so inflation and
        // onShow run only for new rows.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            new ViewWrapper(row).onShow();
        }

        SelectAuthenticatorActivity.Choice choice = (SelectAuthenticatorActivity.Choice) choices.get(position);

        ImageView imageView = (ImageView) row.findViewById(R.id.item_icon);
        // skip the 22-character data URI prefix before the Base64 payload
        byte[] decodedString = Base64.decode(choice.getIcon().substring(22), Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot read as an image; the ImageView then
        // shows no bitmap.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        imageView.setImageBitmap(decodedByte);

        TextView textView = (TextView) row.findViewById(R.id.item_title);
        textView.setText(choice.getTitle());

        TextView description = (TextView) row.findViewById(R.id.item_description);
        description.setText(choice.getDescription());

        return row;
    }
}
