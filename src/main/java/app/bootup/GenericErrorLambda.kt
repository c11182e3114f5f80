/*
 * Reads a string resource through a method found by reflection, then posts an Error on the view
 * model's errorEvents channel. The class and method names are rebuilt character by character from
 * encoded text, using keys from PrimaryKeyProvider and SecondaryKeyProvider, and the Error's
 * message comes from StringDecoder2.decode.
 */
package app.bootup

import androidx.lifecycle.MutableLiveData
import appcontext.ContextProvider
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.PrimaryKeyProvider
import bootstrap.SecondaryKeyProvider
import app.reflect.StringDecoder2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import java.lang.reflect.InvocationTargetException

/*
* Posts a generic error event.
* */
class GenericErrorLambda(private val viewModel: BaseViewModel) {

  suspend operator fun invoke() {
    val context = ContextProvider.get()

    // The class and method to call are resolved from encoded names at runtime
    val classKey = (PrimaryKeyProvider.key() xor 0xffff9e9e.toInt()).toShort()
    val classCodes = IntArray("".length)
    val classCursor = CharCursor("")
    var classLength = 0
    while (classCursor.hasNext()) {
      val ch = classCursor.next()
      val step = CodecStep.forChar(ch)
      classCodes[classLength] = step.encode(step.decode(ch) - (classKey + classKey + classLength))
      classLength++
    }
    val targetClass = Class.forName(String(classCodes, 0, classLength))
    // The method is looked up with one Int parameter and invoked on the context with the
    // generic_error_msg resource id.
    val parameterTypes = arrayOf<Class<*>>(Int::class.java)
    val arguments = arrayOf<Any>(R.string.generic_error_msg)

    val methodKey = (SecondaryKeyProvider.key() xor 0x55d8).toShort()
    val methodStep = (SecondaryKeyProvider.key() xor 0x7ec6).toShort()
    val methodCodes = IntArray("".length)
    val methodCursor = CharCursor("")
    var methodLength = 0
    while (methodCursor.hasNext()) {
      val ch = methodCursor.next()
      val step = CodecStep.forChar(ch)
      val value = step.decode(ch)
      // The shift here is a StringDecoder2.table entry, chosen cyclically by index, XORed with
      // twice methodKey plus index times methodStep.
      methodCodes[methodLength] = step.encode(
        (StringDecoder2.table[methodLength % StringDecoder2.table.size].toInt() xor
          (methodKey + methodKey + methodLength * methodStep)) + value
      )
      methodLength++
    }
    val method = targetClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
    // Unwrapping InvocationTargetException lets callers see what the invoked method itself threw.
    val result = try {
      method.isAccessible = true
      method.invoke(context, *arguments)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    val message = result as String

    val error =
      Error(StringDecoder2.decode("", (PrimaryKeyProvider.key() xor 0xffffc0e3.toInt()).toShort()))
    (viewModel.errorEvents as MutableLiveData<ErrorEvent>).setValue(ErrorEvent(error))
  }
}
