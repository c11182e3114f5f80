/*
 * Page indicator row holder that keeps its adapter, which it reads the selected page from, and a
 * binding whose anchor must be a FrameLayout.
 */
package app.devices.rooms

import android.widget.FrameLayout
import app.binding.TypedContainerBinding
import app.build.BaseViewHolder

class PageIndicatorViewHolder(val adapter: PageIndicatorAdapter, val binding: TypedContainerBinding) :
    BaseViewHolder(binding.anchor as FrameLayout)
