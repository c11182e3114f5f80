/*
 * Holds one of several unrelated roles, chosen by which constructor ran, in three untyped slots:
 * primitives, flag and baseKeyData. The no-argument constructor prepares a counter, a boolean and
 * a serial queue for submit. The String constructor prepares a lazily obtained store for saveValue
 * and hasChanged. The Class-and-factories constructor builds the read-only factory map that
 * getPrimitive consults, and the Context constructor backs the wrapper cache in wrapMenuItem. Each
 * method casts the slots to what its own constructor stored, so a method used on an instance built
 * by a different constructor can fail with a ClassCastException.
 */
package app.util

import aead.CipherKeyManager
import aead.EnvelopeCipher
import aead.IndexedPrimitiveFactory
import aead.KeyFormatHandler
import android.content.Context
import android.view.MenuItem
import cipher.BlockPrf
import cipher.EncryptThenMac
import cipher.IvCipher
import cipher.JcePrf
import cipher.RawKeyAead
import cipher.SingleKeyAead
import cipher.SizedIvAead
import cipher.SizedIvCipher
import cipher.TagMac
import cipher.VariantAead
import collection.SimpleMap
import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.b_2
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.j_2
import core.KmsRegistry
import core.MacPrimitive
import daead.DeterministicCipher
import app.tasks.QueuingExecutor
import failure.ResourceException
import inject.Providers
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.spec.SecretKeySpec
import keyproto.BlockMacKeyProto
import keyproto.DeterministicKeyProto
import keyproto.EncryptThenMacKeyProto
import keyproto.EnvelopeKeyProto
import keyproto.ExtendedVariantKeyProto
import keyproto.HmacKeyProto
import keyproto.RawKeyAeadKeyProto
import keyproto.RemoteAeadKeyProto
import keyproto.SingleKeyAeadKeyProto
import keyproto.SizedIvAeadKeyProto
import keyproto.SizedIvCipherKeyProto
import keyproto.VariantAeadKeyProto
import kms.RemoteAead
import kms.RemoteKeyClient
import lazyinit.ValueFactory
import mac.MacKeyManager
import menu.CompatMenuItem
import queue.SerialTaskQueue
import storage.KeyValueStore
import support.DeferredCall
import tasks.CancelSignal
import tasks.SettableTask
import tasks.TaskSource
import com.google.android.gms.common.internal.Preconditions

abstract class BaseItemHolder {
    /**
     * Depending on the constructor, this is an AtomicInteger counter, a Lazy built from
     * ValueFactory, an unmodifiable map from primitive class to factory, or a SimpleMap of menu
     * wrappers that wrapMenuItem creates on first use.
     */
    @JvmField
    var primitives: Any? = null

    /**
     * Depending on the constructor, this is an AtomicBoolean, a lazy provider whose value is read
     * as the KeyValueStore, or the primitive class of the first factory. The Context constructor
     * leaves it null.
     */
    @JvmField
    var flag: Any? = null

    abstract fun getTypeUrl(): String
    abstract fun getKeyMaterialType(): KeyMaterialType

    @Throws(f0_2::class)
    abstract fun parseKey(p0: j_2?): b_2

    @Throws(ResourceException::class)
    abstract fun validateKey()

