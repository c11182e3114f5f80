/*
 * Shows a full-screen dialog with a header, an optional description, two buttons and a close icon,
 * filled from navigation arguments, and reports the chosen action to the parent fragment manager.
 * onCreateView inflates the layout and builds the binding only when all five required child views
 * are found; otherwise it throws. onViewCreated then relabels the current navigation destination,
 * fills the texts from the arguments and attaches a listener to each of the three clickable views.
 * dismissWithAction closes the dialog and posts a bundle under the request key "confirmation",
 * with the action stored under "action".
 */
package com.pelvatix.homeapp.altaza.error.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import app.binding.EmptyStateBinding
import app.altaza.callbacks.ArgumentsLambda
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import app.confirmation.ConfirmationButtonListener
import app.confirmation.ConfirmationFragmentArgs

import androidx.navigation.NavArgsLazy as ArgsLazy
import navigation.ErrorContent
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf

internal class ConfirmationFragment : DialogFragment() {
    /**
     * Set only by a successful onCreateView; while it is null, onViewCreated fills nothing and
     * attaches no listeners.
     */
    private var binding: EmptyStateBinding? = null
    /**
     * Navigation arguments rather than a view model, built lazily from the produced Bundle the
     * first time onViewCreated reads them.
     */
    private val viewModel by ArgsLazy(ConfirmationFragmentArgs::class) { ArgumentsLambda(8, this).invoke() as Bundle }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
        dialog?.window?.setLayout(-1, -1)
        val backgroundDialog = this.dialog
        // -1 as a color int is opaque white, which replaces the default dialog window background.
        backgroundDialog?.window?.setBackgroundDrawable(ColorDrawable(-1))
        val weakSupportTriggers = binding
        weakSupportTriggers?.let { binding ->
            // gives the current destination the label of the nearest earlier destination that is not an ErrorContent
            findNavController().currentBackStackEntry?.destination?.let { destination ->
                val iterator = findNavController().currentBackStack.value.reversed().iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                }
                val previousEntry = iterator.asSequence().firstOrNull {
                    it.destination !is ErrorContent
                }
                destination.label = previousEntry?.destination?.label
            }
            val contentViewModel = viewModel
            binding.tvHeadertext.text = contentViewModel.headerText
            // With empty text, the view keeps whatever visibility the layout gives it.
            if (contentViewModel.descriptionText.isNotEmpty()) {
                binding.tvDescriptiontext.visibility = View.VISIBLE
                binding.tvDescriptiontext.text = contentViewModel.descriptionText
            }
            // Button texts are parsed as HTML in legacy mode, so markup in the argument strings is
            // shown styled instead of as literal tags.
            val positiveButtonAccessibilityName =
                HtmlCompat.fromHtml(contentViewModel.positiveButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.btnPositiveButton.text = positiveButtonAccessibilityName
            val negativeButtonAccessibilityName =
                HtmlCompat.fromHtml(contentViewModel.negativeButtonText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.btnNegativeButton.text = negativeButtonAccessibilityName

            // The positive button, negative button and close icon get the indexes 0, 1 and 2 on
            // the same listener type.
            binding.btnPositiveButton.setOnClickListener(ConfirmationButtonListener(this, 0))
            binding.btnNegativeButton.setOnClickListener(ConfirmationButtonListener(this, 1))
            val closeListener = ConfirmationButtonListener(this, 2)
            binding.imgCloseScreen.setOnClickListener(closeListener)
        }
    }

    fun dismissWithAction(action: String) {
        // The dialog is dismissed first, then only a listener registered on the parent fragment
        // manager for "confirmation" receives the action.
        dismiss()
        val result = bundleOf("action" to action)
        parentFragmentManager.setFragmentResult("confirmation", result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        val view = inflater.inflate(R.layout.fragment_confirmation_dialog, null, false)
        // id of the first required child view that could not be found
        var missingId = R.id.btnNegativeButton
        val btnNegativeButton = ViewBindings.findChildViewById(view, R.id.btnNegativeButton) as SecondaryButton?
        if (btnNegativeButton != null) {
            missingId = R.id.btnPositiveButton
            val btnPositiveButton = ViewBindings.findChildViewById(view, R.id.btnPositiveButton) as PrimaryButton?
            if (btnPositiveButton != null) {
                missingId = R.id.imgCloseScreen
                val imgCloseScreen = ViewBindings.findChildViewById(view, R.id.imgCloseScreen) as ImageView?
                if (imgCloseScreen != null) {
                    missingId = R.id.tvDescriptiontext
                    val tvDescriptiontext = ViewBindings.findChildViewById(view, R.id.tvDescriptiontext) as TextView?
                    if (tvDescriptiontext != null) {
                        missingId = R.id.tvHeadertext
                        val tvHeadertext = ViewBindings.findChildViewById(view, R.id.tvHeadertext) as TextView?
                        if (tvHeadertext != null) {
                            val root = view as ConstraintLayout
                            binding = EmptyStateBinding(
                                root,
                                btnNegativeButton,
                                btnPositiveButton,
                                imgCloseScreen,
                                tvDescriptiontext,
                                tvHeadertext,
                                0
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Resolves the id to its full resource name, such as one ending in "id/tvHeadertext", for
        // the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
