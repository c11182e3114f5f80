package app.devices

import androidx.cardview.widget.CardView
import app.binding.TypedContainerBinding
import app.build.BaseViewHolder

class CardViewHolder(
    val parentAdapter: CardAdapter,
    val binding: TypedContainerBinding,
) : BaseViewHolder(binding.anchor as CardView)
