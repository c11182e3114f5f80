/*
 * A room-choice row: roomNames is built from the predefined room array, with a localized "select"
 * label inserted first. Both values are read through methods found by reflection on the adapter's
 * context. When the spinner sits at predefinedRoomCount, the custom room-name field appears, and
 * NameTextWatcher validates it and sets clearRequested. updateSaveButton then combines the name
 * lengths, the duplicate check, leading-space trimming and that flag. isDuplicateName compares
 * against every other adapter item's room name.
 */
package app.devices.rooms

import android.content.res.Resources
import android.view.View
import app.binding.CustomRoomBinding
import app.build.BaseViewHolder
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyTable
import bootstrap.LabelDecoder
import bootstrap.MaskKey
import bootstrap.PairDecoder
import bootstrap.SaltKey
import bootstrap.SeedKey
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

class RoomSelectionViewHolder(
    val state: RoomSelectionAdapter,
    val binding: CustomRoomBinding
) : BaseViewHolder(binding.rootView) {

    val roomNames: Array<String>
    /**
     * Set by NameTextWatcher from whether the typed name differs from the stored one. Saving
     * requires it to be true.
     */
    var clearRequested = false
    /**
     * Set true at the very start of init, before any reflective lookup that could throw.
     */
    var active = false

    init {
        active = true
        // Listener index 1 here, against 0 in the predefined-room holder.
        binding.rootView.setOnClickListener(ContextClickListener(state, 1))
        val roomList = ArrayList<String>()
        // Resources and the "select" label are fetched reflectively through encoded class and method names
        val resourcesContext = state.context
        val classKey = (MaskKey.value() xor 0xffffae4f.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val step = CodecStep.of(code)
            // Each code is reduced by the key XOR its index. For example, at index 3 the code
            // drops by k xor 3.
            classCodes[classLength] = step.fromCode(step.toCode(code) - (classKey.toInt() xor classLength))
            classLength++
        }
        val contextClass = Class.forName(String(classCodes, 0, classLength))
        // The method is looked up with no parameter types, so it must be public and take no
        // arguments.
        val resourcesGetter = contextClass.getMethod(LabelDecoder.decode("", (SaltKey.value() xor 0x396).toShort()))
        val resources = try {
            resourcesGetter.isAccessible = true
            resourcesGetter.invoke(resourcesContext)
        } catch (e: InvocationTargetException) {
            // The cause is rethrown so the caller sees the invoked method's own exception rather
            // than the reflective wrapper.
            throw e.cause!!
        }
        roomList.addAll((resources as Resources).getStringArray(R.array.predefined_room_list))
        val labelContext = state.context
        // The class name is decoded with two separate keys derived from SaltKey.
        val labelClass = Class.forName(
            PairDecoder.decode("", (SaltKey.value() xor 0x2401).toShort(), (SaltKey.value() xor 0x55cb).toShort())
        )
        val selectKey = (SeedKey.value() xor 0x49b3).toShort()
        val selectCodes = IntArray("".length)
        val selectCursor = CharCursor("")
        var selectLength = 0
        while (selectCursor.hasNext()) {
            val code = selectCursor.next()
            val step = CodecStep.of(code)
            val shifted = step.toCode(code)
            // Adds a KeyTable entry, cycling by index modulo the table size, XOR twice the key
            // plus the index. The index that equals the table size wraps back to entry 0.
            selectCodes[selectLength] = step.fromCode(
                (KeyTable.values[selectLength % KeyTable.values.size].toInt() xor (selectKey + selectKey + selectLength)) + shifted
            )
            selectLength++
        }
        // Requires a public method taking one primitive int, which is then invoked with the select
        // string's resource id.
        val stringGetter = labelClass.getMethod(String(selectCodes, 0, selectLength), Int::class.javaPrimitiveType)
        val selectLabel = try {
            stringGetter.isAccessible = true
            stringGetter.invoke(labelContext, R.string.select)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Inserting at index 0 shifts every predefined room up by one position, which is why
        // initialIndex is 0.
        roomList.add(0, selectLabel as String)
        roomNames = roomList.toTypedArray()
    }

    fun isDuplicateName(name: String): Boolean {
        return state.items.any { item ->
            item != state.items[state.pendingIndex] &&
                    name.isNotEmpty() &&
                    item.deviceRoom.name.equals(name, ignoreCase = true)
        }
    }

    fun updateCustomFieldVisibility() {
        binding.tvCustomNameLabel.visibility =
            if (binding.spinner.selectedItemPosition == state.predefinedRoomCount) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.edtCustomName.visibility = binding.tvCustomNameLabel.visibility
        if (binding.edtCustomName.visibility == View.VISIBLE) {
            if (clearRequested) {
                binding.edtCustomName.setText("")
            } else {
                val existingName = state.items[state.pendingIndex]
                    .deviceRoom.name
                if (existingName != null) {
                    binding.edtCustomName.setText(existingName)
                }
            }
        } else {
            binding.tvErrorCustomRoomName.visibility = View.GONE
            binding.edtCustomName.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
            binding.imgCustomRoomNameError.visibility = View.GONE
        }
    }

    fun updateSaveButton() {
        if (binding.spinner.selectedItemPosition == state.predefinedRoomCount) {
            // A leading space trims the field, which also drops trailing spaces, so "  Den "
            // becomes "Den". The button stays disabled for this pass. setText notifies any
            // TextWatcher on the field, so a watcher that calls this method runs it again with the
            // trimmed text.
            if(binding.edtCustomName.text.startsWith(" ")) {
                binding.edtCustomName.setText(binding.edtCustomName.text.toString().trim())
                binding.saveButton.isEnabled = false
            } else {
                binding.saveButton.isEnabled = binding.edtDeviceName.text.toString().isNotEmpty() &&
                        binding.edtDeviceName.text.toString().length <= 31 &&
                        binding.edtCustomName.text.toString().isNotEmpty() &&
                        binding.edtCustomName.text.toString().length <= 31 &&
                        !isDuplicateName(binding.edtCustomName.text.toString()) && clearRequested
            }
        } else {
            // Outside the custom position, only the device name and the spinner's selected item
            // are checked. The selected item must be a String, or the cast throws.
            binding.saveButton.isEnabled = binding.edtDeviceName.text.toString().isNotEmpty() &&
                        binding.edtDeviceName.text.toString().length <= 31 &&
                    !isDuplicateName(binding.spinner.adapter.getItem(binding.spinner.selectedItemPosition) as String)
                    && clearRequested
        }
    }

    companion object {
        /** The position of the room list's first entry, the "select" label. */
        const val initialIndex = 0
    }
}
