package roomselection

import deviceroom.DeviceRoomCallback
import roomassignment.RoomAssignmentCallback

/** What a room selection list asks of its screen: remove a device, or save its name and room. */
interface RoomSelectionCallback : DeviceRoomCallback, RoomAssignmentCallback
