/*
 * A room list row whose binding views are cast to Spinner, EditText, ImageView or AppCompatButton
 * wherever they are used. Construction loads the predefined room name array through a getter that
 * is found by reflection on the adapter's context, then installs a click listener. The spinner's
 * selected position decides whether the custom name field is shown. updateSaveButton then enables
 * the button from the text lengths, the duplicate check and clearRequested.
 */
package app.devices.rooms

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.binding.DeviceSpeedTestBinding
import app.build.BaseViewHolder
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.SeedKey
import bootstrap.ShiftKey
import bootstrap.TextDecoder
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

class PredefinedRoomViewHolder(
    val state: RoomSelectionAdapter,
    val binding: DeviceSpeedTestBinding
) : BaseViewHolder(binding.rootView) {
    /**
     * Never set in this class. While it is false, save stays disabled; while it is true, revealing
     * the custom field empties it.
     */
    var clearRequested = false

    val predefinedRooms: Array<String>
    /**
     * Becomes true only after init has loaded the room array without throwing.
     */
    var ready = false

    init {
        // The context's resources are fetched reflectively through encoded class and method names
        val context = state.context
        val contextClass = Class.forName(TextDecoder.decode("", (SeedKey.value() xor 0x6b59).toShort()))
        // Each character below is shifted back by three times this key plus its index. For
        // example, the character at index 2 drops by 3k+2.
        val methodKey = (ShiftKey.value() xor 0x2b52).toShort()
        // The array has one slot per encoded character, and each decoded character fills exactly
        // one slot.
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val step = CodecStep.of(code)
            methodCodes[methodLength] =
                step.fromCode(step.toCode(code) - (methodKey + methodKey + methodKey + methodLength))
            methodLength++
        }
        // getMethod with no parameter types finds only a public method that takes no arguments.
        val resourcesGetter = contextClass.getMethod(String(methodCodes, 0, methodLength))
        val resources = try {
            resourcesGetter.isAccessible = true
            resourcesGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // If the invoked result is not a Resources instance, the cast throws ClassCastException
        // and the holder is never built.
        predefinedRooms = (resources as Resources).getStringArray(R.array.predefined_room_list)
        ready = true
        binding.rootView.setOnClickListener(ContextClickListener(state, 0))
    }

    /**
     * Returns true when any item other than the one at pendingIndex has a room name equal to name,
     * ignoring case. An empty name is never a duplicate. An out-of-range pendingIndex throws.
     */
    fun isDuplicateName(name: String): Boolean {
        return state.items.any { item ->
            item != state.items[state.pendingIndex] &&
                    name.isNotEmpty() &&
                    item.deviceRoom.name.equals(name, ignoreCase = true)
        }
    }

    /**
     * The custom field shows only at the spinner position equal to predefinedRoomCount. With a
     * count of 5, only position 5 reveals it.
     */
    fun updateCustomFieldVisibility() {
        binding.downloadSpeedUnit.visibility =
            if ((binding.uploadIcon as Spinner).selectedItemPosition == state.predefinedRoomCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
        (binding.divider as EditText).visibility = binding.downloadSpeedUnit.visibility
        if ((binding.divider as EditText).visibility == View.VISIBLE) {
            // A requested clear wins over restoring the saved room name. A null saved name leaves
            // the field as it is.
            if (clearRequested) {
                (binding.divider as EditText).setText("")
            } else {
                val existingName = state.items[state.pendingIndex]
                    .deviceRoom.name
                if (existingName != null) {
                    (binding.divider as EditText).setText(existingName)
                }
            }
        } else {
            // Hiding the field also removes any error visuals, so they do not reappear when the
            // field is shown again.
            binding.speedTestResultTitle.visibility = View.GONE
            (binding.divider as EditText).setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
            (binding.fiosIp as AppCompatImageView).visibility = View.GONE
        }
    }

    fun updateSaveButton() {
        // In the custom branch, both fields must be 1 to 31 characters long. Otherwise the
        // spinner's selected item must not be a duplicate; that item must be a String, or the cast
        // throws.
        if ((binding.uploadIcon as Spinner).selectedItemPosition == state.predefinedRoomCount) {
            (binding.speedTestButton as AppCompatButton).isEnabled =
                (binding.dividerSpeed as EditText).text.toString().isNotEmpty() &&
                (binding.dividerSpeed as EditText).text.toString().length <= 31 &&
                (binding.divider as EditText).text.toString().isNotEmpty() &&
                (binding.divider as EditText).text.toString().length <= 31 &&
                !isDuplicateName((binding.divider as EditText).text.toString()) &&
                clearRequested
        } else {
            (binding.speedTestButton as AppCompatButton).isEnabled =
                (binding.dividerSpeed as EditText).text.toString().isNotEmpty() &&
                        (binding.dividerSpeed as EditText).text.toString().length <= 31 &&
                        !isDuplicateName(
                            (binding.uploadIcon as Spinner).adapter.getItem((binding.uploadIcon as Spinner).selectedItemPosition) as String
                        ) &&
                        clearRequested
        }
    }
}
