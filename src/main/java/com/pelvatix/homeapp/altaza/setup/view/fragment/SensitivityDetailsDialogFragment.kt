/*
 * Shows a dialog about sensitivity levels. onCreateView inflates the layout without a parent and
 * keeps the binding in a field. onViewCreated then sets a close action on the close image and
 * passes the three sensitivity description strings to showMessage on their text views.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import accessibility.showMessage
import app.awareness.FragmentActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelvatix.homeapp.databinding.FragmentSensitivityDetailsDialogBinding
import com.pelvatix.homeapp.R

class SensitivityDetailsDialogFragment : DialogFragment() {
    private var binding: FragmentSensitivityDetailsDialogBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and attachToRoot false, so the root's layout_ attributes are
        // not applied against any parent view.
        binding = FragmentSensitivityDetailsDialogBinding.bind(
            inflater.inflate(
                R.layout.fragment_sensitivity_details_dialog,
                null, false
            )
        )
        // The binding was assigned just above, so the non-null assertion cannot throw here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set the binding by this point.
        binding?.imgCloseScreen?.setOnClickListener(FragmentActionClickListener(7, this))
        binding?.highSensitivityText?.showMessage(getString(R.string.high_sensitivity_text))
        binding?.mediumSensitivityText?.showMessage(getString(R.string.medium_sensitivity_text))
        binding?.lowSensitivityText?.showMessage(getString(R.string.low_sensitivity_text))
    }
}