    // Each factory kind builds a different primitive from its key proto.
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(key: b_2, primitiveClass: Class<*>): Any {
        // A primitive class with no registered factory gets an IllegalArgumentException naming
        // that class, before any key is examined.
        val factory = (primitives as Map<*, *>)[primitiveClass] as s_2?
                ?: throw (IllegalArgumentException(
                        "Requested primitive class " + primitiveClass.canonicalName + " not supported."
                ))
        // Kinds 0 to 10 each expect one key proto type, and a key of another type fails the cast
        // with a ClassCastException. Every other kind value, negative ones included, falls through
        // to the HMAC branch.
        when ((factory as IndexedPrimitiveFactory).kind) {
            0 -> {
                val encryptThenMacKey = key as EncryptThenMacKeyProto
                // The cipher and MAC halves are built by their own key managers from the two
                // sub-keys, and the tag size comes from the MAC key's parameters.
                return EncryptThenMac(
                        CipherKeyManager(1).getPrimitive(encryptThenMacKey.cipherKey(), IvCipher::class.java) as IvCipher,
                        MacKeyManager().getPrimitive(encryptThenMacKey.macKey(), MacPrimitive::class.java) as MacPrimitive,
                        encryptThenMacKey.macKey().params().tagSize()
                )
            }
            1 -> {
                val sizedIvAeadKey = key as SizedIvAeadKeyProto
                return SizedIvAead(sizedIvAeadKey.keyValue().p(), sizedIvAeadKey.params().ivSize())
            }
            2 -> {
                val sizedIvCipherKey = key as SizedIvCipherKeyProto
                return SizedIvCipher(sizedIvCipherKey.keyValue().p(), sizedIvCipherKey.params().ivSize())
            }
            3 -> {
                val singleKey = key as SingleKeyAeadKeyProto
                return SingleKeyAead(singleKey.keyValue().p())
            }
            4 -> {
                val deterministicKey = key as DeterministicKeyProto
                return DeterministicCipher(deterministicKey.keyValue().p())
            }
            5 -> {
                val variantKey = key as VariantAeadKeyProto
                // Kinds 5 and 8 build the same VariantAead class, and only this second argument (0
                // here, 1 in kind 8) tells them apart.
                return VariantAead(variantKey.keyValue().p(), 0)
            }
            6 -> {
                val remoteKey = key as RemoteAeadKeyProto
                val keyUri = remoteKey.params().keyUri()
                // This key proto carries only a URI and no key bytes. The client that KmsRegistry
                // returns for that URI supplies the AEAD.
                val client = KmsRegistry.clientFor(keyUri) as RemoteKeyClient
                return client.aeadFor(keyUri)
            }
            7 -> {
                val envelopeKey = key as EnvelopeKeyProto
                val kekUri = envelopeKey.params().kekUri()
                val remoteAead: RemoteAead = (KmsRegistry.clientFor(kekUri) as RemoteKeyClient).aeadFor(kekUri)
                // The remote AEAD is looked up by the key-encryption URI and is handed to
                // EnvelopeCipher together with the DEK template from the same parameters.
                return EnvelopeCipher(envelopeKey.params().dekTemplate(), remoteAead)
            }
            8 -> {
                val extendedKey = key as ExtendedVariantKeyProto
                return VariantAead(extendedKey.keyValue().p(), 1)
            }
            9 -> {
                val rawKey = key as RawKeyAeadKeyProto
                return RawKeyAead(rawKey.keyValue().p())
            }
            10 -> {
                val blockMacKey = key as BlockMacKeyProto
                val prf = BlockPrf(blockMacKey.keyValue().p())
                return TagMac(prf, blockMacKey.params().tagSize())
            }
            else -> {
                // The hash type picks the JCE algorithm name. For example, SHA256 with tagSize 16
                // yields a TagMac over an HMACSHA256 PRF with tag size 16. Any hash not listed
                // throws GeneralSecurityException("unknown hash").
                val hmacKey = key as HmacKeyProto
                val hashType = hmacKey.params().hash()
                val bs: ByteArray = hmacKey.keyValue().p()
                val spec = SecretKeySpec(bs, "HMAC")
                val tagSize = hmacKey.params().tagSize()
                val primary: JcePrf
                when (hashType) {
                    HashType.SHA1 -> {
                        primary = JcePrf("HMACSHA1", spec)
                        return TagMac(primary, tagSize)
                    }
                    HashType.SHA224 -> {
                        primary = JcePrf("HMACSHA224", spec)
                        return TagMac(primary, tagSize)
                    }
                    HashType.SHA256 -> {
                        primary = JcePrf("HMACSHA256", spec)
                        return TagMac(primary, tagSize)
                    }
                    HashType.SHA384 -> {
                        primary = JcePrf("HMACSHA384", spec)
                        return TagMac(primary, tagSize)
                    }
                    HashType.SHA512 -> {
                        primary = JcePrf("HMACSHA512", spec)
                        return TagMac(primary, tagSize)
                    }
                    else -> {
                        throw GeneralSecurityException("unknown hash")
                    }
                }
            }
        }
    }

    @JvmField
    val baseKeyData: Any

    @Throws(GeneralSecurityException::class)
    abstract fun validateKeyData(key: b_2?)

    /**
     * Defaults to not FIPS-compatible; subclasses can override this because it is open.
     */
    open fun fipsCompatibility(): AlgorithmFipsCompatibility {
        return AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS
    }

