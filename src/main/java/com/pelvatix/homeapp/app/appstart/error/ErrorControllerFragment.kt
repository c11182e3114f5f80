package com.pelvatix.homeapp.app.appstart.error

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.binding.ErrorBinding
import app.dashboard.init.CheckInternetSuspendLambda
import app.dashboard.init.ErrorControllerFragmentArgs
import app.dashboard.init.HiltInjectedFragment
import app.home.BaseActivity
import app.home.adapter.ClickDispatcher
import app.home4.BindingDispatcher
import app.network2.NetworkStateLiveData
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

/**
 * The error screen, opened by its deep link (see [ErrorUriBuilder]): it shows the error's button,
 * and its button leaves the app or goes back to the screen before (asking that screen to refresh
 * when the link says so). While the phone is offline it watches the network and goes back by
 * itself once the internet is reachable again.
 */
class ErrorControllerFragment : HiltInjectedFragment<ErrorBinding>() {

    /** The button labels the error link may carry. */
    enum class ErrorScreenType(private val text: String) {
        Okay("Okay");

        /** The label passed in the error link. */
        fun buttonText(): String = text
    }

    /** Set by the injection on attach. */
    lateinit var networkStateLiveData: NetworkStateLiveData

    private val bindingInflater: (LayoutInflater) -> ErrorBinding = { BindingDispatcher.inflateError(it) }

    fun getArgs(): ErrorControllerFragmentArgs = ErrorControllerFragmentArgs.fromBundle(requireArguments())

    override fun getPageState(): Any? = null

    override fun bindContent(binding: ErrorBinding) {
        val args = getArgs()
        if (args.buttonTxt.isNotBlank()) {
            binding.okay.text = args.buttonTxt
        }
        binding.okay.setOnClickListener(ClickDispatcher(11, this))
        (activity as? BaseActivity)?.showBottomNavigationBar(args.showOrHideBottomBar)
        // Offline: go back by itself once the internet is reachable again.
        viewLifecycleOwner.lifecycleScope.launch { CheckInternetSuspendLambda(this@ErrorControllerFragment).checkInternet() }
    }

    /** The button: leave the app, or go back to the screen before (refreshing it when asked). */
    fun handleErrorAction() {
        val args = getArgs()
        if (args.errorExitApp) {
            requireActivity().finishAffinity()
            return
        }
        findNavController().popBackStack()
        if (args.refreshLastScreen) {
            routerViewModel.refreshLiveData.value = true
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> ErrorBinding = bindingInflater

    override fun createView(inflater: LayoutInflater, binding: ErrorBinding?): View? = binding?.root

    companion object {
        /** Opens the error screen of [uri] (built by [ErrorUriBuilder]) from [fragment]. */
        @JvmStatic
        fun show(fragment: Fragment, uri: Uri, navOptions: NavOptions?) {
            ea_2.K(fragment, uri, navOptions)
        }
    }
}
