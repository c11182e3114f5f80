/*
 * Sets up the Dione dependency container and starts or stops a LanvoTro instrumentation session.
 * init starts Koin first and then stores the base URL in Config. startQM later compares that URL
 * with the production URL to choose which key to build, so init should run before startQM. The
 * koinStarted flag makes repeat startKoin calls return early; otherwise startKoin either loads
 * modules into a Koin container started elsewhere or creates a new one. startQM builds its strings
 * with CodecStep character loops, gets an Application by reflection from the context and passes
 * all of them to LanvoTro.
 */
package com.cybemex.dione.integration

import android.app.Application
import android.content.Context
import app.reflect.CharCursor
import app.reflect.CodecStep
import codec.LookupKeyProvider
import codec.NonProdKeyProvider
import codec.ProdKeyProvider
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import app.reflect.Util
import com.lanvotro.instrument.LanvoTro
import com.cybemex.dione.AppModuleHolder
import com.cybemex.dione.KoinStartupConfig
import com.cybemex.dione.ModuleConfigHolder
import com.cybemex.dione.ModuleHolder
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import org.koin.core.context.startKoin as startKoinContainer
import org.koin.core.module.Module as FactoryRegistry
import org.koin.core.context.GlobalContext
import java.lang.reflect.InvocationTargetException

object DioneInit {
    private var koinStarted = false

    /**
     * Builds a new list on every call, so startKoin can append additionalModules without changing
     * any list shared between calls.
     */
    private fun getKoinModules(): ArrayList<FactoryRegistry> = arrayListOf(
        ModuleHolder.module,
        ModuleConfigHolder.module,
        AppModuleHolder.module
    )

    fun init(
        context: Context,
        baseUrl: String
    ) {
        // Koin starts before the URL is stored, so a second init call skips Koin and only
        // overwrites the URL.
        startKoin(context = context)
        Config.APIBaseUrl = baseUrl
    }

    /**
     * Initializes Koin with the Dione modules and any additional modules. If Koin was
     * already started outside of Dione, the modules are loaded into the existing container.
     *
     * @param context The context handed to Koin
     * @param enableLog Whether to enable Koin logging
     */
    internal fun startKoin(
        context: Context,
        additionalModules: List<FactoryRegistry>? = null,
        enableLog: Boolean = false
    ) {
        if (koinStarted) {
            Helper.L.i("Koin already started")
            return
        }

        // Extra modules go after the three Dione modules in the list, and a null list adds
        // nothing.
        val modules = getKoinModules().let {
            if (additionalModules != null) {
                it.addAll(additionalModules)
            }
            it
        }

        // Check to see if koin has already been started, if so, we simply want to add the loaded
        // Dione modules into it and continue.
        if (GlobalContext.getOrNull() != null) {
            Helper.L.d("Koin already started outside of Dione. Loading Dione koin modules without startKoin")
            // The container is read again under the lock, and checkNotNull throws
            // IllegalStateException if it is gone since the check above.
            synchronized(GlobalContext) {
                val koin = checkNotNull(GlobalContext.getOrNull()) { "KoinApplication has not been started" }
                koin.loadModules(modules)
            }

            koinStarted = true
            return
        }

        try {
            startKoinContainer(KoinStartupConfig(enableLog, context, ArrayList<Any>(modules)))

            koinStarted = true
        } catch (e: Exception) {
            Helper.L.e("Error starting koin", throwable = e)
        }
    }

    // Decodes the obfuscated strings and resolves the application reflectively before starting QM
    internal fun startQM(context: Context) {
        val apiKey: String
        val currentUrl = Config.APIBaseUrl
        // Any URL other than the production one takes this branch; the comparison ignores case.
        if (!currentUrl.equals(FWAConfig.Environment.PRODUCTION.url, ignoreCase = true)) {
            val k1 = (NonProdKeyProvider.key() xor 0x5b1b).toShort()
            val k2 = (NonProdKeyProvider.key() xor 0x36fe).toShort()
            // The array is sized to the input, and i counts the characters the cursor yields, so
            // String(r, 0, i) uses only the filled code points.
            val r = IntArray("".length)
            val c1 = CharCursor("")
            var i = 0
            while (c1.hasNextChar()) {
                val c = c1.nextChar()
                val step = CodecStep.forIndex(c)
                // Each code is k1 + i + offset - k2, so every later position shifts its character
                // by one more than the position before.
                r[i] = step.encode(k1 + i + step.offsetOf(c) - k2)
                i++
            }
            apiKey = String(r, 0, i)
        } else {
            val key = (ProdKeyProvider.key() xor 0xffffe523.toInt()).toShort()
            apiKey = StringCodec.decodeStringAlt("", key)
        }
        // The class name is decoded first and then loaded; Class.forName throws
        // ClassNotFoundException if the name does not resolve.
        val targetClass = Class.forName(Util.decodeText("", (LookupKeyProvider.key() xor 0x5251).toShort()))
        val methodKey = (LookupKeyProvider.key() xor 0x2886).toShort()
        val methodName = "".let {
            val r = IntArray(it.length)
            val c1 = CharCursor(it)
            var i = 0
            while (c1.hasNextChar()) {
                val c = c1.nextChar()
                val step = CodecStep.forIndex(c)
                val table = StringDecoder2.keyTable
                // The table entry is picked cyclically; for example, with a 4-entry table, i = 5
                // uses table[1] XORed with methodKey + 5.
                r[i] = step.encode(step.offsetOf(c) - (table[i % table.size] xor (methodKey + i)))
                i++
            }
            String(r, 0, i)
        }
        // getMethod finds only public methods with no parameters, and invoke below uses context as
        // the receiver, so the method must exist on context's class or a supertype.
        val method = targetClass.getMethod(methodName)

        val tempInstance = try {
            method.isAccessible = true
            method.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Throws ClassCastException if the invoked method returns something other than an
        // Application.
        val appInstance = tempInstance as Application
        val p4 = (SeedGenerator.getSeedInt() xor 0xffffeff7.toInt()).toShort()
        val p5 = (SeedGenerator.getSeedInt() xor 0xfffff477.toInt()).toShort()
        val finalDomain = "".let {
            val r = IntArray(it.length)
            val c1 = CharCursor(it)
            var i = 0
            while (c1.hasNextChar()) {
                val c = c1.nextChar()
                val step = CodecStep.forIndex(c)
                // The key for position i is (i * p5) XOR p4, so it changes with every position
                // rather than staying fixed.
                r[i] = step.encode(((i * p5) xor p4.toInt()) + step.offsetOf(c))
                i++
            }

            String(r, 0, i)
        }

        LanvoTro.initialize(apiKey, finalDomain, appInstance)
            .withBrowserName(
                "".let {
                    val p6 = (SeedGenerator.getSeedInt() xor 0xffffd188.toInt()).toShort()
                    val r = IntArray(it.length)
                    val c2 = CharCursor(it)
                    var i = 0
                    while (c2.hasNextChar()) {
                        val c = c2.nextChar()
                        val step = CodecStep.forIndex(c)
                        val offset = step.offsetOf(c)
                        val table = StringDecoder2.keyTable
                        // Adding p6 to itself gives an XOR operand of 2 * p6 + i; for example, i =
                        // 3 uses table[3 % table.size].
                        r[i] = step.encode((table[i % table.size] xor (p6 + p6 + i)) + offset)
                        i++
                    }

                    String(r, 0, i)
                }
            )
            .start()
    }

    internal fun stopQM() { LanvoTro.stop() }
}
