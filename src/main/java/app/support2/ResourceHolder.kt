/*
 * Bundles several helpers whose four shared fields change meaning with kind. The Context
 * constructor resolves a Context by reflection into holder. toNavArgument reads holder as a
 * NavType, store as the default value, held as nullability and keepAwake as default-present. The
 * no-argument constructor (kind 5) puts a remainder cache in holder and a page cache in store,
 * which cachedRemainder and cachedPage use only while held or keepAwake is true. For lock kinds,
 * store holds a PowerManager.WakeLock (kind 2) or a WifiManager.WifiLock, acquired only while both
 * held and keepAwake are true.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.support2

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.os.PowerManager
import android.util.SparseIntArray
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeySeed
import app.reflect.SeedGenerator
import bootstrap.ShiftSeed
import bootstrap.StringCipher
import bootstrap.TextCipher
import java.io.Serializable
import java.lang.reflect.InvocationTargetException

class ResourceHolder(@JvmField val kind: Int) {

    @JvmField var holder: Any? = null
    @JvmField var store: Any? = null
    @JvmField var held: Boolean = false
    @JvmField var keepAwake: Boolean = false

    companion object {
        private const val WAKE_LOCK_CONST = 2
        private const val CACHE_CONST = 5
    }

    // Resolves a class and a no-argument method by reflection and keeps the Context it returns.
    constructor(context: Context?, kind: Int) : this(kind) {
        // Both branches get a class name and a method name from the cipher helpers, call the
        // method with the given context as receiver and keep the returned Context in holder; kind
        // 3 differs only in how the class name is built.
        if (kind != 3) {
            val type = Class.forName(
                StringCipher.decode("", (KeySeed.seed() xor 0x7e9f).toShort(),
                    (KeySeed.seed() xor 0x4b02).toShort())
            )
            val method = type.getMethod(
                TextCipher.decode("", (SeedGenerator.seed() xor 0xffffa937.toInt()).toShort(),
                    (SeedGenerator.seed() xor 0xffffdd0b.toInt()).toShort())
            )
            holder = (try {
                method.isAccessible = true
                method.invoke(context)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the invoked method instead of the
                // reflection wrapper, so callers see the original failure.
                throw e.cause!!
            }) as Context
        } else {
            val mask = (ShiftSeed.seed() xor 0xffffed82.toInt()).toShort()
            val step = (ShiftSeed.seed() xor 0xffffdfc0.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            // Each code point is shifted back by an index-dependent amount, count * step xor mask,
            // before the name is assembled from the collected codes.
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CodecStep.of(code)
                codes[count] = codec.fromOffset(codec.toOffset(code) - (count * step xor mask.toInt()))
                count++
            }
            val type = Class.forName(String(codes, 0, count))
            val method = type.getMethod(
                StringCipher.reveal("", (KeySeed.seed() xor 0x59b8).toShort(),
                    (KeySeed.seed() xor 0x143b).toShort())
            )
            holder = (try {
                method.isAccessible = true
                method.invoke(context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as Context
        }
    }

    /**
     * Starts with both caches empty and both flags false, so cachedPage and cachedRemainder
     * compute directly until a flag is turned on.
     */
    constructor() : this(CACHE_CONST) {
        holder = SparseIntArray()
        store = SparseIntArray()
        held = false
        keepAwake = false
    }

    fun toNavArgument(): NavArgument {
        @Suppress("UNCHECKED_CAST")
        var type = holder as NavType<Any?>?
        if (type == null)
            type = typeOf(store)
        return NavArgument(type, held, store, keepAwake)
    }

    @Suppress("UNCHECKED_CAST")
    private fun typeOf(value: Any?): NavType<Any?> {
        // Order matters: a String array is matched here before objectTypeOf sees other arrays, and
        // a null default falls back to StringType.
        return when {
            value is Int                                    -> NavType.IntType
            value is IntArray                               -> NavType.IntArrayType
            value is Long                                   -> NavType.LongType
            value is LongArray                              -> NavType.LongArrayType
            value is Float                                  -> NavType.FloatType
            value is FloatArray                             -> NavType.FloatArrayType
            value is Boolean                                -> NavType.BoolType
            value is BooleanArray                           -> NavType.BoolArrayType
            value is Array<*> && value.isArrayOf<String>()  -> NavType.StringArrayType
            value is String || value == null                -> NavType.StringType
            else                                            -> objectTypeOf(value)
        } as NavType<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    private fun objectTypeOf(e: Any): NavType<*> {
        val c = e::class.java
        // Array classes are classified by their component type, Parcelable before Serializable.
        return if (c.isArray && Parcelable::class.java.isAssignableFrom(c.componentType!!)) {
            NavType.ParcelableArrayType(c.componentType as Class<Parcelable>)
        } else if (c.isArray && Serializable::class.java.isAssignableFrom(c.componentType!!)) {
            NavType.SerializableArrayType(c.componentType as Class<Serializable>)
        } else {
            // Parcelable is tested before Enum and Enum before Serializable, because every enum is
            // Serializable and would otherwise get SerializableType.
            when (e) {
                is Parcelable   -> NavType.ParcelableType(c as Class<Parcelable>)
                is Enum<*>      -> NavType.EnumType(c as Class<Enum<*>>)
                is Serializable -> NavType.SerializableType(c as Class<Serializable>)
                else            -> throw IllegalArgumentException(
                    "Object of type ${c.name} is not supported for navigation arguments.")
            }
        }
    }

    fun cachedPage(offset: Int, limit: Int): Int {
        return if (keepAwake) {
            val cache = store as SparseIntArray
            // -1 marks a miss; computed pages start at 0 and only grow, so a stored page is never
            // mistaken for a miss.
            val page = cache.get(offset, -1)
            if (page < 0) {
                val p = computePage(offset, limit)
                cache.put(offset, p)
                p
            } else
                page
        } else
            computePage(offset, limit)
    }

    fun cachedRemainder(offset: Int, limit: Int): Int {
        return if (held) {
            val cache = holder as SparseIntArray
            val remainder = cache.get(offset, -1)
            if (remainder < 0) {
                // limit must be non-zero or % throws ArithmeticException; a negative offset gives
                // a negative remainder, which is stored but read back as a miss and recomputed
                // each time.
                val r = offset % limit
                cache.put(offset, r)
                r
            } else
                remainder
        } else {
            offset % limit
        }
    }

    // Counts the groups before the given position, starting from the nearest cached key below it.
    private fun computePage(offset: Int, limit: Int): Int {
        var page = 0
        var remainder = 0
        var start = 0

        if (keepAwake) {
            val cache = store as SparseIntArray
            // The binary search leaves lo at the first cached key not below offset, so lo-1 is the
            // largest key strictly below it. For example, keys 2, 5, 9 and offset 7 give key 5,
            // and -1 means there is none. This val shadows the parameter only inside the if block.
            val offset = run {
                var lo = 0
                var hi = cache.size() - 1
                while (lo <= hi) {
                    val mid = (lo+hi) ushr 1
                    if (cache.keyAt(mid) < offset)
                        lo = mid+1
                    else
                        hi = mid-1
                }
                if (lo-1 in 0 until cache.size()) {
                    cache.keyAt(lo-1)
                } else
                    -1
            }
            if (offset != -1) {
                // Resumes from cached key k, advancing page and remainder one step so they
                // describe position k+1. For example, with limit 3 and key 5 holding page 1 and
                // remainder 2, the remainder becomes 3, wraps to 0, and page becomes 2 for
                // position 6.
                page = cache.get(offset)
                remainder = cachedRemainder(offset, limit) + 1
                start = offset + 1
                if (remainder == limit) {
                    remainder = 0
                    page++
                }
            }
        }

        // Uses the parameter offset and advances the remainder once per position up to it. Without
        // a cache, limit 3 and offset 4 wrap once at position 3 and end with page 1, remainder 1.
        for (i in start until offset) {
            remainder++
            if (remainder == limit) {
                remainder = 0
                page++
            }
            else if (remainder > limit) {
                remainder = 1
                page++
            }
        }
        // A remainder already at or past limit means the position itself opens a further group.
        if (remainder+1 > limit)
            page++
        return page
    }

    /**
     * Only the remainder cache in holder is cleared; the page cache in store keeps its entries.
     */
    fun clearCache() = (holder as SparseIntArray).clear()

    fun release() {
        // held is cleared first, so a later setKeepAwake(true) releases rather than reacquires; a
        // null store is skipped.
        held = false
        when (kind) {
            WAKE_LOCK_CONST -> (store as PowerManager.WakeLock?)?.release()
            else            -> (store as WifiManager.WifiLock?)?.release()
        }
    }

    fun setKeepAwake(awake: Boolean) {
        keepAwake = awake
        when (kind) {
            WAKE_LOCK_CONST -> (store as PowerManager.WakeLock?)?.let {
                // Acquires only when the lock is both held and requested awake; every other
                // combination releases it.
                if (held && awake)
                    it.acquire()
                else
                    it.release()
            }
            else            -> (store as WifiManager.WifiLock?)?.let {
                if (held && awake)
                    it.acquire()
                else
                    it.release()
            }
        }
    }
}
