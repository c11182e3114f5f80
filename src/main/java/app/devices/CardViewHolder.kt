/*
 * Holds one card for a card adapter, using the binding's anchor as item view; the cast throws
 * ClassCastException if that anchor is not a CardView.
 */
package app.devices

import androidx.cardview.widget.CardView
import app.binding.TypedContainerBinding
import app.build.BaseViewHolder
import app.home.adapter.BaseCardAdapter

class CardViewHolder(
    val parentAdapter: BaseCardAdapter<*, *>,
    val binding: TypedContainerBinding,
) : BaseViewHolder(binding.anchor as CardView)
