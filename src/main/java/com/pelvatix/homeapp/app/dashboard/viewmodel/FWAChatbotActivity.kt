/*
 * Sets up the activity's screen. onCreate enables edge-to-edge, inflates the binding and shows the
 * app bar. It then looks up a method by name at runtime and calls it on the activity with
 * R.string.chat_with_us to get the toolbar title, and finally hands the launch intent's extras to
 * handleExtras.
 */
package com.pelvatix.homeapp.app.dashboard.viewmodel

import android.os.Bundle
import android.view.View
import app.home.HomeActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import bootstrap.KeyProvider
import bootstrap.KeySeed
import bootstrap.NameDecoder
import bootstrap.StringDecoder
import callbacks.StyleCallback
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.databinding.ActivityFwaChatbotBinding
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.InvocationTargetException

@AndroidEntryPoint
class FWAChatbotActivity : HomeActivity() {

    private lateinit var binding: ActivityFwaChatbotBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both scrim colors are -1, which is opaque white (0xFFFFFFFF) as an ARGB int.
        enableEdgeToEdge(SystemBarStyle.auto(-1, -1, StyleCallback(9)))

        binding = ActivityFwaChatbotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ea_2.T(binding.toolbarCommon.secondaryLayout)
        binding.appBar.visibility = View.VISIBLE

        // The title text is resolved through reflection on encoded class and method names
        val titleText = binding.toolbarCommon.titleText
        val targetClass = Class.forName(
            StringDecoder.decode(
                "",
                (KeyProvider.key() xor 0x459a).toShort(),
                (KeyProvider.key() xor 0x6370).toShort()
            )
        )
        // getMethod matches only public methods, inherited ones included, that take one primitive
        // int; otherwise it throws NoSuchMethodException.
        val method = targetClass.getMethod(
            NameDecoder.decode(
                "",
                (KeySeed.value() xor 0x3c5a).toShort(),
                (KeySeed.value() xor 0x4d24).toShort()
            ),
            Int::class.javaPrimitiveType
        )
        val title = try {
            method.isAccessible = true
            // The activity is passed as the receiver, so it must be an instance of targetClass.
            method.invoke(this, R.string.chat_with_us)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper.
            throw e.cause!!
        }
        // A null or non-String result fails at this cast.
        titleText.text = title as String

        ea_2.z(binding.toolbarCommon.primaryLayout)
        ea_2.C(binding.toolbarCommon.secondIcon)

        // extras is null when the intent carries none.
        handleExtras(intent.extras)
    }
}
