/*
 * Holds an IconTextBinding so TechnicalInfoAdapter can reach the row's views.
 */
package app.equipment.list

import app.binding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2

class TechnicalInfoViewHolder(val binding:IconTextBinding) : w1_2(binding.root){

}
