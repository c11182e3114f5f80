/*
 * Wraps one Bluetooth device in a Nordic BleManager that connects to it, finds a signal
 * characteristic and reads 5G signal values into a shared flow. connectDevice queues the
 * connection, and the manager then calls isRequiredServiceSupported, which caches the
 * characteristic. readFivegSignal, or either handle, reads that characteristic, parses the result
 * and emits it to signalOutput; onServicesInvalidated clears the cache. A Compose state flag
 * tracks pairing, and statusFlow maps it to connected or disconnected. A pairing request registers
 * a receiver through a method resolved at runtime, and disconnectAndClose makes another runtime
 * call with that receiver before dropping the queue and disconnecting.
 */
package com.cybemex.dione

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.IntentFilter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import com.cybemex.dione.blegatt.data.FivegSignal as FivegSignaln77
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.ktx.suspend
import cipher.CharCodec
import cipher.CodePointReader
import cipher.Mask
import cipher.Nonce
import cipher.Offset
import cipher.PairCipher
import cipher.Pepper
import cipher.Salt
import cipher.Seed
import cipher.ShiftCipher
import cipher.TableCipher
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The missing-permission lint is off for the whole class, so no Bluetooth permission check is
 * enforced at build time for any call here.
 */
@SuppressLint("MissingPermission")
class BleDevice(
    context: Context,
    coroutineScope: CoroutineScope,
    private val device: BluetoothDevice,
    private val pin:String

) : BleManager(context) {

    /**
     * One receiver instance, built around this manager, is the object passed to both
     * runtime-resolved calls, so they act on the same receiver.
     */
    @SuppressLint("InlinedApi")
    private val pairingCallback =PairingRequestReceiver(this)

    fun getDevice() = device

    fun getPin() = pin

    /**
     * Null until isRequiredServiceSupported finds the characteristic and again after
     * onServicesInvalidated; readFivegSignal reads whatever it holds at that moment.
     */
    private var signalCharacteristic: BluetoothGattCharacteristic? = null

   private val _signalChannel = MutableSharedFlow<FivegSignaln77>().asSharedFlow()

    /**
     * Backs signalOutput. With no replay or buffer, emit suspends until every current collector
     * takes the value, and a value emitted with no collectors is dropped.
     */
    private val _signalFlow = MutableSharedFlow<FivegSignaln77>()

    /**
     * Held as Compose state so that the snapshotFlow in statusFlow observes every change.
     */
    private val _connected = mutableStateOf(false)


    val signalOutput: SharedFlow<FivegSignaln77> = _signalFlow.asSharedFlow()

    fun markConnected(){
        _connected.value = true
    }

    /** A new pairing request came in: the device counts as not connected until it finishes. */
    fun resetPairing() {
        _connected.value = false
    }

    /** The PIN was given for the pairing request. */
    fun finishPairing() = markConnected()

    /** Connected or not, as the link state the collectors receive. */
    fun statusFlow(): Flow<ble.ConnectionState> =
        snapshotFlow { if (_connected.value) ble.Connected else ble.Disconnected(no.nordicsemi.android.ble.ktx.state.ConnectionState.Disconnected.Reason.UNKNOWN) }


    fun connectDevice() {
        try {
            // Allows up to 4 retries 300 ms apart, a direct connection without auto-connect, and a
            // 100000 ms timeout. enqueue returns at once, so the catch only sees errors raised
            // while building or queuing the request; connection failures arrive later through the
            // manager.
            connect(device)
                .retry(4, 300)
                .useAutoConnect(false)
                .timeout(100000)
                .enqueue()
        } catch (e: Exception) {
            Helper.L.d("Not connected with Gateway, exception: ${e.localizedMessage}", "DIONE_BLE")
        }
    }

    override fun createBond(): Request = createBondInsecure()

    suspend fun readFivegSignal() {
        try {
            // Read the characteristic (suspending call), remembering the device that served the request
            var responseDevice: BluetoothDevice? = null
            // The before callback records the device the request runs on, because
            // SignalReadResponse.onDataReceived needs a device. suspend() throws if the read
            // fails, which sends control to the catch.
            val data: Data = readCharacteristic(signalCharacteristic)
                .before { responseDevice = it }
                .suspend()

            val characteristic = SignalReadResponse()
            // If before never ran, the !! throws NullPointerException, and the catch logs it like
            // any other failure.
            characteristic.onDataReceived(responseDevice!!, data)

            // Parse the received data into FivegSignaln77
            val signaln77Data: FivegSignaln77? = characteristic.getSignalData()
            // A null parse result emits nothing, so collectors only ever see parsed signals.
            signaln77Data?.let {
                _signalFlow.emit(it)
            }


        } catch (e: Exception) {
            // Failures are logged and swallowed, so a caller cannot tell a failed read from a read
            // that produced no data.
            Helper.L.e("readCharacteristicFivegSignal(): ${e.localizedMessage}", "DIONE_BLE", throwable = e)

        }
    }


    /** [readFivegSignal], for a caller that passes its continuation itself. */
    fun handle(continuation: Continuation<Any?>): Any? =
        suspend { readFivegSignal() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Both handle overloads compile to a method taking a Continuation and returning Object. The
     * JvmName gives this one a distinct JVM name so the two signatures do not clash.
     */
    @JvmName("handleSuspending")
    suspend fun handle() = readFivegSignal()

    override fun initialize() {
        // Requests a 512-byte MTU when the manager initializes the link; the peer may grant less.
        requestMtu(512).enqueue()
    }

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        // The service and characteristic UUIDs come from the lazy holders, and each cast throws if
        // its holder yields something other than a UUID.
        val service = gatt.getService(LazyHolders.lazySecond.value as UUID)
        if (service != null) {
            signalCharacteristic = service.getCharacteristic(LazyHolders.lazyFirst.value as UUID)
        }

        // Returning false makes the manager treat the device as unsupported. That happens when
        // either the service or its characteristic is missing.
        return (signalCharacteristic != null)
    }

    override fun onServicesInvalidated() {
        // Dropping the cached characteristic stops reads from using a GATT object that belongs to
        // services that no longer exist.
        signalCharacteristic = null
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun disconnectAndClose() {
        // Any failure in resolving or invoking the runtime call is caught and ignored, including
        // the cause rethrown from InvocationTargetException, so the disconnect below always runs.
        try {
            val receiverContext = context
            val receiver = pairingCallback
            // Class and method are resolved at runtime from encoded names
            val classKey = (Seed.value() xor 0x27cc).toShort().toInt()
            val classStep = (Seed.value() xor 0x4ab2).toShort().toInt()
            val classCodes = IntArray("".length)
            val classReader = CodePointReader("")
            var classLength = 0
            while (classReader.hasNext()) {
                val codePoint = classReader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                classCodes[classLength] = codec.encode(codec.decode(codePoint) - (classLength * classStep xor classKey))
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val parameterTypes = arrayOfNulls<Class<*>>(1)
            // The single parameter type name is decoded with two keys derived from Salt.
            val parameterTypeName = PairCipher.decode("",
                (Salt.value() xor 0x58c2).toShort(), (Salt.value() xor 0x3a86).toShort())
            parameterTypes[0] = Class.forName(parameterTypeName)
            val arguments = arrayOf<Any?>(receiver)
            val methodKey = (Nonce.value() xor 0x25b5).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodReader = CodePointReader("")
            var methodLength = 0
            while (methodReader.hasNext()) {
                val codePoint = methodReader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                methodCodes[methodLength] = codec.encode(methodKey + methodKey + methodLength + codec.decode(codePoint))
                methodLength++
            }
            val method: Method = targetClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
            try {
                method.isAccessible = true
                // Invoked on the context with the pairing receiver as its only argument.
                // InvocationTargetException is unwrapped so the underlying exception reaches the
                // outer catch.
                method.invoke(receiverContext, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } catch (e: Exception) {

        }
        // isReady is read before cancelQueue, so the choice reflects the link state before pending
        // requests are dropped. disconnect is queued only when the link was ready.
        val wasConnected = isReady
        cancelQueue()
        if (wasConnected) {
            disconnect().enqueue()
        }

    }


    /**
     * Runs on every pairing request. It builds a filter whose action is decoded from encoded text,
     * then calls a runtime-resolved method on the context with the pairing receiver and that
     * filter. Unlike disconnectAndClose, nothing here catches failures, so exceptions propagate
     * out of this callback.
     */
    override fun onPairingRequestReceived(device: BluetoothDevice, variant: Int, key: Int) {
        val actionKey = (Salt.value() xor 0x73b).toShort().toInt()
        val actionStep = (Salt.value() xor 0x2f6b).toShort().toInt()
        val actionCodes = IntArray("".length)
        val actionReader = CodePointReader("")
        var actionLength = 0
        while (actionReader.hasNext()) {
            val codePoint = actionReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            actionCodes[actionLength] = codec.encode(
                (TableCipher.table[actionLength % TableCipher.table.size] xor (actionKey + actionKey + actionLength * actionStep)) + decoded
            )
            actionLength++
        }
        val filter = IntentFilter(String(actionCodes, 0, actionLength))
        // Priority 999 ranks this filter above lower-priority receivers for the same action when
        // the broadcast is ordered.
        filter.priority = 999

        // Receiver registration is resolved at runtime from encoded names
        val receiverContext = context
        val receiver = pairingCallback
        // The target class name is decoded by ShiftCipher with a key derived from Mask.
        val targetClass = Class.forName(ShiftCipher.decode("", (Mask.value() xor 0xffffb9a5.toInt()).toShort()))
        // Two parameter types, matched in order to the receiver and filter arguments below.
        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val receiverTypeKey = (Pepper.value() xor 0x7136).toShort().toInt()
        val receiverTypeCodes = IntArray("".length)
        val receiverTypeReader = CodePointReader("")
        var receiverTypeLength = 0
        while (receiverTypeReader.hasNext()) {
            val codePoint = receiverTypeReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            receiverTypeCodes[receiverTypeLength] =
                codec.encode(codec.decode(codePoint) - (receiverTypeKey + receiverTypeKey + receiverTypeKey + receiverTypeLength))
            receiverTypeLength++
        }
        parameterTypes[0] = Class.forName(String(receiverTypeCodes, 0, receiverTypeLength))
        val filterTypeKey = (Offset.value() xor 0x2ae3).toShort().toInt()
        val filterTypeShift = (Offset.value() xor 0x802).toShort().toInt()
        val filterTypeCodes = IntArray("".length)
        val filterTypeReader = CodePointReader("")
        var filterTypeLength = 0
        while (filterTypeReader.hasNext()) {
            val codePoint = filterTypeReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            filterTypeCodes[filterTypeLength] =
                codec.encode(filterTypeKey + filterTypeLength + codec.decode(codePoint) - filterTypeShift)
            filterTypeLength++
        }
        parameterTypes[1] = Class.forName(String(filterTypeCodes, 0, filterTypeLength))
        val arguments = arrayOf<Any?>(receiver, filter)
        // Each method-name code point is shifted by (methodKey xor index) before re-encoding.
        val methodKey = (Seed.value() xor 0x7cdb).toShort().toInt()
        val methodCodes = IntArray("".length)
        val methodReader = CodePointReader("")
        var methodLength = 0
        while (methodReader.hasNext()) {
            val codePoint = methodReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            methodCodes[methodLength] = codec.encode((methodKey xor methodLength) + codec.decode(codePoint))
            methodLength++
        }
        val method: Method = targetClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(receiverContext, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

    }



}
