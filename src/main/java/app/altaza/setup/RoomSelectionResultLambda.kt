/*
 * Callback bound to the room-selection fragment. Action 0 moves on to sensitivity setup when the
 * assignment result is observed, and its input is ignored. Any other action sets the action
 * button's enabled state from the binding it receives.
 */
package app.altaza.setup

import app.binding.RoomSelectionBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment

class RoomSelectionResultLambda(val fragment: RoomSelectionFragment, val action: Int) : (Any?) -> Unit {

  override fun invoke(input: Any?) {
    when (action) {
      0 -> ea_2.M(fragment, ActionRoomAssignmentToSensitivityLevel())
      else -> {
        // The input must be a RoomSelectionBinding, or the cast throws ClassCastException. A null
        // room name throws at the !! check below.
        val binding = input as RoomSelectionBinding
        // Saving is only possible once every device has a room assigned.
        binding.actionButton.isEnabled = fragment.viewModel.deviceRooms.all { it.roomName!!.isNotEmpty() }
      }
    }
  }
}
