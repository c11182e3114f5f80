package app.altaza.callbacks

import app.binding.ListSectionBinding
import app.binding.SaveRouterSettingsBinding
import app.equipment.list.EquipmentAdapter
import app.equipment.list.TechnicalInfoAdapter
import app.home.BaseActivity
import app.home.SuccessBannerData
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField

/**
 * Kind 26: the router page's template actions fill its action list; the adapter is kept as the
 * page's adapter, which the LED and location updates refresh.
 */
@Suppress("UNCHECKED_CAST")
internal fun showEquipmentActions(binding: ListSectionBinding, fragment: RouterEquipmentPageFragment, actions: List<*>) {
    val adapter = EquipmentAdapter(actions as List<EQTemplateAction>, fragment.routerEquipmentViewModel.deviceDetails, fragment)
    fragment.adapter = adapter
    binding.firstList.adapter = adapter
}

/** Kind 25: the router page's technical info fields fill its technical info list. */
@Suppress("UNCHECKED_CAST")
internal fun showTechnicalInfo(binding: ListSectionBinding, fragment: RouterEquipmentPageFragment, fields: ArrayList<*>) {
    val adapter = TechnicalInfoAdapter()
    binding.secondList.adapter = adapter
    adapter.updateData(fragment.routerEquipmentViewModel.deviceDetails, fields as ArrayList<TechnicalInfoField>)
}

/**
 * Kind 28: a manual save went through. The blocking progress ends, the save counts as complete,
 * the newest manual backup becomes the last-save line and the success banner is shown.
 */
internal fun showManualSaveDone(binding: SaveRouterSettingsBinding, fragment: SaveRouterSettingsFragment, body: ManualSettingsResBody) {
    fragment.hideFullProgress()
    (fragment.requireActivity() as BaseActivity).setInteractionEnabled(true)
    fragment.viewModel.isSaveComplete = true
    val latest = body.manual_backup?.fileList?.maxByOrNull { it.fileCreationDate.orEmpty() }
    fragment.updateStatusText(latest?.fileCreationDate, true)
    fragment.removeObservers()
    fragment.showBanner(binding.banner.root, SuccessBannerData(fragment.getString(R.string.settings_saved_success_message)))
}

/**
 * Kind 29: the router's saved settings arrived. The progress ends and the newest backup, automatic
 * or manual, becomes the last-save line (the manual marker is taken off before the date is
 * formatted, and put back by the manual form of the line).
 */
internal fun showRouterSettings(data: SettingsResponseData, fragment: SaveRouterSettingsFragment) {
    fragment.hideProgress()
    val latest = data.getBackUpList().lastOrNull()
    fragment.updateStatusText(latest?.file?.fileCreationDate?.replace("(Manual Backup)", "")?.trim(), latest?.isManualBackup == true)
}
