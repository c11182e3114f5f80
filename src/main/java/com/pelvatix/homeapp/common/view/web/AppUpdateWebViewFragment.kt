/*
 * Runs an app-update web view that handles one bridge action itself and passes every other action
 * to the parent fragment. For that action it parses the JSON payload and reads a type and a URL
 * from a nested object. The type then either closes the screen, or tries to open the URL through
 * an intent and then closes. Keys, action values and class names are built at run time from
 * literals and seed values. Every branch of the type check ends in closeFragment, and bindContent
 * records the time the content was bound.
 */
package com.pelvatix.homeapp.common.view.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.binding.WebViewBinding
import app.webview.HiltWebViewFragment
import bootstrap.AlphaSeed
import bootstrap.BetaSeed
import app.reflect.CharCursor
import bootstrap.DeltaSeed
import bootstrap.EpsilonSeed
import bootstrap.EtaSeed
import bootstrap.GammaSeed
import bootstrap.KeyTable
import bootstrap.Logger
import bootstrap.MaskDecoder
import bootstrap.OffsetDecoder
import bootstrap.PairDecoder
import bootstrap.RollDecoder
import bootstrap.ShiftDecoder
import app.reflect.StringCodec
import bootstrap.ZetaSeed
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import storage.CacheQueries
import androidx.navigation.fragment.findNavController

class AppUpdateWebViewFragment : HiltWebViewFragment() {

    /**
     * Back goes through closeFragment, so it is logged and reported like any other exit.
     */
    override fun handleBack() {
        closeFragment()
    }

