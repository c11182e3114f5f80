/*
 * Hosts a Koin-scoped fragment that, in onCreate, gets a Context through a reflective method call,
 * starts Koin with it and then takes one of two paths. If no global Koin context exists
 * afterwards, it sets usesFallback; otherwise it resolves three qualified entries through
 * n2_2.c(this), stopping at the first failure. usesFallback is settled before super.onCreate, and
 * onBackPressed, onCreateView, onViewCreated and onResume all branch on it later. onStop launches
 * its coroutine whether or not the flag is set. Qualifier names and messages are decoded at
 * runtime from seed values.
 */
package com.cybemex.dione

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.reflect.AppInitializer
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.ReflectBridge
import app.reflect.SeedGenerator
import bootstrap.ShiftDecoder
import bootstrap.StringKeys
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.BackNavHandler
import com.cybemex.dione.common.Helper
import com.cybemex.dione.integration.DioneInit
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.HashMap
import org.koin.androidx.scope.fragmentScope
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

class DioneFragment : org.koin.androidx.scope.ScopeFragment(0), BackNavHandler {

    /**
     * Stays false unless onCreate finds no global Koin context. Only onCreate writes it, before
     * super.onCreate, so every later callback sees its final value.
     */
    var usesFallback = false

    /**
     * The scope getter below reads this lazy value, so the Koin scope is only built on the first
     * access to scope.
     */
    val lazyScope = fragmentScope(true)

    override val scope: Scope
        get() = lazyScope.value

    /**
     * Resolved once, under a lock, by ServiceResolver given this fragment. onBackPressed only
     * forces it outside fallback mode.
     */
    val backHandler: Lazy<Analytics> = lazy(mode =
        LazyThreadSafetyMode.SYNCHRONIZED, initializer = ServiceResolver(this))

    /** The scope's analytics tracker, which also hears every destination change; it follows this fragment's lifecycle. */
    val destinationListener: Lazy<androidx.navigation.NavController.OnDestinationChangedListener> =
        lazy { scope.get<AnalyticsTracker> { parametersOf(this) } as androidx.navigation.NavController.OnDestinationChangedListener }

