/*
 * Runs one of several actions chosen by the integer kind fixed at construction. Depending on the
 * kind, it inflates a screen layout and returns its binding, configures a dialog builder, a JSON
 * builder or an image constraint list, adds a log message to a map, quotes a string, or returns a
 * fixed value. Every branch casts p1 to the type it expects, so a caller must pass the matching
 * argument. Layout branches look up the required child views in a fixed order and, at the first
 * one missing, throw a NullPointerException naming that view's resource. Kinds 0 to 28 have their
 * own branches, and every other value falls to the web-view branch.
 */
package app.dashboard.callbacks

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import app.binding.ConstraintTextRecyclerBinding
import app.binding.DeviceDetailBinding
import app.binding.DialogButtonsBinding
import app.binding.RootOnlyBinding
import app.binding.SubmitFeedbackBinding
import app.binding.TlmOptionsBinding
import app.binding.TwoTextBinding
import app.binding.UnrecoverableErrorBinding
import app.binding.WebViewBinding
import app.tasks.AlertDialogBuilder
import app.dialog.DialogClickListener
import app.files.ConstraintList
import app.files.FormatConstraint
import app.files.QualityConstraint
import app.files.ResizeConstraint
import app.files.ScreenSizeConstraint
import app.files.SizeLimitConstraint
import app.home3.LayoutViewBinding as HeroAreaBinding
import kotlinx.serialization.json.JsonBuilder as JsonConfig
import app.json.JsonElements

