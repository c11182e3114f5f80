package launcher

import android.view.LayoutInflater
import app.binding.ConnectedDevicesDetailsBinding
import app.binding.DiscoverBinding
import app.binding.EquipmentListBinding
import app.binding.AltaZaMainBinding
import app.binding2.BindingFactory
import app.home4.BindingDispatcher
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2

/**
 * The binding steps of several screens; [kind] picks one. Kinds 16 and 17 inflate the equipment
 * list and the connected-device details screens, kind 14 the discover screen; kind 15 hides the discover screen's new-device
 * sections, when only the feature carousel is shown. P and R are what the caller expects; a
 * mismatched argument fails the cast.
 */
class BindingFunction<P, R>(private val kind: Int) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P): R = when (kind) {
        15 -> {
            val binding = p1 as DiscoverBinding
            ea_2.z(binding.groupNewDevices)
            ea_2.z(binding.groupNoNewDevices)
            Unit
        }
        14 -> BindingDispatcher(14).invoke(p1 as LayoutInflater)
        16 -> EquipmentListBinding.inflate(p1 as LayoutInflater)
        17 -> ConnectedDevicesDetailsBinding.inflate(p1 as LayoutInflater)
        // 18 and 20: the connected devices screen (AltaZaMainBinding), inflated and headings announced.
        18 -> BindingFactory(18).invoke(p1 as LayoutInflater)
        20 -> BindingFactory(20).invoke(p1 as AltaZaMainBinding)
        else -> throw IllegalArgumentException("BindingFunction kind $kind has no step")
    } as R
}
