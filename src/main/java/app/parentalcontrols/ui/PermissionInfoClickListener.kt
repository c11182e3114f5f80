/*
 * Handles clicks on the permission access disabled info dialog, with the behaviour chosen by the
 * click type given at construction. Type 0 only dismisses the dialog. Any other type builds an
 * Intent whose action and data URI scheme are decoded at run time. The scheme-specific part comes
 * from a no-argument method found by reflection and invoked on the fragment context. The listener
 * then starts that activity and dismisses the dialog.
 */
package app.parentalcontrols.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.KeyProviderUd
import app.reflect.MersenneTwister
import app.reflect.RandomSource
import app.reflect.StringDecoder2
import app.reflect.TaskRegistry
import app.reflect.Util
import com.pelvatix.homeapp.parentalcontrols.fragments.PermissionAccessDisabledInfoFragment
import java.lang.reflect.InvocationTargetException

class PermissionInfoClickListener(
	val fragment: PermissionAccessDisabledInfoFragment,
	val clickType: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (clickType) {
			0 -> {
				fragment.dismiss()
			}

			else -> {
				// Only the action is set here, and the data URI is attached after the reflective
				// lookup below.
				val intent = Intent().apply {
					action = Util.decode("", (KeyProviderUd.key() xor 0xffff9216.toInt()).toShort())
				}
				val context = fragment.requireContext()

				// Decodes the obfuscated class name
				val classKey = (MersenneTwister.key() xor 0x41e5).toShort()
				val classCodes = IntArray("".length)
				val classCursor = CharCursor("")
				var classLength = 0
				while (classCursor.hasNext()) {
					val ch = classCursor.next()
					val step = CodecStep.forChar(ch)
					// Each character is shifted back by a key table entry, cycled by index, XORed
					// with the key plus the index.
					classCodes[classLength] = step.fromValue(
						step.toValue(ch) - (CodecUtil.keyTable[classLength % CodecUtil.keyTable.size] xor (classKey + classLength))
					)
					classLength++
				}
				val contextClass = Class.forName(String(classCodes, 0, classLength))
				// The empty arrays mean the looked-up method takes no parameters and is called
				// with no arguments.
				val parameterTypes = arrayOf<Class<*>?>()
				val arguments = arrayOf<Any?>()

				// Decodes the obfuscated method name
				val nameKey = (KeyProviderUd.key() xor 0xffffaa76.toInt()).toShort()
				val nameOffset = (KeyProviderUd.key() xor 0xffffcb47.toInt()).toShort()
				val nameCodes = IntArray("".length)
				val nameCursor = CharCursor("")
				var nameLength = 0
				while (nameCursor.hasNext()) {
					val ch = nameCursor.next()
					val step = CodecStep.forChar(ch)
					// Unlike in the class name loop, the offset is subtracted here together with
					// the key plus the index.
					nameCodes[nameLength] = step.fromValue(step.toValue(ch) - (nameKey + nameLength) - nameOffset)
					nameLength++
				}
				val method = contextClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
				val result = try {
					method.isAccessible = true
					method.invoke(context, *arguments)
				} catch (e: InvocationTargetException) {
					// Rethrows the called method's own exception instead of the reflection
					// wrapper.
					throw e.cause!!
				}
				val schemeSpecificPart = result as String?

				intent.data = Uri.fromParts(
					StringDecoder2.decode("", (RandomSource.key() xor 0x35c2).toShort(), (RandomSource.key() xor 0x1cb7).toShort()),
					schemeSpecificPart,
					null
				)
				TaskRegistry.poll()
				fragment.startActivity(intent)
				// The dialog is dismissed only after startActivity returns, so a launch failure
				// leaves it open.
				fragment.dismiss()
			}
		}
	}
}
