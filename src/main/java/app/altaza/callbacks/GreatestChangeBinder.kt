/*
 * Fills the history screen's greatest-change card from a room name, a room count and a signed
 * percentage change. The sign of the change picks one of three styles: positive gives a blue card
 * with white text, negative a cool_gray_6 card with white text, and zero a cool_gray_1 card with
 * black text and no percentage. Within each style, a room count above one picks the room-specific
 * wording and any other count the single-room wording. That text, or its accessibility variant, is
 * passed to x0_2.x along with the subtext view.
 */
package app.altaza.callbacks

import app.binding.FragmentAltaZaHistoryBinding
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment

class GreatestChangeBinder(private val roomName: String, private val roomCount: Int, private val fragment: AltaZaHistoryFragment, private val greatestChangeData: Int) : Function1<FragmentAltaZaHistoryBinding, Unit> {
    override operator fun invoke(binding: FragmentAltaZaHistoryBinding) {
        // The room name replaces the generic title only when it is non-empty and exactly one room
        // is counted. A count of 0 or 2 falls back to greatest_change.
        if (roomName.length > 0 && roomCount == 1) {
            binding.greatestActivityChangeTitle.text = roomName
        } else {
            binding.greatestActivityChangeTitle.text = fragment.getString(R.string.greatest_change)
        }
        if (greatestChangeData > 0) {
            binding.greatestActivityChangeTitle.setTextColor(fragment.resources.getColor(R.color.white))
            binding.greatestActivitySubText.setTextColor(fragment.resources.getColor(R.color.white))
            binding.greatestActivityChangeCard.setCardBackgroundColor(fragment.resources.getColor(R.color.blue))
            // Positive changes are capped for display: 42 shows as 42%, 100 as 100%, and 101 or
            // more as 100%+.
            binding.overallActivityChange.text = if (greatestChangeData > 100) "100%+" else Math.abs(greatestChangeData).toString() + "%"
            if (roomCount > 1) {
                binding.greatestActivitySubText.text = fragment.getString(R.string.more_activity_in_room, roomName)
                x0_2.x(false, fragment.getString(R.string.more_activity_in_room_accessibility, roomName), null, binding.greatestActivitySubText)
            } else {
                binding.greatestActivitySubText.text = fragment.getString(R.string.more_activity_than_last_week)
                x0_2.x(false, fragment.getString(R.string.more_activity_than_last_week), null, binding.greatestActivitySubText)
            }
        } else if (greatestChangeData < 0) {
            binding.greatestActivityChangeTitle.setTextColor(fragment.resources.getColor(R.color.white))
            binding.greatestActivitySubText.setTextColor(fragment.resources.getColor(R.color.white))
            // Negative changes are shown without their sign and without a cap, so -30 shows as 30%
            // and -250 as 250%. Only the card colour tells the direction.
            val change = Math.abs(greatestChangeData).toString() + "%"
            binding.overallActivityChange.text = change
            binding.greatestActivityChangeCard.setCardBackgroundColor(fragment.resources.getColor(R.color.cool_gray_6))
            if (roomCount > 1) {
                binding.greatestActivitySubText.text = fragment.getString(R.string.less_activity_in_room, roomName)
                x0_2.x(false, fragment.getString(R.string.less_activity_in_room_accessibility, roomName), null, binding.greatestActivitySubText)
            } else {
                binding.greatestActivitySubText.text = fragment.getString(R.string.less_activity_than_last_week)
                x0_2.x(false, fragment.getString(R.string.less_activity_than_last_week), null, binding.greatestActivitySubText)
            }
        } else {
            binding.overallActivityChange.text = ""
            val card = binding.greatestActivityChangeCard
            card.setCardBackgroundColor(fragment.resources.getColor(R.color.cool_gray_1))
            binding.greatestActivityChangeTitle.setTextColor(fragment.resources.getColor(R.color.black))
            binding.greatestActivitySubText.setTextColor(fragment.resources.getColor(R.color.black))
            if (roomCount > 1) {
                binding.greatestActivitySubText.text = fragment.getString(R.string.no_activity_in_multi_room, roomName)
                binding.overallActivityChange.text = ""
                x0_2.x(false, fragment.getString(R.string.no_activity_in_multi_room, roomName), null, binding.greatestActivitySubText)
            } else {
                binding.greatestActivitySubText.text = fragment.getString(R.string.no_activity_in_single_room)
                x0_2.x(false, fragment.getString(R.string.no_activity_in_single_room), null, binding.greatestActivitySubText)
            }
        }
        // The click listener is attached after all three branches and receives the fragment and
        // the room name.
        binding.greatestActivityChangeCard.setOnClickListener(e_2(22, fragment, roomName))
    }
}