    /**
     * The run block keeps the owner producer local. The view model is created on first access by
     * FragmentViewModelLazy.
     */
    val viewModel = run {
        val ownerProducer = FragmentProviderLambda(this)
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = FragmentViewModelLazy(this, ownerProducer))
    }

    companion object {
        /**
         * Static accessor for Java callers. It forces backHandler even in fallback mode.
         */
        @JvmStatic
        fun getBackHandler(
            fragment: DioneFragment
        ): Analytics {
            return fragment.backHandler.value
        }
    }

    /**
     * In fallback mode it returns false, reporting the press as unhandled. Otherwise the result
     * comes from the resolved handler.
     */
    override fun onBackPressed(): Boolean {
        return when {
            usesFallback -> false
            else -> backHandler.value.onBackPressed()
        }
    }


    /**
     * All setup runs before super.onCreate, so usesFallback and the scope entries are ready before
     * any later callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireContext()
        // Obtains a Context through a reflectively looked-up method
        val contextClass = Class.forName(
            AppInitializer.decodeString(
                "",
                (SeedGenerator.getSeedInt() xor 0xffff9bf9.toInt()).toShort(),
                (SeedGenerator.getSeedInt() xor 0xffff97ba.toInt()).toShort()
            )
        )
        val parameterTypes = arrayOf<Class<*>>()
        val invokeArguments = arrayOf<Any?>()
        // The method is looked up by a decoded name with no parameter types and invoked with no
        // arguments.
        val contextMethod: Method = contextClass.getMethod(
            ReflectBridge.decodeString(
                "",
                (KeyProvider.seed() xor 0xfffff9d9.toInt()).toShort(),
                (KeyProvider.seed() xor 0xfffff0ac.toInt()).toShort()
            ),
            *parameterTypes
        )
        val result: Any? = try {
            contextMethod.isAccessible = true
            contextMethod.invoke(context, *invokeArguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so the callee's own exception propagates. A null
            // cause makes !! throw instead.
            throw e.cause!!
        }
        // The nullable cast lets a null result through to the explicit check below.
        val resolvedContext = result as Context?

        // Decodes the message reported when the lookup yields null
        val messageBase = (RandomSource.lazyInt() xor 0x3415).toShort()
        val messageStep = (RandomSource.lazyInt() xor 0x5452).toShort()
        // Each input char produces exactly one code, so the array's length bounds messageLength.
        val messageCodes = IntArray("".length)
        val messageCursor = CharCursor("")
        var messageLength = 0
        // Each char's code is lowered by keys[i % size] xor (i * step + base). Infix xor binds
        // looser than * and +. For example, i = 2, step = 3, base = 5 gives keys[2] xor 11. The
        // modulo wraps the key index for inputs longer than the key table.
        while (messageCursor.hasNext()) {
            val ch = messageCursor.next()
            val step = CodecStep.forChar(ch)
            messageCodes[messageLength] = step.fromCode(
                step.toCode(ch) -
                    (StringKeys.keys[messageLength % StringKeys.keys.size] xor messageLength * messageStep + messageBase)
            )
            messageLength++
        }
        // A null Context stops onCreate here with a NullPointerException, so startKoin is never
        // reached.
        val checkedContext = resolvedContext
            ?: throw NullPointerException(String(messageCodes, 0, messageLength))

        DioneInit.startKoin(checkedContext)

        // A null global context after startKoin sends a decoded message to Helper.L.d and switches
        // the fragment into fallback mode.
        if (GlobalContext.getOrNull() == null) {
            Helper.L.d(
                ShiftDecoder.decodeShifted(
                    "",
                    (KeyProvider.seed() xor 0xffffc2bb.toInt()).toShort()
                )
            )
            usesFallback = true
        } else {
            // Registers the instances with the Koin scope; the first failure is logged once
            val failure: Exception? = run {
                val firstSeed = (PcgRandom.lazyInt() xor 0x520).toShort()
                val firstCodes = IntArray("".length)
                val firstCursor = CharCursor("")
                var firstLength = 0
                while (firstCursor.hasNext()) {
                    val ch = firstCursor.next()
                    val step = CodecStep.forChar(ch)
                    // The shift is 2 * seed + index, computed as Int because Short plus Short
                    // widens. With seed 4 at index 3, the code is lowered by 11.
                    firstCodes[firstLength] = step.fromCode(step.toCode(ch) - (firstSeed + firstSeed + firstLength))
                    firstLength++
                }
                val firstKey = String(firstCodes, 0, firstLength)

                try {
                    val algorithmCodecQualifier = named(firstKey)
                    val algorithmCodec = PageTypeArgument(this)
                    // The resolved value is discarded. This step matters only for whether the
                    // resolution succeeds or throws.
                    n2_2.c(this)
                        .get<Any?>(String::class, algorithmCodecQualifier) { algorithmCodec() as ParametersHolder }
                } catch (e: Exception) {
                    return@run e
                }

                val secondBase = (KeyProvider.seed() xor 0xffffa697.toInt()).toShort()
                val secondStep = (KeyProvider.seed() xor 0xffff9ec0.toInt()).toShort()
                val secondCodes = IntArray("".length)
                val secondCursor = CharCursor("")
                var secondLength = 0
                while (secondCursor.hasNext()) {
                    val ch = secondCursor.next()
                    val step = CodecStep.forChar(ch)
                    val code = step.toCode(ch)
                    // Unlike the first loop, this one adds the key term keys[i % size] xor (2 *
                    // base + i * step). For example, i = 1, base = 2, step = 3 adds keys[1] xor 7.
                    secondCodes[secondLength] = step.fromCode(
                        (StringKeys.keys[secondLength % StringKeys.keys.size] xor
                            secondBase + secondBase + secondLength * secondStep) + code
                    )
                    secondLength++
                }
                val secondKey = String(secondCodes, 0, secondLength)

                val bundle: Bundle? = try {
                    val cloudHandlerQualifier = named(secondKey)
                    val cloudHandler = MdnArgumentReader(this)
                    n2_2.c(this)
                        .get<Any?>(String::class, cloudHandlerQualifier) { cloudHandler() as ParametersHolder }
                    // The fragment's arguments are only read once the second resolution has
                    // succeeded.
                    arguments
                } catch (e: Exception) {
                    return@run e
                }

                // The same decoded string serves as both the bundle key and the qualifier name
                // below.
                val argumentsKey = ShiftDecoder.decodeWithSeed(
                    "",
                    (RandomSource.lazyInt() xor 0x10d6).toShort()
                )
                try {
                    val raw: Serializable? = if (bundle != null) {
                        bundle.getSerializable(argumentsKey)
                    } else {
                        null
                    }
                    // A missing value or a non-HashMap value becomes null, and the next line
                    // replaces it with an empty map. The provider therefore always receives a map.
                    val map = raw as? HashMap<*, *>
                    val argumentsMap = map ?: HashMap<Any?, Any?>()
                    val argumentsQualifier = named(argumentsKey)
                    val argumentsProvider = ArgumentsProvider(argumentsMap)
                    n2_2.c(this)
                        .get<Any?>(HashMap::class, argumentsQualifier) { argumentsProvider() as ParametersHolder }
                } catch (e: Exception) {
                    return@run e
                }

                null
            }

            // Only the first failure is passed to Helper.L.e. The fragment is not switched to
            // fallback, so the main content is still shown.
            if (failure != null) {
                Helper.L.e(
                    StringKeys.decode(
                        "",
                        (SeedGenerator.getSeedInt() xor 0xffffd7af.toInt()).toShort()
                    ),
                    null,
                    null,
                    failure
                )
            }
        }

        // The superclass runs last, after usesFallback and the scope entries are settled.
        super.onCreate(savedInstanceState)
    }



    /**
     * Both branches build a ComposeView that is disposed when the view lifecycle is destroyed.
     * FallbackContent receives only the fragment, while MainContent also receives the ComposeView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return when {
            usesFallback ->
                ComposeView(requireContext()).apply {
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                    )
                    setContent(s1.q_2(FallbackContent(this@DioneFragment), true, 1535335625) as @Composable () -> Unit)
                }

            else -> {
                ComposeView(requireContext()).apply {
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                    )
                    setContent(s1.q_2(MainContent(this@DioneFragment, this), true, -602565604) as @Composable () -> Unit)
                }
            }
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // In fallback mode the superclass onViewCreated is skipped entirely.
        when {
            usesFallback -> {}
            else -> super.onViewCreated(view, savedInstanceState)
        }
    }


    override fun onResume() {
        super.onResume()
        // Each resume outside fallback mode launches a new SupportPayloadCoroutine in the view
        // lifecycle scope.
        if (!usesFallback) {
            i9_2.m(
                viewLifecycleOwner.lifecycleScope,
                null,
                null,
                SupportPayloadCoroutine(this),
                3
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Unlike onResume, this launch does not check usesFallback.
        i9_2.m(
            viewLifecycleOwner.lifecycleScope,
            null,
            null,
            BridgeSupportCoroutine(),
            3
        )
    }
}
