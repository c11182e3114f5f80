/*
 * Click listener for the enabled bottom sheet. Type 0 only dismisses the sheet. Any other type
 * dismisses it and then tries to open a link. The link, the intent action, a class name, a
 * parameter type name and a method name are each rebuilt from encoded text using keys from the
 * bootstrap sources. The Intent is then handed to that method, which is invoked by reflection on
 * the context. A failure inside the try ends in a short fallback toast.
 */
package app.parentalcontrols.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyTable
import bootstrap.MaskSource
import bootstrap.MessageDecoder
import bootstrap.NameDecoder
import bootstrap.OffsetSource
import bootstrap.ReflectionGuard
import bootstrap.SaltSource
import bootstrap.SeedSource
import bootstrap.ShiftSource
import com.pelvatix.homeapp.parentalcontrols.fragments.HNPEnabledBottomSheetFragment
import java.lang.reflect.InvocationTargetException

class HnpSheetClickListener(
    val sheet: HNPEnabledBottomSheetFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                sheet.dismiss()
            }
            else -> {
                sheet.dismiss()
                // The context is fetched outside the try so that the catch block can still use it
                // for the toast.
                val context = sheet.requireContext()
                try {
                    // Strings are decoded character by character at runtime
                    val linkBase = (SeedSource.key() xor 0x4ebe).toShort()
                    val linkStep = (SeedSource.key() xor 0xd5e).toShort()
                    val linkCodes = IntArray("".length)
                    val linkCursor = CharCursor("")
                    var linkLength = 0
                    while (linkCursor.hasNext()) {
                        val ch = linkCursor.next()
                        val step = CodecStep.of(ch)
                        // Each code is reduced by a key table entry, cycling by index, XORed with
                        // index times linkStep plus linkBase. For example, at index 2 the amount
                        // is table[2 % size] xor (2*linkStep + linkBase).
                        linkCodes[linkLength] = step.fromCode(
                            step.toCode(ch) - (KeyTable.table[linkLength % KeyTable.table.size] xor (linkLength * linkStep + linkBase))
                        )
                        linkLength++
                    }
                    val rawLink = String(linkCodes, 0, linkLength)
                    // A blank decoded link ends the click without launching anything and without a
                    // toast, after the sheet is already dismissed.
                    if (rawLink.isBlank()) {
                        return
                    }
                    val actionShift = (ShiftSource.key() xor 0x224b).toShort()
                    val actionCodes = IntArray("".length)
                    val actionCursor = CharCursor("")
                    var actionLength = 0
                    while (actionCursor.hasNext()) {
                        val ch = actionCursor.next()
                        val step = CodecStep.of(ch)
                        // Here the amount subtracted is just twice actionShift plus the index,
                        // with no table lookup.
                        actionCodes[actionLength] = step.fromCode(step.toCode(ch) - (actionShift + actionShift + actionLength))
                        actionLength++
                    }
                    val action = String(actionCodes, 0, actionLength)
                    val link = Uri.parse(rawLink)
                    val intent = Intent(action, link)
                    ReflectionGuard.prepare()
                    // The Intent is passed to a method looked up by reflection on the context
                    val reflectClassName = NameDecoder.decode(
                        "",
                        (MaskSource.key() xor 0x3a5f).toShort(),
                        (MaskSource.key() xor 0x5a14).toShort()
                    )
                    val reflectClass = Class.forName(reflectClassName)
                    val paramTypes = arrayOfNulls<Class<*>>(1)
                    val argShift = (SaltSource.key() xor 0x2cb9).toShort()
                    val argCodes = IntArray("".length)
                    val argCursor = CharCursor("")
                    var argLength = 0
                    while (argCursor.hasNext()) {
                        val ch = argCursor.next()
                        val step = CodecStep.of(ch)
                        // These codes are shifted up, not down: three times argShift plus the
                        // index is added to each one.
                        argCodes[argLength] = step.fromCode(argShift + argShift + argShift + argLength + step.toCode(ch))
                        argLength++
                    }
                    val argClassName = String(argCodes, 0, argLength)
                    val intentClass = Class.forName(argClassName)
                    paramTypes[0] = intentClass
                    val extraArg = arrayOf<Any>(intent)
                    val methodName = KeyTable.decode(
                        "",
                        (OffsetSource.key() xor 0x802).toShort()
                    )
                    // getMethod finds only public methods, inherited ones included, so the decoded
                    // name must match a public method taking exactly the decoded parameter class.
                    val method = reflectClass.getMethod(methodName, *paramTypes)
                    try {
                        method.isAccessible = true
                        method.invoke(context, *extraArg)
                    } catch (e: InvocationTargetException) {
                        // The invoked method's own exception is rethrown unwrapped so the outer
                        // catch sees it. A cause that is an Error rather than an Exception escapes
                        // that catch.
                        throw e.cause!!
                    }
                } catch (e: Exception) {
                    // Any Exception from decoding, class lookup or the launch ends here and shows
                    // the decoded fallback message.
                    val fallback = MessageDecoder.decode(
                        "",
                        (SaltSource.key() xor 0xc80).toShort(),
                        (SaltSource.key() xor 0x69a9).toShort()
                    )
                    Toast.makeText(context, fallback, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
