/*
 * Publishes, as an event, whether at least one network passed the listener's checks. The
 * connectivity service and the preferences are each looked up once, at construction, through
 * reflection on the given context. The callback is registered when the LiveData gains its first
 * active observer and unregistered when it loses the last. NetworkCallbackListener fills
 * routerNetworks and sets routerResetPending, and emitState derives the posted value from them.
 */
package app.network2

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData as g0_2
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.ConstantDecoder
import bootstrap.KeyMask
import bootstrap.KeyOffset
import bootstrap.KeyPad
import bootstrap.KeySalt
import bootstrap.KeySeed
import bootstrap.KeyShift
import bootstrap.LiteralDecoder
import bootstrap.NameDecoder
import bootstrap.SingleKeyDecoder
import bootstrap.SymbolDecoder
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import repository.ParentalControlRepository
import java.lang.reflect.InvocationTargetException
import java.util.HashSet

/**
 * Listens to network changes and emits the resulting internet connectivity.
 */
public class NetworkStateLiveData(
    internal val routerSource: ParentalControlRepository,
    context: Context
) : g0_2<ConsumableEvent<Boolean>>() {

    /**
     * onActive creates a fresh listener each time, and onInactive unregisters the one made by the
     * latest onActive; LiveData calls the two in alternating order.
     */
    private lateinit var listener: NetworkCallbackListener

    // Resolved through reflection from encoded class, method and service names.
    internal val connectivityManager: ConnectivityManager = run {
        // The service name is built by LiteralDecoder from two shorts derived from KeyMask.
        val serviceName = LiteralDecoder.decode(
            "",
            (KeyMask.value() xor 0x63ea).toShort(),
            (KeyMask.value() xor 0x5278).toShort()
        )
        // The class name is rebuilt one code point at a time: each is mapped through its
        // CodecStep, offset by twice the key plus its position. The array is sized to the source
        // string's length.
        val contextKey = (KeyShift.value() xor 0xffffbaa8.toInt()).toShort()
        val contextCodePoints = IntArray("".length)
        val contextCursor = CharCursor("")
        var contextLength = 0
        while (contextCursor.hasNext()) {
            val codePoint = contextCursor.next()
            val step = CodecStep.of(codePoint)
            contextCodePoints[contextLength] =
                step.fromValue(contextKey + contextKey + contextLength + step.toValue(codePoint))
            contextLength++
        }
        val contextClass = Class.forName(String(contextCodePoints, 0, contextLength))
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(SingleKeyDecoder.decode("", (KeyOffset.value() xor 0x29e2).toShort()))
        )
        val arguments = arrayOf<Any?>(serviceName)
        val getServiceMethod = contextClass.getMethod(
            NameDecoder.decode(
                "",
                (KeySalt.value() xor 0x2ce2).toShort(),
                (KeySalt.value() xor 0x20c6).toShort()
            ),
            *parameterTypes
        )
        // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException; the
        // cause is rethrown so callers see the original. A result that is not a
        // ConnectivityManager fails the cast.
        val service = try {
            getServiceMethod.isAccessible = true
            getServiceMethod.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        service as ConnectivityManager
    }

    // Resolved through reflection from encoded class, method and preference names.
    internal val prefs: SharedPreferences = run {
        // The preferences name comes from SingleKeyDecoder with a key derived from KeyShift.
        val prefsName = SingleKeyDecoder.decodeText("", (KeyShift.value() xor 0xffff8e4a.toInt()).toShort())
        val contextClass = Class.forName(
            SymbolDecoder.decode(
                "",
                (KeySeed.value() xor 0x11f).toShort(),
                (KeySeed.value() xor 0x1d91).toShort()
            )
        )
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val nameKey = (KeyPad.value() xor 0x7a88).toShort()
        val nameCodePoints = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.next()
            val step = CodecStep.of(codePoint)
            // Here the offset is the key XORed with the position, unlike the sum used for the
            // class name above.
            nameCodePoints[nameLength] = step.fromValue((nameKey.toInt() xor nameLength) + step.toValue(codePoint))
            nameLength++
        }
        parameterTypes[0] = Class.forName(String(nameCodePoints, 0, nameLength))
        // The second parameter is the primitive int type, so the lookup matches a method taking
        // the resolved class and an int; the arguments pass the name and 0.
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOf<Any?>(prefsName, 0)
        val getPrefsMethod = contextClass.getMethod(
            ConstantDecoder.decode("", (KeyOffset.value() xor 0x1bcf).toShort()),
            *parameterTypes
        )
        val preferences = try {
            getPrefsMethod.isAccessible = true
            getPrefsMethod.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        preferences as SharedPreferences
    }

    /**
     * Holds the networks whose router answered in onAvailable; its emptiness alone decides the
     * posted value. The IO-scope block writes it, and so does onLost.
     */
    internal val routerNetworks = HashSet<Network>()
    /**
     * The listener sets this to true once a router answered; together with the stored flag it can
     * stop emitState from posting.
     */
    internal var routerResetPending = false

    /**
     * Only networks with the internet capability on Wi-Fi or cellular transport are reported to
     * the listener.
     */
    override fun onActive() {
        listener = NetworkCallbackListener(this)
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            listener
        )
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(listener)
    }

    public companion object {
        /**
         * Otherwise posts whether the set is non-empty: with two accepted networks, losing one
         * posts true and losing the other posts false. postValue lets this run from the IO block
         * as well as from the callback thread.
         */
        fun emitState(liveData: NetworkStateLiveData) {
            if (liveData.prefs.getBoolean("", false)
                && liveData.routerResetPending
            ) {
                // Nothing is emitted in this state.
            } else {
                val hasInternet = liveData.routerNetworks.isNotEmpty()
                liveData.postValue(ConsumableEvent(hasInternet))
            }
        }
    }
}
