package launcher

import android.view.LayoutInflater
import app.binding.DiscoverBinding
import app.home4.BindingDispatcher

/** Inflates the discover screen (fragment_discover), as BindingDispatcher kind 14 binds it. */
internal fun inflateDiscover(inflater: LayoutInflater): DiscoverBinding =
    BindingDispatcher(14).invoke(inflater) as DiscoverBinding