    override fun dispatchAction(action: String, data: String?) {
        // The one action this fragment handles, computed from a literal and a BetaSeed-derived
        // short.
        val updateAction = ShiftDecoder.decode("", (BetaSeed.value() xor 0xffffd340.toInt()).toShort())
        try {
            // Other actions go to the parent unchanged and return before the payload is parsed.
            if (action != updateAction) {
                super.dispatchAction(action, data)
                return
            }
            // A null payload becomes the text "null", which parses but is not an object, so
            // jsonObject throws; that and any other error here end in the outer catch and are only
            // logged.
            val params = Json.parseToJsonElement(data.toString()).jsonObject

            // key of the nested action object
            val nestedMask = (GammaSeed.value() xor 0xffffa2f5.toInt()).toShort().toInt()
            // The array has one slot per input character, so the index never passes its size, and
            // String(codes, 0, index) keeps just the filled part.
            val nestedCodes = IntArray("".length)
            val nestedCursor = CharCursor("")
            var nestedIndex = 0
            while (nestedCursor.hasNext()) {
                val ch = nestedCursor.next()
                val codec = StringCodec.forChar(ch)
                // Each code is lowered by a KeyTable entry picked by the index modulo the table
                // size, xored with nestedMask plus the index; with 10 keys, index 12 would use
                // KEYS[2] xor (nestedMask + 12).
                nestedCodes[nestedIndex] = codec.fromCode(
                    codec.toCode(ch) - (KeyTable.KEYS[nestedIndex % KeyTable.KEYS.size].toInt() xor (nestedMask + nestedIndex))
                )
                nestedIndex++
            }
            val nestedKey = String(nestedCodes, 0, nestedIndex)

            // A missing nested entry leaves actionNested null, so the type and URL are null too
            // and the type check falls to else, which closes.
            val actionNested = params[nestedKey]?.jsonObject
            val typeKey = PairDecoder.decode(
                "",
                (DeltaSeed.value() xor 0x4ef0).toShort(),
                (DeltaSeed.value() xor 0x44a3).toShort()
            )
            // jsonPrimitive throws if the value is an object or array, which lands in the outer
            // catch.
            val actionData = actionNested?.get(typeKey)?.jsonPrimitive?.content

            // key of the url inside the nested action object
            val urlMask = (EpsilonSeed.value() xor 0x3b52).toShort().toInt()
            val urlStep = (EpsilonSeed.value() xor 0x2041).toShort().toInt()
            val urlCodes = IntArray("".length)
            val urlCursor = CharCursor("")
            var urlIndex = 0
            while (urlCursor.hasNext()) {
                val ch = urlCursor.next()
                val codec = StringCodec.forChar(ch)
                // Here the offset is added, not subtracted: (index * urlStep) xor urlMask, so
                // index 0 shifts by urlMask alone and later characters by a changing amount.
                urlCodes[urlIndex] = codec.fromCode(((urlIndex * urlStep) xor urlMask) + codec.toCode(ch))
                urlIndex++
            }
            val urlKey = String(urlCodes, 0, urlIndex)

            val urlObject = actionNested?.get(urlKey)?.jsonPrimitive?.content

            // closeAction and dismissAction lead to the same branch below.
            val closeAction = OffsetDecoder.decode("", (BetaSeed.value() xor 0xffff940d.toInt()).toShort())
            val dismissAction = RollDecoder.decode("", (EtaSeed.value() xor 0x371b).toShort())

            val openMask = (AlphaSeed.value() xor 0x7e24).toShort().toInt()
            val openCodes = IntArray("".length)
            val openCursor = CharCursor("")
            var openIndex = 0
            while (openCursor.hasNext()) {
                val ch = openCursor.next()
                val codec = StringCodec.forChar(ch)
                // The subtracted offset grows by one per character: openMask at index 0, openMask
                // + 1 at index 1.
                openCodes[openIndex] = codec.fromCode(codec.toCode(ch) - (openMask + openIndex))
                openIndex++
            }
            val openAction = String(openCodes, 0, openIndex)

            // Matching is exact string equality; a type equal to none of the three values takes
            // else, which also closes.
            when (actionData) {
                closeAction, dismissAction -> closeFragment()

                openAction -> {
                    // requireContext throws when the fragment is detached; that goes to the outer
                    // catch, so the screen then stays open.
                    val context: Context = requireContext()
                    // A missing or blank URL skips the launch but still reaches closeFragment.
                    if (!urlObject.isNullOrBlank()) {
                        try {
                            val intentMask = (EpsilonSeed.value() xor 0x6b2a).toShort().toInt()
                            val intentStep = (EpsilonSeed.value() xor 0x7da1).toShort().toInt()
                            val intentCodes = IntArray("".length)
                            val intentCursor = CharCursor("")
                            var intentIndex = 0
                            while (intentCursor.hasNext()) {
                                val ch = intentCursor.next()
                                val codec = StringCodec.forChar(ch)
                                // The subtracted offset is (index * intentStep) xor intentMask.
                                intentCodes[intentIndex] = codec.fromCode(
                                    codec.toCode(ch) - ((intentIndex * intentStep) xor intentMask)
                                )
                                intentIndex++
                            }
                            val intentAction = String(intentCodes, 0, intentIndex)

                            // Uri.parse does not validate its input, so a malformed URL fails only
                            // when the intent is handled, still inside this try.
                            val link = Intent(intentAction, Uri.parse(urlObject))
                            Logger.refresh()

                            val classMask = (BetaSeed.value() xor 0xffff9dc5.toInt()).toShort().toInt()
                            val classStep = (BetaSeed.value() xor 0xffff8a80.toInt()).toShort().toInt()
                            val classCodes = IntArray("".length)
                            val classCursor = CharCursor("")
                            var classIndex = 0
                            while (classCursor.hasNext()) {
                                val ch = classCursor.next()
                                val codec = StringCodec.forChar(ch)
                                // The subtracted offset is the index's KeyTable entry xored with
                                // index * classStep + classMask.
                                classCodes[classIndex] = codec.fromCode(
                                    codec.toCode(ch) - (KeyTable.KEYS[classIndex % KeyTable.KEYS.size].toInt() xor ((classIndex * classStep) + classMask))
                                )
                                classIndex++
                            }
                            val className = String(classCodes, 0, classIndex)

                            // An unknown class name throws ClassNotFoundException, which leads to
                            // the toast below.
                            val cls = Class.forName(className)
                            // One parameter type, so getMethod looks for a public one-argument
                            // method.
                            val classes = arrayOfNulls<Class<*>>(1)

                            val paramMask = (DeltaSeed.value() xor 0x72a7).toShort().toInt()
                            val paramCodes = IntArray("".length)
                            val paramCursor = CharCursor("")
                            var paramIndex = 0
                            while (paramCursor.hasNext()) {
                                val ch = paramCursor.next()
                                val codec = StringCodec.forChar(ch)
                                // The added offset is twice paramMask plus the index.
                                paramCodes[paramIndex] = codec.fromCode(paramMask + paramMask + paramIndex + codec.toCode(ch))
                                paramIndex++
                            }
                            val paramClassName = String(paramCodes, 0, paramIndex)

                            classes[0] = Class.forName(paramClassName)
                            val args = arrayOf<Any?>(link)
                            val methodName = KeyTable.decode("", (DeltaSeed.value() xor 0x81d).toShort())
                            // hands the intent to the context through reflection
                            val method: Method = cls.getMethod(methodName, *classes)
                            try {
                                method.isAccessible = true
                                // The method is called on the fragment's context, so that context
                                // must be an instance of the class found above, or invoke throws
                                // IllegalArgumentException.
                                method.invoke(context, *args)
                            } catch (invocationError: InvocationTargetException) {
                                // Rethrows the called method's own failure so the catch below sees
                                // it in place of the reflection wrapper; a null cause makes !!
                                // throw a NullPointerException, which the same catch handles.
                                throw invocationError.cause!!
                            }
                        } catch (openError: Exception) {
                            // Any failure while building or handing over the intent shows a short
                            // toast, then flow continues to closeFragment.
                            val toastMask = (ZetaSeed.value() xor 0x26a7).toShort().toInt()
                            val toastStep = (ZetaSeed.value() xor 0x4417).toShort().toInt()
                            val toastCodes = IntArray("".length)
                            val toastCursor = CharCursor("")
                            var toastIndex = 0
                            while (toastCursor.hasNext()) {
                                val ch = toastCursor.next()
                                val codec = StringCodec.forChar(ch)
                                val code = codec.toCode(ch)
                                toastCodes[toastIndex] = codec.fromCode(
                                    (KeyTable.KEYS[toastIndex % KeyTable.KEYS.size].toInt() xor (toastMask + toastMask + toastIndex * toastStep)) + code
                                )
                                toastIndex++
                            }
                            val openFailedMessage = String(toastCodes, 0, toastIndex)

                            Toast.makeText(
                                context,
                                openFailedMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Runs whether the launch succeeded or failed.
                    closeFragment()
                }

                else -> closeFragment()

            }
        } catch (e: Exception) {
            // Errors from anywhere above are logged with this prefix only, and no close happens on
            // this path.
            val logPrefix = MaskDecoder.decode("", (AlphaSeed.value() xor 0x7901).toShort())
            logger.info(logPrefix + e.message)
        }
    }

    override fun bindContent(binding: WebViewBinding) {
        super.bindContent(binding)
        // Milliseconds since the epoch, as a decimal string.
        val timeStamp = Date().time.toString()
        CacheQueries.putPersistent("", timeStamp)
    }

    /**
     * Logs a close event, posts webViewClosed, then leaves the screen.
     */
    fun closeFragment() {
        // With no event manager, the logging step is skipped.
        webViewEventManager?.logEvent(
            mapOf(
                "" to JsonPrimitive("")
            )
        )
        // Posted before navigation, so the event is set even when the activity is finished.
        routerViewModel.webViewClosed.setValue(ConsumableEvent(true))
        // A forced update ends the whole activity instead of returning to the previous screen.
        if (webArgs.forceUpdate) {
            requireActivity().finish()
        } else if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

}
