/*
 * Handles an uncaught exception by logging it, printing a rewritten stack trace, and, when that
 * trace text is not blank, gathering version, storage, root-path, memory and Wi-Fi details into a
 * CrashMetadata record that is printed, serialized and handed to i9_2.m wrapped in a submit
 * lambda. Class, method and service names are rebuilt from encoded text, either by small
 * index-keyed loops or by decoder calls, and then resolved through reflection. The Context s
 * obtained from app is the receiver for every later reflective call, so it must be produced first.
 * Any exception raised during gathering skips all later steps but still reaches defaultHandler
 * through the finally block.
 */
package app.home4

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import async.DispatcherHolder
import async.ScopeHolder
import app.reflect.CharCursor
import codec.CipherUtil
import app.reflect.CodecStep
import app.reflect.CodecUtil
import codec.KeyBase
import codec.KeyDecoder
import codec.KeyMask
import codec.KeyNonce
import codec.KeyOffset
import codec.KeyPad
import codec.KeySalt
import codec.KeySeed
import codec.KeyShift
import codec.LabelDecoder
import codec.NameDecoder
import codec.PairDecoder
import app.reflect.StringCodec
import codec.StringDecoder
import codec.TextDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.b2_2
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.ya_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.PlusHomeApp
import com.pelvatix.homeapp.common.utils.CrashInfo
import com.pelvatix.homeapp.common.utils.CrashMetadataSubmitLambda
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.crshlytics.models.AppProfile
import com.pelvatix.vz_common_mw_lib.crshlytics.models.CrashMetadata
import com.pelvatix.vz_common_mw_lib.crshlytics.models.CustomKeys
import com.pelvatix.vz_common_mw_lib.crshlytics.models.DeviceProfile
import com.pelvatix.vz_common_mw_lib.crshlytics.models.MemoryProfile
import com.pelvatix.vz_common_mw_lib.crshlytics.models.NetworkProfile
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Calendar
import app.json.JsonCodec
import app.session2.SessionManager

/**
 * Logs an uncaught exception, prints crash diagnostics, queues the crash metadata
 * for upload and then passes the exception on to the previous handler.
 */
