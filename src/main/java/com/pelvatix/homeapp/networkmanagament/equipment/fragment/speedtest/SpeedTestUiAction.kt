/*
 * Applies one of three actions to an untyped target, picked by actionType. Type 0 fills a
 * text-list binding's recycler with the data and hides its text. Type 1 writes a schedule summary
 * of day numbers into a button-list footer. Any other value sets the data as the body of a ktor
 * request builder. Each branch casts the target to the type it expects, so a mismatched target
 * throws.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.view.View
import app.binding.ButtonListBinding
import app.binding.TextListBinding
import io.ktor.http.content.OutgoingContent as BodyMarker
import app.onboarding.MixedListAdapter
import app.parentalcontrols.ui.ConfigLambda
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import bodytype.BodyTypes
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.vz_common_mw_lib.crshlytics.models.CrashMetadata
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class SpeedTestUiAction(
    private val actionType: Int,
    private val data: List<Any?>,
) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {
        when (actionType) {
            0 -> (binding as TextListBinding).run {
                recyclerView.adapter = MixedListAdapter(4, data)
                recyclerView.visibility = View.VISIBLE
                textView.visibility = View.GONE
            }

            1 -> (binding as ButtonListBinding).footerBinding.textView.text =
                when (data) {
                    // Whole-list matches are checked first, so only these exact orders get the
                    // short wording; [6, 0] falls through and gives "Every Sat and Sun".
                    listOf(0, 1, 2, 3, 4, 5, 6) -> "Every day"
                    listOf(1, 2, 3, 4, 5) -> "Every weekday"
                    listOf(0, 6) -> "Every weekend day"
                    else ->
                        buildString {
                            append("Every ")

                            // Two days are joined with " and ", while longer lists use commas with
                            // " and " before the last; for example, [1, 3, 5] gives "Every Mon,
                            // Wed and Fri".
                            data.forEachIndexed { i, day ->
                                if (i > 0) {
                                    append(
                                        if ((data.size == 2 && i == 1) || (data.size > 2 && i == data.size - 1))
                                            " and "
                                        else ", ",
                                    )
                                }

                                // Numbers outside 0 to 6 append no name, and a non-numeric entry
                                // fails the cast.
                                when ((day as Number).toInt()) {
                                    0 -> append("Sun")
                                    1 -> append("Mon")
                                    2 -> append("Tue")
                                    3 -> append("Wed")
                                    4 -> append("Thu")
                                    5 -> append("Fri")
                                    6 -> append("Sat")
                                }
                            }
                        }
                }

            else -> (binding as RequestBuilder).run {
                // Prebuilt outgoing content goes in as-is with no body type; anything else is
                // recorded with the type List<CrashMetadata>.
                if (data is BodyMarker) {
                    body = data
                    bodyType = null
                } else {
                    body = data
                    val listType = typeOf<List<CrashMetadata>>()
                    BodyTypes.setBodyType(List::class.java, listType.javaType, listType, this)
                }

                j9_2.t(this, ConfigLambda(17))
            }
        }
    }
}
