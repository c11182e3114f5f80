/*
 * Handles an AdapterView item selection in one of three ways, picked by kind. Kind 0 shows the
 * ListPopupWindow target through DropDownSelection. Kind 1 commits the selected position as an int
 * preference under the target string key. Any other kind sets routerId on a
 * FactoryResetRouterFragment target's view model. The target must have the type its kind expects,
 * or the cast fails.
 */
package app.support2

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.DropDownSelection
import androidx.appcompat.widget.ListPopupWindow
import android.content.SharedPreferences.Editor as b_2
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment

class ItemSelectedListener(@JvmField val kind: Int, @JvmField val target: Any)
    : AdapterView.OnItemSelectedListener {

    companion object {
        private const val POSITION_CHANGER_CONST = 0
        private const val PREF_SETTER = 1
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
        when (kind) {
            POSITION_CHANGER_CONST -> {
                // -1 is AdapterView.INVALID_POSITION, so the popup is shown only for a real
                // selection.
                if (i != -1)
                    DropDownSelection.show(target as ListPopupWindow)
            }
            PREF_SETTER            -> AppPreferences.preferenceStore().let {
                (it.preferences.edit() as b_2).putInt(target as String, i).commit()
            }
            else                   -> (target as FactoryResetRouterFragment).getViewModel().routerId =
                target.getViewModel()
                    .getResultKeys()[i].toString()
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