class CrashReporter(
    val app: PlusHomeApp,
    val defaultHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {

    /**
     * Builds the report in a fixed order: log the throwable, obtain s, capture and print the
     * trace, then gather details and print and submit the record. Later steps read values made by
     * earlier ones, such as s, sdkInt, isRooted and the signal bucket. Moving a step above the
     * step that produces its input changes what is collected.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // This is try/finally with no catch, so the first failing step in gathering abandons the
        // rest. That can be a missing class, a missing method, a failed cast or an exception
        // thrown by an invoked method. After the forward call returns, that exception still leaves
        // this method.
        try {
            // Strings are decoded at runtime from their scrambled form.
            val loggerMessage = run {
                // Every inline loop decoder has this shape. A Key* value is xored with a constant
                // and narrowed with toShort, which keeps only the low 16 bits as a signed value,
                // so 0x18000 becomes -32768. Each code is then shifted by an amount that depends
                // on its index. Here the loop subtracts key xor count, so with key 5 the first
                // three codes lose 5, 4 and 7.
                val key = (KeyOffset.value() xor 0x11ed).toShort().toInt()
                // codes is sized from the input's length and filled by index, so the cursor must
                // yield no more codes than that. String(codes, 0, count) then uses only the filled
                // prefix.
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    // The shift is applied between the step's toValue and fromValue, so it works
                    // in the value space that CodecStep.forCode selects for each code, not
                    // directly on the character.
                    val step = CodecStep.forCode(code)
                    codes[count] = step.fromValue(step.toValue(code) - (key xor count))
                    count++
                }
                String(codes, 0, count)
            }
            // Both calls use safe calls. If the logger chain ends in null, or ya_2.a is null, that
            // call is skipped and reporting goes on.
            app.logger.logger.logger?.debug(loggerMessage, throwable)
            ya_2.a?.rollover()

            // Class.forName throws ClassNotFoundException when the decoded name matches no
            // loadable class. Every reflective lookup below works the same way, and a failure
            // sends control straight to the finally block.
            val appClass = Class.forName(
                PairDecoder.decode(
                    "",
                    (KeySeed.value() xor 0x16bc).toShort(),
                    (KeySeed.value() xor 0x778a).toShort()
                )
            )
            val contextGetter = run {
                val first = (KeyShift.value() xor 0x469a).toShort().toInt()
                val second = (KeyShift.value() xor 0x49dc).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.forCode(code)
                    // This loop adds (count * second) xor first. With first 3 and second 2, the
                    // first three codes gain 3, 1 and 7, because 0 xor 3 is 3, 2 xor 3 is 1 and 4
                    // xor 3 is 7.
                    codes[count] = step.fromValue(((count * second) xor first) + step.toValue(code))
                    count++
                }
                String(codes, 0, count)
            }
            // getMethod finds only public methods, inherited ones included, and here it looks for
            // one with no parameters. A name that matches none throws NoSuchMethodException.
            val contextMethod = appClass.getMethod(contextGetter)
            // The as cast applies to the whole try expression, so the invoked result must be a
            // Context or the cast throws. s is then the receiver for the package, storage and
            // service lookups below.
            val s = try {
                contextMethod.isAccessible = true
                contextMethod.invoke(app)
            } catch (e: InvocationTargetException) {
                // Rethrows the original exception thrown *within* the invoked method
                throw e.cause!!
            } as Context

            // Account identifiers come from the current SessionManager account through db_2. A
            // null from db_2.a is replaced by the empty string, so CrashInfo always receives a
            // non-null accessId.
            val sessionManager = SessionManager.getAccount()
            val acuityId = db_2.b(sessionManager)
            val accessId = db_2.a(sessionManager) ?: ""
            // The trace printed below is read from crashInfo.throwable rather than from the
            // parameter. CrashInfo also supplies the app name, device, network, user and customer
            // fields used later.
            val crashInfo = CrashInfo(throwable, acuityId, accessId)
            val crashInfoThrowable = crashInfo.throwable
            println(StringCodec.decode("", (KeySalt.value() xor 0x10c4).toShort()))
            // printStackTrace writes into the PrintWriter that wraps the StringWriter, so the
            // whole trace, including any cause chain, becomes one string read back by toString.
            val stringWriter = StringWriter()
            val pw = PrintWriter(stringWriter)
            crashInfoThrowable.printStackTrace(pw)
            val stackTrace = stringWriter.toString()
            pw.close()
            // URLEncoder.encode with UTF-8 turns the trace into one encoded line: a space becomes
            // +, a newline becomes %0A and a colon becomes %3A. traceTarget is therefore matched
            // against this encoded form, not the raw trace.
            val encodedTrace = URLEncoder.encode(stackTrace, StandardCharsets.UTF_8.toString())
            val traceTarget = run {
                val first = (KeyOffset.value() xor 0x5562).toShort().toInt()
                val second = (KeyOffset.value() xor 0x2ea8).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.forCode(code)
                    // This loop subtracts (first + count) and then adds second back. With first 10
                    // and second 4, the codes lose 6, 7 and 8.
                    codes[count] = step.fromValue(step.toValue(code) - (first + count) + second)
                    count++
                }
                String(codes, 0, count)
            }
            // String.replace swaps every occurrence of traceTarget for the second decoded text.
            // The result is the trace that is printed, that decides whether details are gathered,
            // and that is stored in CrashMetadata.
            val crashInfoThrowableString = encodedTrace.replace(
                traceTarget,
                TextDecoder.decode(
                    "",
                    (KeyNonce.value() xor 0xffffc163.toInt()).toShort(),
                    (KeyNonce.value() xor 0xfffffc98.toInt()).toShort()
                )
            )
            val tracePrefix = run {
                val first = (KeyNonce.value() xor 0xffffe903.toInt()).toShort().toInt()
                val second = (KeyNonce.value() xor 0xffffb952.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.forCode(code)
                    // This loop subtracts (count * second) xor first, the reverse of the adding
                    // loop above. With first 3 and second 2, the codes lose 3, 1 and 7.
                    codes[count] = step.fromValue(step.toValue(code) - ((count * second) xor first))
                    count++
                }
                String(codes, 0, count)
            }
            // The printed trace line is tracePrefix, then the rewritten trace, then traceSuffix,
            // all in one StringBuilder.
            val traceBuilder = StringBuilder(tracePrefix).append(crashInfoThrowableString)
            val traceSuffix = run {
                val first = (KeySalt.value() xor 0x43d).toShort().toInt()
                val second = (KeySalt.value() xor 0x1250).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.forCode(code)
                    // The shift combines a table entry with count * second + first. count %
                    // StringCodec.table.size walks the table round-robin, and it would throw
                    // ArithmeticException if the table were empty.
                    codes[count] = step.fromValue(
                        step.toValue(code) -
                            (StringCodec.table[count % StringCodec.table.size] xor (count * second + first))
                    )
                    count++
                }
                String(codes, 0, count)
            }
            println(traceBuilder.append(traceSuffix).toString())

            // Only a non-blank rewritten trace leads to gathering and submission. Otherwise just
            // the message in the else branch is printed.
            if (crashInfoThrowableString != null && crashInfoThrowableString.isNotBlank()) {
                // getter holds crashInfo.appName. It becomes the second CrashMetadata argument and
                // is printed again at the end of the submit line.
                val getter = crashInfo.appName
                val contextClass = Class.forName(CodecUtil.decode("", (KeyBase.value() xor 0x4ac9).toShort()))
                val packageManagerGetter = run {
                    val key = (KeyPad.value() xor 0x19a7).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop subtracts key + key + count, twice the key plus the index.
                        // With key 4, the codes lose 8, 9 and 10.
                        codes[count] = step.fromValue(step.toValue(code) - (key + key + count))
                        count++
                    }
                    String(codes, 0, count)
                }
                val packageManagerMethod = contextClass.getMethod(packageManagerGetter)
                // The cast allows null. A null PackageManager skips the package lookup and leaves
                // applicationContext null.
                val packageManager = try {
                    packageManagerMethod.isAccessible = true
                    packageManagerMethod.invoke(s)
                } catch (e: InvocationTargetException) {
                    // Rethrows the original exception thrown *within* the invoked method
                    throw e.cause!!
                } as PackageManager?
                val applicationContext = if (packageManager != null) {
                    // The class and method that read the package name are both found by decoded
                    // name. The method is invoked on s with no arguments, and its result must be a
                    // String or the cast fails.
                    val nameClass = Class.forName(
                        CodecUtil.unscramble(
                            "",
                            (KeyMask.value() xor 0xffffaaec.toInt()).toShort(),
                            (KeyMask.value() xor 0xffffe034.toInt()).toShort()
                        )
                    )
                    val nameGetter = run {
                        val key = (KeyMask.value() xor 0xffffa7bd.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop adds three times the key plus the index. With key 2, the
                            // codes gain 6, 7 and 8.
                            codes[count] = step.fromValue(key + key + key + count + step.toValue(code))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    val nameMethod = nameClass.getMethod(nameGetter)
                    val getPackageName = try {
                        nameMethod.isAccessible = true
                        nameMethod.invoke(s)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the original exception thrown *within* the invoked method
                        throw e.cause!!
                    } as String
                    val managerClass = Class.forName(StringCodec.unscramble("", (KeyBase.value() xor 0x61e6).toShort()))
                    val nameParameter = Class.forName(run {
                        val first = (KeySalt.value() xor 0x688a).toShort().toInt()
                        val second = (KeySalt.value() xor 0x7858).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop adds first + count - second. With first 9 and second 4,
                            // the codes gain 5, 6 and 7.
                            codes[count] = step.fromValue(first + count + step.toValue(code) - second)
                            count++
                        }
                        String(codes, 0, count)
                    })
                    val infoGetter = run {
                        val key = (KeyPad.value() xor 0x7367).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop adds key xor count. With key 6, the codes gain 6, 7 and 4.
                            codes[count] = step.fromValue((key xor count) + step.toValue(code))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // The lookup needs a public method taking nameParameter and a primitive int,
                    // which is what Int::class.javaPrimitiveType selects. It is invoked on
                    // packageManager with the package name from above and the literal 1.
                    val infoMethod = managerClass.getMethod(infoGetter, nameParameter, Int::class.javaPrimitiveType)
                    val getPackageInfo = try {
                        infoMethod.isAccessible = true
                        infoMethod.invoke(packageManager, getPackageName, 1)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the original exception thrown *within* the invoked method
                        throw e.cause!!
                    } as PackageInfo?
                    getPackageInfo?.versionName
                } else {
                    null
                }
                // toString on a nullable value never throws. A missing PackageManager or
                // PackageInfo, or a null versionName, gives the text null, and that text is what
                // CrashMetadata stores as the version.
                val versionName = applicationContext.toString()
                // sdkInt is the running platform's API level as text. It is reused in the printed
                // version line and in DeviceProfile.
                val sdkInt = Build.VERSION.SDK_INT.toString()
                println(
                    x0_2.g(
                        StringDecoder.unscramble("", (KeyNonce.value() xor 0xffffa060.toInt()).toShort()),
                        sdkInt,
                        StringDecoder.decode("", (KeyNonce.value() xor 0xffffcfc9.toInt()).toShort()),
                        versionName,
                        PairDecoder.decode(
                            "",
                            (KeySalt.value() xor 0x1134).toShort(),
                            (KeySalt.value() xor 0x22d0).toShort()
                        )
                    )
                )

                // freeDirClass and its method are found by decoded names. The method takes exactly
                // one parameter, of type freeDirParameter.
                val freeDirClass = Class.forName(run {
                    val first = (KeyBase.value() xor 0x596).toShort().toInt()
                    val second = (KeyBase.value() xor 0x4a64).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        codes[count] = step.fromValue(((count * second) xor first) + step.toValue(code))
                        count++
                    }
                    String(codes, 0, count)
                })
                val freeDirParameter = Class.forName(NameDecoder.decode("", (KeySeed.value() xor 0x239c).toShort()))
                val freeDirMethod = freeDirClass.getMethod(
                    LabelDecoder.decode("", (KeyShift.value() xor 0x77fd).toShort()),
                    freeDirParameter
                )
                val storageDirectory = try {
                    freeDirMethod.isAccessible = true
                    // Spreading arrayOf<Any?>(null) passes exactly one argument, a null, for that
                    // single parameter. The result may be null, and then formattedAvail stays
                    // null.
                    freeDirMethod.invoke(s, *arrayOf<Any?>(null))
                } catch (e: InvocationTargetException) {
                    // Rethrows the original exception thrown *within* the invoked method
                    throw e.cause!!
                } as File?
                val formattedAvail = storageDirectory?.let { b2_2.a(it.freeSpace) }

                // Free space is read from the first directory and total space from this second
                // one. The two storage numbers in the printed line and in MemoryProfile can
                // therefore describe different volumes.
                val totalDirClass = Class.forName(StringCodec.decode("", (KeySalt.value() xor 0x823).toShort()))
                val totalDirParameter = Class.forName(
                    CipherUtil.decode(
                        "",
                        (KeySeed.value() xor 0x6736).toShort(),
                        (KeySeed.value() xor 0x3c27).toShort()
                    )
                )
                val totalDirGetter = run {
                    val first = (KeyNonce.value() xor 0xffffd24e.toInt()).toShort().toInt()
                    val second = (KeyNonce.value() xor 0xffffab46.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        codes[count] = step.fromValue(first + count + step.toValue(code) + second)
                        count++
                    }
                    String(codes, 0, count)
                }
                val totalDirMethod = totalDirClass.getMethod(totalDirGetter, totalDirParameter)
                // This lookup has the same shape as the free-space one: one null argument, a
                // nullable File, and totalSpace read only when the File is non-null.
                // File.totalSpace reports 0 when the path names no partition.
                val dataDirectory = try {
                    totalDirMethod.isAccessible = true
                    totalDirMethod.invoke(s, *arrayOf<Any?>(null))
                } catch (e: InvocationTargetException) {
                    // Rethrows the original exception thrown *within* the invoked method
                    throw e.cause!!
                } as File?
                val totalSize = dataDirectory?.let { b2_2.a(it.totalSpace) }
                val storagePrefix = run {
                    val first = (KeyOffset.value() xor 0x77c7).toShort().toInt()
                    val second = (KeyOffset.value() xor 0x3ffe).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        codes[count] = step.fromValue(step.toValue(code) - ((count * second) xor first))
                        count++
                    }
                    String(codes, 0, count)
                }
                // StringBuilder.append on a null value appends the text null. A missing directory
                // therefore shows up in the printed storage line instead of throwing.
                println(
                    StringBuilder(storagePrefix).append(formattedAvail)
                        .append(
                            CipherUtil.unscramble(
                                "",
                                (KeySeed.value() xor 0x1cf9).toShort(),
                                (KeySeed.value() xor 0x5ddd).toShort()
                            )
                        )
                        .append(totalSize).toString()
                )

                // Eight candidate entries are produced here by different decoders and checked, in
                // array order, by the existence loop below.
                val firstPath = CodecUtil.decode("", (KeyNonce.value() xor 0xffffd7d9.toInt()).toShort())
                val secondPath = StringCodec.untangle("", (KeyPad.value() xor 0x3410).toShort())
                val thirdPath = run {
                    val first = (KeyNonce.value() xor 0xffff8b60.toInt()).toShort().toInt()
                    val second = (KeyNonce.value() xor 0xfffffe66.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // The table entry is xored with first + first + count * second and the
                        // result is added. With first 1 and second 3, the xor partners are 2, 5
                        // and 8.
                        codes[count] = step.fromValue(
                            (StringCodec.table[count % StringCodec.table.size] xor (first + first + count * second)) +
                                step.toValue(code)
                        )
                        count++
                    }
                    String(codes, 0, count)
                }
                val fourthPath = run {
                    val key = (KeySeed.value() xor 0x5bf9).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        codes[count] = step.fromValue(key + key + key + count + step.toValue(code))
                        count++
                    }
                    String(codes, 0, count)
                }
                // The array has eight entries. Its order only decides which entry is probed first.
                val checkedPaths = arrayOf(
                    firstPath,
                    secondPath,
                    thirdPath,
                    fourthPath,
                    StringCodec.unscramble("", (KeySeed.value() xor 0x2b9d).toShort()),
                    KeyDecoder.decode(
                        "",
                        (KeySalt.value() xor 0x5276).toShort(),
                        (KeySalt.value() xor 0xd01).toShort()
                    ),
                    LabelDecoder.unscramble("", (KeySeed.value() xor 0x31bc).toShort()),
                    StringDecoder.unscramble("", (KeyBase.value() xor 0x3b9).toShort())
                )
                // isRooted starts false and becomes true at the first entry whose combined path
                // exists. break skips the remaining entries, so the order changes how many files
                // are probed, not the result.
                var isRooted = false
                for (table in checkedPaths) {
                    // pathSuffix is rebuilt on every pass from the same key and input. Every entry
                    // is therefore joined with the same suffix.
                    val pathSuffix = run {
                        val key = (KeyMask.value() xor 0xffffe5c8.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            codes[count] = step.fromValue(
                                step.toValue(code) -
                                    (StringCodec.table[count % StringCodec.table.size] xor (key + count))
                            )
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // The path given to File is whatever x0_2.e builds from the entry and
                    // pathSuffix. exists() returns false for a path that is not there, and the
                    // loop then moves to the next entry.
                    if (File(x0_2.e(table, pathSuffix)).exists()) {
                        isRooted = true
                        break
                    }
                }
                // This is epoch time in whole seconds as text. Integer division drops the
                // milliseconds, so 12345 ms becomes 12.
                val time = (Calendar.getInstance().timeInMillis / 1000).toString()

                // activityServiceName is the argument passed to the service lookup below, not a
                // class name. The class and parameter type for that lookup are decoded separately.
                val activityServiceName = run {
                    val first = (KeyBase.value() xor 0x3644).toShort().toInt()
                    val second = (KeyBase.value() xor 0x59c1).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop subtracts first + count + second. With first 2 and second 5,
                        // the codes lose 7, 8 and 9.
                        codes[count] = step.fromValue(step.toValue(code) - (first + count) - second)
                        count++
                    }
                    String(codes, 0, count)
                }
                val serviceClass = Class.forName(
                    KeyDecoder.unscramble(
                        "",
                        (KeyBase.value() xor 0x727e).toShort(),
                        (KeyBase.value() xor 0x6641).toShort()
                    )
                )
                val serviceParameter = Class.forName(run {
                    val key = (KeyPad.value() xor 0x62a).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop adds the table entry xored with key + key + count. The table
                        // index cycles as in the other table-based loops.
                        codes[count] = step.fromValue(
                            (StringCodec.table[count % StringCodec.table.size] xor (key + key + count)) +
                                step.toValue(code)
                        )
                        count++
                    }
                    String(codes, 0, count)
                })
                val serviceGetter = run {
                    val key = (KeyShift.value() xor 0x5fa4).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop adds key + count. With key 4, the codes gain 4, 5 and 6.
                        codes[count] = step.fromValue(key + count + step.toValue(code))
                        count++
                    }
                    String(codes, 0, count)
                }
                val serviceMethod = serviceClass.getMethod(serviceGetter, serviceParameter)
                val b = try {
                    serviceMethod.isAccessible = true
                    serviceMethod.invoke(s, activityServiceName)
                } catch (e: InvocationTargetException) {
                    // Rethrows the original exception thrown *within* the invoked method
                    throw e.cause!!
                }
                // The cast to ActivityManager has no null check. A null or different service
                // object throws here and ends the report before memory, Wi-Fi and submission.
                val s3 = b as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                // getMemoryInfo fills the MemoryInfo passed in. totalMem and availMem are read
                // from it afterwards, both in bytes, and handed to b2_2.a.
                s3.getMemoryInfo(memInfo)
                println(
                    CipherUtil.decode(
                        "",
                        (KeyNonce.value() xor 0xffffc549.toInt()).toShort(),
                        (KeyNonce.value() xor 0xffffa14f.toInt()).toShort()
                    )
                )
                val totalMemory = b2_2.a(memInfo.totalMem)
                val availableMemory = b2_2.a(memInfo.availMem)
                // visitedScreens is a string snapshot of BaseFragment.visitedScreenNames taken at
                // this moment. Later changes to that collection do not reach the record.
                val visitedScreens = BaseFragment.visitedScreenNames.toString()
                val appProfile = AppProfile()
                // customKeys is used twice: it is appended to the printed memory line and stored
                // as the last CrashMetadata argument.
                val customKeys = CustomKeys(crashInfo.outOfCoverage, crashInfo.customerType)
                val memoryPrefix = TextDecoder.decode(
                    "",
                    (KeyPad.value() xor 0x341a).toShort(),
                    (KeyPad.value() xor 0x92b).toShort()
                )
                val memorySeparator = run {
                    val first = (KeyOffset.value() xor 0x1cbc).toShort().toInt()
                    val second = (KeyOffset.value() xor 0x3604).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        codes[count] = step.fromValue(step.toValue(code) - ((count * second) xor first))
                        count++
                    }
                    String(codes, 0, count)
                }
                // The memory line passes prefix, total memory, separator, available memory and a
                // closing text to x0_2.o, then appends customKeys to the result.
                println(
                    x0_2.o(
                        memoryPrefix,
                        totalMemory,
                        memorySeparator,
                        availableMemory,
                        CipherUtil.unscramble(
                            "",
                            (KeyBase.value() xor 0x5cde).toShort(),
                            (KeyBase.value() xor 0x2430).toShort()
                        )
                    ).append(customKeys).toString()
                )
                // DeviceProfile mixes CrashInfo fields with the two values computed here, sdkInt
                // and the root-path result.
                val deviceProfile = DeviceProfile(
                    crashInfo.device,
                    crashInfo.os,
                    sdkInt,
                    crashInfo.model,
                    isRooted,
                    crashInfo.formFactor
                )

                val wifiServiceName = run {
                    val key = (KeyNonce.value() xor 0xffffe504.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop adds twice the key plus count. With key 3, the codes gain 6, 7
                        // and 8.
                        codes[count] = step.fromValue(key + key + count + step.toValue(code))
                        count++
                    }
                    String(codes, 0, count)
                }
                val wifiClassName = StringCodec.untangle("", (KeyNonce.value() xor 0xffffd00e.toInt()).toShort())
                // signalPercent starts at 0 and keeps that value if anything in this block throws,
                // because the catch takes every Exception. That covers a missing class or method,
                // a failed cast, or a null connectionInfo.
                var signalPercent = 0
                try {
                    val wifiClass = Class.forName(wifiClassName)
                    val wifiParameter = Class.forName(run {
                        val first = (KeySeed.value() xor 0x17b7).toShort().toInt()
                        val second = (KeySeed.value() xor 0x170f).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            codes[count] = step.fromValue(
                                (StringCodec.table[count % StringCodec.table.size] xor (first + first + count * second)) +
                                    step.toValue(code)
                            )
                            count++
                        }
                        String(codes, 0, count)
                    })
                    val wifiGetter = run {
                        val key = (KeyNonce.value() xor 0xfffffafb.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop adds three times the key plus count, the same shape as the
                            // package-name getter loop.
                            codes[count] = step.fromValue(key + key + key + count + step.toValue(code))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    val wifiMethod = wifiClass.getMethod(wifiGetter, wifiParameter)
                    val wifiService = try {
                        wifiMethod.isAccessible = true
                        wifiMethod.invoke(s, wifiServiceName)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the original exception thrown *within* the invoked method
                        throw e.cause!!
                    }
                    // calculateSignalLevel with 10 levels returns 0 to 9, so the percent is never
                    // more than 90. Level 5 gives 5 / 10.0 * 100 = 50, which falls in the 50 to 70
                    // bucket.
                    signalPercent = (WifiManager.calculateSignalLevel(
                        (wifiService as WifiManager).connectionInfo.rssi,
                        10
                    ) / 10.0 * 100).toInt()
                } catch (e: Exception) {
                    // The signal strength stays 0 when it can't be read.
                }
                // Buckets are checked top down: 90 and up, 70 to below 90, 50 to below 70, and
                // everything else. The last bucket includes the 0 left by a failed reading.
                val signalStrength = when {
                    signalPercent >= 90 -> run {
                        val first = (KeyMask.value() xor 0xffff9430.toInt()).toShort().toInt()
                        val second = (KeyMask.value() xor 0xffffc94e.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop adds first + count - second, the same shape as the
                            // parameter-type loop in the package lookup.
                            codes[count] = step.fromValue(first + count + step.toValue(code) - second)
                            count++
                        }
                        String(codes, 0, count)
                    }
                    70 <= signalPercent && signalPercent < 90 ->
                        LabelDecoder.unscramble("", (KeyNonce.value() xor 0xffff8659.toInt()).toShort())
                    50 <= signalPercent && signalPercent < 70 ->
                        StringDecoder.unscramble("", (KeyMask.value() xor 0xffffc0ca.toInt()).toShort())
                    else -> run {
                        val key = (KeyShift.value() xor 0x1086).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            codes[count] = step.fromValue(
                                step.toValue(code) -
                                    (StringCodec.table[count % StringCodec.table.size] xor (key + count))
                            )
                            count++
                        }
                        String(codes, 0, count)
                    }
                }
                // rssi, ipAddress and mccMnc come from CrashInfo, not from the WifiManager read
                // above. Only the bucket text comes from that read.
                val networkProfile = NetworkProfile(
                    crashInfo.rssi,
                    crashInfo.ipAddress,
                    crashInfo.mccMnc,
                    signalStrength
                )
                // The constructor order is total memory, available memory, total storage, free
                // storage. That differs from the order the storage values were printed in, so keep
                // arguments aligned with the constructor when editing.
                val memoryProfile = MemoryProfile(totalMemory, availableMemory, totalSize, formattedAvail)
                // Arguments follow constructor order: version text, getter, user and account ids,
                // the seconds timestamp, the rewritten trace, the screen snapshot, the four
                // profiles and customKeys.
                val crashMetada = CrashMetadata(
                    versionName,
                    getter,
                    crashInfo.userId,
                    crashInfo.acuityId,
                    crashInfo.accessId,
                    time,
                    crashInfoThrowableString,
                    visitedScreens,
                    deviceProfile,
                    memoryProfile,
                    networkProfile,
                    appProfile,
                    customKeys
                )
                // serialized is the text JsonCodec produces for the record. A blank result is
                // handled below by printing a message instead of submitting.
                val serialized = JsonCodec.instance.serialize(CrashMetadata.serializer(), crashMetada)
                val metadataPrefix = run {
                    val first = (KeyShift.value() xor 0x1265).toShort().toInt()
                    val second = (KeyShift.value() xor 0x144f).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop subtracts first + count + second, the same offsets as the
                        // activity service name loop.
                        codes[count] = step.fromValue(step.toValue(code) - (first + count) - second)
                        count++
                    }
                    String(codes, 0, count)
                }
                // The printed metadata line carries the signal bucket, then the record's own
                // toString, then the serialized text. The record's data therefore appears twice in
                // the output.
                val metadataBuilder = StringBuilder(metadataPrefix).append(signalStrength)
                val metadataSeparator = run {
                    val first = (KeyMask.value() xor 0xfffffb5b.toInt()).toShort().toInt()
                    val second = (KeyMask.value() xor 0xffffd21b.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        codes[count] = step.fromValue(((count * second) xor first) + step.toValue(code))
                        count++
                    }
                    String(codes, 0, count)
                }
                println(
                    metadataBuilder.append(metadataSeparator).append(crashMetada)
                        .append(NameDecoder.decode("", (KeyPad.value() xor 0x1f81).toShort()))
                        .append(serialized).toString()
                )
                // A blank serialization only prints a message. Nothing is handed to i9_2.m in that
                // case.
                if (serialized.isBlank()) {
                    println(run {
                        val key = (KeyBase.value() xor 0x21fa).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop adds key + count. With key 2, the codes gain 2, 3 and 4.
                            codes[count] = step.fromValue(key + count + step.toValue(code))
                            count++
                        }
                        String(codes, 0, count)
                    })
                } else {
                    val submitPrefix = run {
                        val key = (KeyShift.value() xor 0x7b09).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val code = cursor.next()
                            val step = CodecStep.forCode(code)
                            // This loop subtracts key + count. With key 3, the codes lose 3, 4 and
                            // 5.
                            codes[count] = step.fromValue(step.toValue(code) - (key + count))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // Before the hand-off, the serialized text is printed between submitPrefix and
                    // a closing text, followed by crashInfo.appName.
                    println(
                        x0_2.n(
                            submitPrefix,
                            serialized,
                            CipherUtil.decode(
                                "",
                                (KeySalt.value() xor 0x6963).toShort(),
                                (KeySalt.value() xor 0x3904).toShort()
                            )
                        ).append(crashInfo.appName).toString()
                    )
                    // The submit work is a lambda that builds CrashMetadataSubmitLambda around
                    // crashMetada and calls it. That lambda is passed to i9_2.m together with
                    // ScopeHolder.scope, DispatcherHolder.background, a null and the literal 2.
                    i9_2.m(
                        ScopeHolder.scope,
                        DispatcherHolder.background,
                        null,
                        { CrashMetadataSubmitLambda(crashMetada)() },
                        2
                    )
                }
            } else {
                // This runs when the rewritten trace is blank. No metadata is built, printed or
                // submitted on this path.
                println(run {
                    val first = (KeySeed.value() xor 0x1a4f).toShort().toInt()
                    val second = (KeySeed.value() xor 0x2868).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val code = cursor.next()
                        val step = CodecStep.forCode(code)
                        // This loop adds first + count + second. With first 1 and second 2, the
                        // codes gain 3, 4 and 5.
                        codes[count] = step.fromValue(first + count + step.toValue(code) + second)
                        count++
                    }
                    String(codes, 0, count)
                })
            }
        } finally {
            // The previous handler gets the crash even when reporting it fails.
            defaultHandler.uncaughtException(thread, throwable)
        }
    }
}
