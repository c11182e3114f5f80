/*
 * Runs the router's factory-reset screen, which offers a reset of all settings, a reset that keeps
 * credentials, or a restore from backup. The reset button calls checkPendingPublicKeyResult and
 * then pinConfirmationDialog, passing the chosen ResetType ordinal as a string. The PIN outcome
 * comes back as the "confirmation" fragment result. A valid PIN either opens the backup screen
 * (category "1100") or shows a loading state and calls handleResetRequest. The final outcome
 * arrives in handleRouterRestartResult. It clears a preference flag, releases the restart helper,
 * and picks a success or failure banner from the view model's lastMessage.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.accessibility.showMessage
import app.binding.FactoryResetRouterBinding
import app.dashboard.state.ApiError
import app.dashboard.state.UnknownFailure
import app.equipment.router.FactoryResetRouterViewModel
import app.equipment.router.RouterSettingsFetcher
import app.equipment.ui.FactoryResetObserver
import app.equipment.ui.FactoryResetRouterFragmentBase
import app.fragment.RestartHelper
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.Banner.BannerCategory
import app.home.BaseActivity
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails

class FactoryResetRouterFragment() : FactoryResetRouterFragmentBase<FactoryResetRouterBinding>() {

  override val logTag = "FactoryResetRouterFragment"

  /**
   * While true, isToolbarVisible hides the toolbar. The shown code only ever sets it back to
   * false, in handleRouterRestartResult.
   */
  var isBusy=false

  val mViewModel: FactoryResetRouterViewModel by viewModels()

  /**
   * Released in handleRouterRestartResult once a reset or restore outcome arrives.
   */
  val bleDevice = RestartHelper(this, 13)

  /**
   * The two observers differ only by their second argument. bindContent attaches this one to
   * resetLiveData and the next to confirmLiveData.
   */
  val resetObserver = FactoryResetObserver(this, 0)

  val confirmObserver = FactoryResetObserver(this, 1)

  var restoreTimeout = 1100

  /** Swallows the back press while a restore runs (the restore confirmation adds it for the view's lifetime). */
  val permissionLauncher = object : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
  }

  val viewBindingInflater: (LayoutInflater) -> FactoryResetRouterBinding = FactoryResetRouterBinding::inflate

  /**
   * Gets the current view model
   */
  fun getViewModel(): FactoryResetRouterViewModel {

    return mViewModel
  }

  /**
   * Gets the Screen name associated with this fragment
   *
   * @return the screen name
   */
  override fun getScreenName(): ScreenName {
    return ScreenName.RestoreResetSettings
  }

  override fun getPageState(): Any? {
    return this.getViewModel()
  }

  /**
   * The order of steps is: call super, clear the "ResetOrRebootRouter" flag, freeze the activity,
   * release the helper, clear isBusy, then choose the banner. The cast throws ClassCastException
   * if the host activity is not a BaseActivity.
   */
  override fun handleRouterRestartResult(data: Any?) {
    super.handleRouterRestartResult(data)
    preferences.edit {
      putBoolean("ResetOrRebootRouter", false)

    }
    (requireActivity() as BaseActivity).setShouldFreeze(true)
    bleDevice.release()
    isBusy=false
    logger.error(
      logTag + " : handleResetRestoreFromBackupResult(" + " : data=" +
          (data?.toString() ?: "Invalid data")
    )


    // A RouterDetails payload counts as success. Any other value, including null, is treated as a
    // failure.
    when (data) {
      is RouterDetails -> {
        // lastMessage holds the category that was sent. This is a ResetType ordinal as a decimal
        // string (an ordinal of 1 becomes "1"), or "1100" for a restore from backup.
        val resetType = getViewModel().lastMessage
        logger.error(
          logTag + " : handleRestoreAndResetSucces: reset typ=" + (resetType
            ?: "invalid reset type") + " "
        )

        // A null or blank category, or one that matches no branch, shows no banner. Progress is
        // still hidden.
        if(!resetType.isNullOrBlank()){
          when (resetType) {
            ResetType.FactoryResetAllSettings.ordinal.toString() ->  withBinding{
              showRestartStartSuccess(this,getString(R.string.restore_settings_factory_reset_all_success_msg))
            }
            ResetType.FactoryResetKeepCredentials.ordinal.toString() ->  withBinding{
              showRestartStartSuccess(this,getString(R.string.restore_settings_factory_reset_cred_success_msg))
            }
            "1100" ->  withBinding{
              showRestartStartSuccess(this,getString(R.string.restore_settings_restore_from_backup_success_msg))
            }
          }
        }

        hideProgress()
      }


      else -> {
        // Anything that is not an ApiError, null included, is replaced by UnknownFailure so that a
        // code and message can always be logged.
        val error = data as? ApiError ?: UnknownFailure()

        logger.error(
          "handleRestoreAndResetFailure. " +
              "code=" + error.code + "; " +
              "message=" + error.message
        )

        if(!getViewModel().lastMessage.isBlank()){
          when (getViewModel().lastMessage) {
            (ResetType.FactoryResetAllSettings.ordinal.toString()), (ResetType.FactoryResetKeepCredentials.ordinal.toString()) -> {
              logger.error(logTag + " : factory reset failurle")
              performanceTimer.startPerformanceTimer(PerformanceDuration.FactoryReset)
              withBinding { showRestartStartFailure(this,getString(R.string.restore_settings_factory_reset_fail_msg)) }

            }

            "1100" -> {
              logger.error(logTag + " : restore from backup failure")
              performanceTimer.startPerformanceTimer(PerformanceDuration.RestoreSettings)
              withBinding { showRestartStartFailure(this,getString(R.string.restore_settings_restore_from_backup_fail_msg)) }

            }
          }

        }

        // Both outcome branches end by hiding the progress shown when the content was bound or the
        // PIN result arrived.
        hideProgress()
      }
    }
  }


  override fun onBindingAttached(view: FactoryResetRouterBinding) {
    view.tooltip.run {
      // The tooltip's spoken description is its visible text, then the settings label, then
      // ",heading".
      setTextContentDescription(text.toString() +getString(R.string.home_awareness_settings)+",heading")
      setIconContentDescription(getString( R.string.tooltip_icon_desc))
    }

    view.factoryResetAllRadioBtn.showMessage(getString(R.string.radio0_desc,CommonUtils.getDeviceTypeLabel(false)))
    view.factoryResetCredRadioBtn.showMessage(getString(R.string.radio1_desc,CommonUtils.getDeviceTypeLabel(false)))
    view.restoreFromBackupRadioBtn.showMessage(getString(R.string.radio2_desc,CommonUtils.getDeviceTypeLabel(false)))
    view.backupLabel.showMessage(view.backupLabel.text.toString())
    view.savedBackupSpinner.showMessage(getString(R.string.backup_dropdown_desc))
    view.resetButton.showMessage(view.resetButton.text.toString())
    view.restoreButton.showMessage(view.restoreButton.text.toString())
  }

  override fun bindContent(binding: FactoryResetRouterBinding) {
    // In the shown code, progress is hidden only by handleRouterRestartResult or by an invalid PIN
    // result.
    showProgress(null)
    binding.tooltip.init()
    binding.tooltip.setIconClickListener {  (toolTipTextAlertDialog(
        title = getString(R.string.restore_and_factory_reset),
        message =resources.getString(R.string.reset_dailog_info),
      ) as SettingsDialogFragment).showWithDismissCheck(this)}

    binding.restoreFromBackupDesc.text = getString(R.string.restore_from_backup_desc,CommonUtils.getDeviceTypeLabel(false))
    binding.factoryResetCredDesc.text = getString(R.string.factory_reset_with_credentials_desc,CommonUtils.getDeviceTypeLabel(false))
    binding.factoryResetAllDesc.text = getString(R.string.factory_reset_all_settings_desc,CommonUtils.getDeviceTypeLabel(false))

    binding.restoreButton.setOnClickListener {
      logger.error(logTag + " : id_restore_from_backup_button")
      // Clearing the stored "backupResult" before navigating means a result left over from an
      // earlier visit is not delivered again on return.
      parentFragmentManager.clearFragmentResult("backupResult")
      findNavController().navigate(R.id.to_backup_router_settings_result)
    }

    // Only the two reset radios are handled here. If neither is checked, the tap does nothing.
    binding.resetButton.setOnClickListener {
      if (binding.factoryResetAllRadioBtn.isChecked) {
        checkPendingPublicKeyResult {
          pinConfirmationDialog(
            resources.getString(R.string.confirm_reboot),
            ResetType.FactoryResetAllSettings.ordinal.toString()
          )
        }

      } else if (binding.factoryResetCredRadioBtn.isChecked) {

        checkPendingPublicKeyResult {
          pinConfirmationDialog(
            resources.getString(R.string.confirm_reboot),
            ResetType.FactoryResetKeepCredentials.ordinal.toString()
          )
        }
      }
    }

    // The listener is registered on the activity's fragment manager and tied to the view
    // lifecycle, so it is removed when this view is destroyed.
    requireActivity().supportFragmentManager.setFragmentResultListener("confirmation", viewLifecycleOwner) { _, result ->

        showProgress(null)

        // A missing key reads as false, which takes the invalid-PIN branch and hides progress.
        val isPinValid = result.getBoolean(PASSWORD_VALID_KEY)

        logger.error(logTag + " : handleValidationResult() : isPinValid=" + isPinValid.toString())

        if (isPinValid) {
          // A null category does not equal "1100", so it falls through to the reset handling.
          if (result.getString("category").equals("1100")) {
            withBinding { NavHostFragment.findNavController(this@FactoryResetRouterFragment).navigate(R.id.action_to_backup_router_settings) }
          } else {
            withBinding {
              // This branch matches on the code key, not on "category". A value that matches
              // neither reset type leaves the button unchanged and progress showing.
              when (result.getString(PASSWORD_CODE_KEY)) {
                ResetType.FactoryResetAllSettings.ordinal.toString() -> {
                  resetButton.text = getString(R.string.reset_button_all_loading_label)
                  resetButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.progress)
                  handleResetRequest(ResetType.FactoryResetAllSettings)
                }
                ResetType.FactoryResetKeepCredentials.ordinal.toString() -> {
                  resetButton.text = getString(R.string.reset_button_cred_loading_label)
                  resetButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.progress)
                  handleResetRequest(ResetType.FactoryResetKeepCredentials)
                }
              }
            }
          }
        } else {

          hideProgress()
        }
      }

    // The observers are bound to the view lifecycle owner, so a recreated view does not pile up
    // duplicate observers.
    mViewModel.resetLiveData.observe(viewLifecycleOwner, resetObserver)

    mViewModel.confirmLiveData.observe(viewLifecycleOwner, confirmObserver)
    val viewModel = getViewModel()
    // Starts loading the router settings in a scope tied to the view model, passing null as the
    // fetcher's second argument.
    CommonUtils.launchInScope(viewModel, RouterSettingsFetcher(viewModel, null))

  }

  override fun getBannerCategory(): BannerCategory {
    return BannerCategory.ROUTER_RESTART
  }


  /**
   * Hides the toolbar while isBusy is true.
   */
  override fun isToolbarVisible(): Boolean {
    return !isBusy
  }

  override fun getBindingInitializer(): Function1<LayoutInflater, FactoryResetRouterBinding> {
    return viewBindingInflater
  }

  /**
   * Returns null when there is no binding.
   */
  override fun createView(inflater: LayoutInflater, binding: FactoryResetRouterBinding?): View? {
    return binding?.rootLayout?.rootView
  }

}