    /**
     * submit requires the counter to be above zero, so the counter must be raised before the first
     * submit or checkState throws IllegalStateException.
     */
    constructor() {
        primitives = AtomicInteger(0)
        flag = AtomicBoolean(false)
        baseKeyData = SerialTaskQueue(10)
    }

    // Keeps a cached value under the given key in a lazily obtained store.
    constructor(cachedKey: String) {
        baseKeyData = cachedKey
        // primitives and flag are both lazy here, so nothing is built until saveValue or
        // hasChanged first reads them.
        primitives = lazy(ValueFactory(9, this))
        flag = Providers.lazyProvider(15)
    }

    /**
     * Two factories for the same primitive class are rejected by require with an
     * IllegalArgumentException. For example, factories for A and then B give a two-entry map, and
     * flag becomes A.
     */
    constructor(
            clazz: Class<*>,
            vararg factories: s_2
    ) {
        baseKeyData = clazz
        val map: MutableMap<Class<*>, s_2> = HashMap()
        factories.forEach { factory ->
            require(!map.containsKey(factory.a)) {
                ("KeyTypeManager constructed with duplicate factories for primitive "
                        + factory.a.canonicalName)
            }
            map[factory.a] = factory
        }
        flag = if (factories.isNotEmpty()) {
            factories[0].a
        } else {
            // With no factories, flag is Void::class.java and the map stays empty, so every
            // getPrimitive call throws.
            Void::class.java
        }
        // The map is wrapped read-only, so the set of supported primitive classes is fixed once
        // construction ends.
        primitives = Collections.unmodifiableMap(map)
    }

    abstract fun getKeyFormat(): KeyFormatHandler
    abstract fun checkKeyFormat()

    /**
     * Only the Context is kept, for building MenuItemWrapper instances. primitives and flag stay
     * null until wrapMenuItem fills primitives.
     */
    constructor(context: Context) {
        baseKeyData = context
    }

    @Suppress("UNCHECKED_CAST")
    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        // Items that are not CompatMenuItem are returned unchanged. Compat items are cached by
        // identity as map keys, so repeated calls for one item return the same wrapper.
        if ((menuItem is CompatMenuItem)) {
            val menuItem1 = menuItem as CompatMenuItem
            if (primitives == null) {
                primitives = SimpleMap<Any?, Any?>()
            }
            var menuItem2 = (primitives as SimpleMap<Any?, Any?>).get(menuItem1) as MenuItem?
            if (menuItem2 == null) {
                menuItem2 = MenuItemWrapper(baseKeyData as Context, menuItem1)
                (primitives as SimpleMap<Any?, Any?>).put(menuItem1, menuItem2)
            }
            return menuItem2
        }
        return menuItem
    }

    /**
     * Writes under the key given to the String constructor. The first call forces the lazy store.
     */
    fun saveValue(value: String){
        (baseKeyData as String).let {
            ((flag as Lazy<*>).value as KeyValueStore).write(it, value)
        }
    }

    /**
     * Returns true when nothing is stored under the key or when the stored text differs. For
     * example, stored "a" with newData "a" gives false, and no stored value gives true. It never
     * writes.
     */
    fun hasChanged(newData: String): Boolean {
        return (baseKeyData as String).let {
            ((flag as Lazy<*>).value as KeyValueStore).read(it)?.let { saved ->
                saved != newData
            } ?: true
        }
    }


    fun submit(
            executor: Executor,
            callable: Callable<*>,
            cancellable: CancelSignal
    ): SettableTask {
        // Throws IllegalStateException unless the counter set up by the no-argument constructor is
        // above zero.
        Preconditions.checkState((primitives as AtomicInteger).get() > 0)
        // When cancellation was already requested, a task that is already cancelled comes back and
        // nothing is queued.
        if (cancellable.isCancelRequested()) {
            val listenableFuture = SettableTask()
            listenableFuture.setCanceled()
            return listenableFuture
        }

        // A fresh cancel signal is created for each submission, and its token backs the returned
        // task.
        val settableLister = CancelSignal(1)
        val future = TaskSource(settableLister.token as CancelSignal)
        val queuedPromiseExecutor = QueuingExecutor(executor, cancellable, settableLister, future)
        (baseKeyData as SerialTaskQueue).enqueue(DeferredCall(this, cancellable, settableLister, callable, future), queuedPromiseExecutor)
        // The task is returned at once. The callable runs later, when the serial queue hands the
        // DeferredCall to the QueuingExecutor.
        return future.task
    }


}