// Lambdas used by the dashboard screens; [kind] selects which one runs.
class BindingLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Nothing checks p1 before the branch runs. An argument of the wrong type, or null, fails at
     * that branch's cast to a non-null type.
     */
    override fun invoke(p1: Any?): Any? {
        // Branches that only configure their argument end in Unit, so callers of those kinds get
        // Unit back rather than the configured object.
        return when (kind) {
            0 -> {
                val builder = p1 as AlertDialogBuilder
                // The setters are chained, so each must return the same builder. The cancelable
                // flag is set to false before the message and the Close button are added.
                builder.setTitle(R.string.feedback_submission_alert_err_header).setCancelable(false)
                    .setMessage(R.string.feedback_submission_alert_err_body)
                    .setNeutralButton("Close", DialogClickListener(6))
                // The builder is changed in place, so nothing useful is returned.
                Unit
            }

            1 -> {
                val inflater = p1 as LayoutInflater
                // Inflating with no parent and attachToRoot false returns the layout's own root,
                // detached, so the caller must add it to a hierarchy. The later cast of view to
                // ConstraintLayout relies on that root type.
                val view = inflater.inflate(R.layout.fragment_settings, null, false)
                // missingId always holds the id about to be checked, so whichever lookup returns
                // null leaves its own id here. For example, about found but developerOptionsText
                // absent leaves R.id.developerOptionsText.
                var missingId = R.id.about
                val about = ViewBindings.findChildViewById<TextView>(view, R.id.about)
                if (about != null) {
                    missingId = R.id.developerOptionsText
                    val developerOptionsText = ViewBindings.findChildViewById<TextView>(view, R.id.developerOptionsText)
                    if (developerOptionsText != null) {
                        // Returning from inside the nested checks skips the shared throw below,
                        // which runs only when some lookup failed.
                        return TwoTextBinding(view as ConstraintLayout, about, developerOptionsText)
                    }
                }
                // getResourceName turns the integer id into its full name in package:type/entry
                // form, so the message names the view rather than a raw number.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            2 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_simple_text, null, false)
                // The description text view must exist but is not kept: the binding gets only the
                // root, yet a missing descriptionText still fails here.
                if (ViewBindings.findChildViewById<View>(view, R.id.descriptionText) as TextView? == null) {
                    val resourceName = view.resources.getResourceName(R.id.descriptionText)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                RootOnlyBinding(view as ConstraintLayout)
            }

            3 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_submit_feedback, null, false)
                // Nine views are checked in this order. issue_text, progressBar and
                // upload_image_constrain must be present, but the binding leaves them out and
                // receives only the root and six views.
                var missingId = R.id.cancel_btn
                val cancelBtn = ViewBindings.findChildViewById<TextView>(view, R.id.cancel_btn)
                if (cancelBtn != null) {
                    missingId = R.id.comment_edit_text
                    val commentEditText = ViewBindings.findChildViewById<EditText>(view, R.id.comment_edit_text)
                    if (commentEditText != null) {
                        missingId = R.id.issue_text
                        if (ViewBindings.findChildViewById<View>(view, R.id.issue_text) as TextView? != null) {
                            missingId = R.id.letUsText
                            val letUsText = ViewBindings.findChildViewById<TextView>(view, R.id.letUsText)
                            if (letUsText != null) {
                                missingId = R.id.progressBar
                                if (ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar? != null) {
                                    missingId = R.id.submit_btn
                                    val submitBtn = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.submit_btn)
                                    if (submitBtn != null) {
                                        missingId = R.id.trail_survey_text
                                        val trailSurveyText = ViewBindings.findChildViewById<TextView>(view, R.id.trail_survey_text)
                                        if (trailSurveyText != null) {
                                            missingId = R.id.tvErrorFeedbackCharLimit
                                            val tvErrorFeedbackCharLimit =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvErrorFeedbackCharLimit)
                                            if (tvErrorFeedbackCharLimit != null) {
                                                missingId = R.id.upload_image_constrain
                                                if (ViewBindings.findChildViewById<View>(view, R.id.upload_image_constrain) as ConstraintLayout? != null) {
                                                    // Reached only when all nine lookups succeed. The
                                                    // argument order must match the
                                                    // SubmitFeedbackBinding constructor, because several
                                                    // arguments are TextViews and a swap would still
                                                    // compile.
                                                    return SubmitFeedbackBinding(
                                                        view as ConstraintLayout,
                                                        cancelBtn,
                                                        commentEditText,
                                                        letUsText,
                                                        submitBtn,
                                                        trailSurveyText,
                                                        tvErrorFeedbackCharLimit
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // All nine checks share this one throw, with missingId naming the first view in
                // the chain found missing.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Same dialog as kind 0, except for the number passed to DialogClickListener: 7 here,
            // 6 there.
            4 -> {
                val builder = p1 as AlertDialogBuilder
                builder.setTitle(R.string.feedback_submission_alert_err_header).setCancelable(false)
                    .setMessage(R.string.feedback_submission_alert_err_body)
                    .setNeutralButton("Close", DialogClickListener(7))
                Unit
            }

            5 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_tlm_options, null, false)
                // Same lookup chain for the options screen: five views, all of them kept.
                var missingId = R.id.btnSignOut
                val btnSignOut = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.btnSignOut)
                if (btnSignOut != null) {
                    missingId = R.id.more_text
                    val moreText = ViewBindings.findChildViewById<TextView>(view, R.id.more_text)
                    if (moreText != null) {
                        missingId = R.id.releaseNotes
                        val releaseNotes = ViewBindings.findChildViewById<TextView>(view, R.id.releaseNotes)
                        if (releaseNotes != null) {
                            missingId = R.id.tlmRecyclerview
                            val tlmRecyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tlmRecyclerview)
                            if (tlmRecyclerview != null) {
                                missingId = R.id.versionText
                                val versionText = ViewBindings.findChildViewById<TextView>(view, R.id.versionText)
                                if (versionText != null) {
                                    // The root is cast to LinearLayout, unlike the
                                    // ConstraintLayout roots of the other layouts here. If
                                    // fragment_tlm_options has another root type, this cast throws
                                    // ClassCastException.
                                    return TlmOptionsBinding(
                                        view as LinearLayout, btnSignOut, moreText, releaseNotes, tlmRecyclerview, versionText
                                    )
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            6 -> {
                val binding = p1 as TlmOptionsBinding
                // If no adapter is set, the safe call does nothing. Otherwise the adapter is told
                // that all of its data may have changed.
                binding.tlmRecyclerview.adapter?.notifyDataSetChanged()
                Unit
            }

            7 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_troubleshoot_fios, null, false)
                var missingId = R.id.header_title
                val headerTitle = ViewBindings.findChildViewById<TextView>(view, R.id.header_title)
                if (headerTitle != null) {
                    // Unlike the other chains, missingId is changed only after the recycler lookup
                    // fails, which gives the same result: header present but recycler absent
                    // reports tlmRecyclerview.
                    val tlmRecyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tlmRecyclerview)
                    if (tlmRecyclerview != null) {
                        return ConstraintTextRecyclerBinding(headerTitle, view as ConstraintLayout, tlmRecyclerview)
                    }
                    missingId = R.id.tlmRecyclerview
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Four views are checked here, and all four are kept in the binding along with the
            // root.
            8 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_unrecoverable_error, null, false)
                var missingId = R.id.btnSignOut
                val btnSignOut = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.btnSignOut)
                if (btnSignOut != null) {
                    missingId = R.id.callSupport
                    val callSupport = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.callSupport)
                    if (callSupport != null) {
                        missingId = R.id.error_desc
                        val errorDesc = ViewBindings.findChildViewById<TextView>(view, R.id.error_desc)
                        if (errorDesc != null) {
                            missingId = R.id.error_title
                            val errorTitle = ViewBindings.findChildViewById<TextView>(view, R.id.error_title)
                            if (errorTitle != null) {
                                return UnrecoverableErrorBinding(
                                    view as ConstraintLayout, btnSignOut, callSupport, errorDesc, errorTitle
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Kinds 9 and 20 ignore p1 entirely and always return false.
            9 -> false

            // Adds four constraints to the list in a fixed order: screen size, quality, PNG
            // format, then a size limit built from the values 10 and 10.
            10 -> {
                val constraints = p1 as ConstraintList
                constraints.addConstraint(ScreenSizeConstraint())
                constraints.addConstraint(QualityConstraint())
                val format = Bitmap.CompressFormat.PNG
                constraints.addConstraint(FormatConstraint(format))
                constraints.addConstraint(SizeLimitConstraint(10, 10))
                Unit
            }

            11 -> {
                val config = p1 as JsonConfig
                // Makes decoding tolerant. With coerceInputValues, a null or unknown enum value
                // for a property that has a default gets that default. isLenient accepts unquoted
                // keys and strings, and ignoreUnknownKeys skips JSON fields the class does not
                // declare instead of throwing.
                config.coerceInputValues = true
                config.isLenient = true
                config.ignoreUnknownKeys = true
                // On encoding, encodeDefaults false omits properties still at their default
                // values, and explicitNulls false omits null properties. explicitNulls false also
                // lets a missing nullable field decode as null.
                config.encodeDefaults = false
                config.explicitNulls = false
                Unit
            }

            // Unlike kind 10, adds a single resize constraint, passing 612, 816, JPEG format and
            // 80.
            12 -> {
                val constraints = p1 as ConstraintList
                val format = Bitmap.CompressFormat.JPEG
                constraints.addConstraint(ResizeConstraint(612, 816, format, 80))
                Unit
            }

            // Five kinds share this lighter JSON setup, which only sets ignoreUnknownKeys. Every
            // other setting keeps whatever value the builder already had.
            13, 14, 15, 18, 19 -> {
                val config = p1 as JsonConfig
                config.ignoreUnknownKeys = true
                Unit
            }

            // Wraps the text in single quotes without escaping, so abc becomes 'abc', and a quote
            // already inside the text stays as it is within the pair.
            16, 17 -> {
                val text = p1 as String
                "'$text'"
            }

            20 -> false

            // The unchecked cast only verifies at runtime that p1 is a MutableMap, because key and
            // value types are erased. Kinds 21 to 24 each put one fixed message under the key msg,
            // replacing any value already stored there.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val map = p1 as MutableMap<String, Any?>
                map["msg"] = JsonElements.primitive("Rating prompt launch conditions have been met")
                Unit
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                val map = p1 as MutableMap<String, Any?>
                map["msg"] =
                    JsonElements.primitive("Play store rating review check success and play store rating prompt visible to user")
                Unit
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val map = p1 as MutableMap<String, Any?>
                map["msg"] =
                    JsonElements.primitive("Play store review check not success and it might be due to user already reviewed the app or review skipped already")
                Unit
            }

            24 -> {
                @Suppress("UNCHECKED_CAST")
                val map = p1 as MutableMap<String, Any?>
                map["msg"] = JsonElements.primitive("Play store review completed by user")
                Unit
            }

            // Kinds 25 and 26 do nothing and return Unit whatever p1 is, so they accept any
            // argument, null included.
            25 -> Unit

            26 -> Unit

            27 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.layout_equipment_offline_error_page, null, false)
                // missingId starts at message_details, which is reported only when that lookup
                // fails. Every other failure overwrites it before the throw.
                var missingId = R.id.message_details
                // The labelled run lets later checks leave early with return@findViews. That skips
                // the missingId = candidateId assignment below, so a value set just before such a
                // return survives.
                run findViews@{
                    if (ViewBindings.findChildViewById<View>(view, R.id.bottom_container) as ConstraintLayout? != null) {
                        // candidateId tracks the next view to check through the first six lookups.
                        // If one is missing, control falls out of the nested ifs to the assignment
                        // after them, which copies the value into missingId.
                        var candidateId = R.id.button_contact_us
                        val buttonContactUs = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.button_contact_us)
                        if (buttonContactUs != null) {
                            candidateId = R.id.buttonGoToTroubleshoot
                            val buttonGoToTroubleshoot = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.buttonGoToTroubleshoot)
                            if (buttonGoToTroubleshoot != null) {
                                candidateId = R.id.close_icon
                                val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.close_icon)
                                if (closeIcon != null) {
                                    candidateId = R.id.contact_us_container
                                    if (ViewBindings.findChildViewById<View>(view, R.id.contact_us_container) as ConstraintLayout? != null) {
                                        candidateId = R.id.hero_area_container
                                        if (ViewBindings.findChildViewById<View>(view, R.id.hero_area_container) as FrameLayout? != null) {
                                            candidateId = R.id.heroAreaLayout
                                            val heroAreaLayout: View? = ViewBindings.findChildViewById(view, R.id.heroAreaLayout)
                                            if (heroAreaLayout != null) {
                                                // The hero area is bound with its own binding class
                                                // before info_container is checked, so this binding
                                                // runs even when a later lookup fails.
                                                val heroAreaBinding = HeroAreaBinding.bind(heroAreaLayout)
                                                // info_container is required but not kept. A missing
                                                // one sets missingId directly and leaves the run,
                                                // because falling through would report the stale
                                                // candidateId, heroAreaLayout.
                                                if (ViewBindings.findChildViewById<View>(view, R.id.info_container) as ConstraintLayout? == null) {
                                                    missingId = R.id.info_container
                                                    return@findViews
                                                }
                                                // a missing message_details keeps the initial missingId
                                                val messageDetails = ViewBindings.findChildViewById<TextView>(view, R.id.message_details)
                                                    ?: return@findViews
                                                // Only a missing message_header reaches the final
                                                // fall-through with this candidateId. For example,
                                                // everything present except message_header reports
                                                // R.id.message_header.
                                                candidateId = R.id.message_header
                                                val messageHeader = ViewBindings.findChildViewById<TextView>(view, R.id.message_header)
                                                if (messageHeader != null) {
                                                    // The binding keeps six views plus the hero area
                                                    // binding. bottom_container, contact_us_container,
                                                    // hero_area_container and info_container are only
                                                    // required to exist.
                                                    return DeviceDetailBinding(
                                                        view as ConstraintLayout,
                                                        buttonContactUs,
                                                        buttonGoToTroubleshoot,
                                                        closeIcon,
                                                        heroAreaBinding,
                                                        messageDetails,
                                                        messageHeader
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        missingId = candidateId
                    } else {
                        // Without bottom_container, none of the other views are looked up.
                        missingId = R.id.bottom_container
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            28 -> {
                val inflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.layout_no_connection_page, null, false)
                // This page uses plain nesting instead of a labelled run. Each failing check sets
                // missingId in its own else branch, except a missing message_details, which keeps
                // this starting value.
                var missingId = R.id.message_details
                if (ViewBindings.findChildViewById<View>(view, R.id.bottom_container) as ConstraintLayout? != null) {
                    var candidateId = R.id.buttonGoToSettings
                    val buttonGoToSettings = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.buttonGoToSettings)
                    if (buttonGoToSettings != null) {
                        candidateId = R.id.button_retry
                        val buttonRetry = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.button_retry)
                        if (buttonRetry != null) {
                            // info_container, message_details, message_header and retryContainer
                            // are all required, but the binding keeps only the root and the two
                            // buttons.
                            if (ViewBindings.findChildViewById<View>(view, R.id.info_container) as ConstraintLayout? != null) {
                                if (ViewBindings.findChildViewById<View>(view, R.id.message_details) as TextView? != null) {
                                    if (ViewBindings.findChildViewById<View>(view, R.id.message_header) as TextView? != null) {
                                        // missingId moves to retryContainer only after
                                        // message_header is found, so the one check still left
                                        // reports retryContainer when it fails.
                                        missingId = R.id.retryContainer
                                        if (ViewBindings.findChildViewById<View>(view, R.id.retryContainer) as ConstraintLayout? != null) {
                                            return DialogButtonsBinding(
                                                view as ConstraintLayout, buttonGoToSettings, buttonRetry
                                            )
                                        }
                                    } else {
                                        missingId = R.id.message_header
                                    }
                                }
                            } else {
                                missingId = R.id.info_container
                            }
                        } else {
                            missingId = candidateId
                        }
                    } else {
                        missingId = candidateId
                    }
                } else {
                    missingId = R.id.bottom_container
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                // Any kind outside 0 to 28, negative values included, lands here and needs p1 to
                // be a WebViewBinding.
                val binding = p1 as WebViewBinding
                val progress = binding.progressBar
                // Only the progress bar is taken from the binding. The call's result is discarded
                // and the branch returns Unit.
                ea_2.z(progress)
                Unit
            }
        }
    }
}
