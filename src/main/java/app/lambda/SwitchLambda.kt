/*
 * Acts as a single one-argument function whose body is chosen by kind, with first, second and
 * third cast to whatever that kind needs, so a kind paired with the wrong values fails with a
 * ClassCastException. invoke(Any?) is the entry point. Kinds 0, 1, 13, 15 and 18 go to the
 * DisposableEffectScope overload, kinds 5 to 9 and 12 go to placeContent, and any kind not listed
 * there (17, 21 and others) goes to handleCompletion. The remaining kinds are handled inline. No
 * state is shared between calls beyond the three captured values.
 */
package app.lambda

import android.content.Context
import android.view.ViewTreeObserver

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransitionImpl as f1_2
import androidx.compose.animation.ExitTransitionImpl as h1_2
import androidx.compose.foundation.gestures.ScrollScope as y1_2
import androidx.compose.foundation.layout.OffsetNode as d1_2
import androidx.compose.ui.layout.MeasureResult as k1_2
import androidx.compose.foundation.layout.RowColumnMeasurePolicy as l1_2
import androidx.compose.foundation.text.LegacyTextFieldState as TextFieldState
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.TransformOrigin as t0_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.y0_2
import androidx.compose.ui.layout.Placeable as z0_2
import androidx.compose.ui.platform.e3_2
import androidx.compose.ui.text.input.OffsetMapping as s_2
import androidx.compose.ui.text.j0_2
import androidx.lifecycle.`Lifecycle$State`
import androidx.lifecycle.Lifecycle as p_2
import androidx.lifecycle.LifecycleOwner as y_2

import app.fragment.OnBackPressedDispatcher

import com.google.android.gms.internal.mlkit_vision_barcode.fe_2
import com.google.android.gms.internal.mlkit_vision_barcode.ma_2
import com.google.crypto.tink.shaded.protobuf.x0_2

import java.io.BufferedInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.Locale

import coroutine.ActiveCheck
import coroutine.ExceptionHandlers
import coroutine.GlobalJobScope
import coroutine.JobHandle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import runtime.MutableState
import runtime.State

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance

import app.map.LifecycleObserverDisposable
import app.map.MapComponentCallbacks
import maps.MapHost

import textlayout.HeaderUtils

import androidx.navigation.NavBackStackEntry as ContentState
import navigation.Destination
import navigation.RouteNavigator
import navigation.RouteOptions

import snapshots.BooleanArrayState

import navhost.FooterBinding

import engine.AddMobileContinuation

import timing.Timestamp

import io.ktor.http.content.OutgoingContent as BodyMarker

import http.Headers
import http.EmptyLists
import http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode

import client.RequestData
import client.ResponseData
import pools.PoolDefaults
import settings.EngineSettings
import transfer.ChannelCopier

import codec.CharCodec
import app.reflect.CharCursor
import codec.KeySeed
import codec.MaskSeed
import codec.SaltSeed
import codec.StringDecoder
import codec.StringUnscrambler

import saveable.RegistryHolder
import saveable.StateHolder

import drawing.DrawingScope
import geometry.PackedOffset
import fragments.FragmentRouteNavigator
import sizing.RealViewSizer
import sizing.SizeDrawListener
import sizing.ViewSizer
import channels.ChannelSentinels
import channels.QueueChannel
import checks.TypeChecks
import ranges.RangeUtils

import jobs.EntryPointResolver

/**
 * A single-argument function whose behaviour is picked by [kind];
 * [first], [second] and [third] are the values it works on.
 */
class SwitchLambda(
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
    @JvmField
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The scope argument is never read. Each branch registers or stores something using the
     * captured values and returns an object built from the same values as the effect's result.
     * Kind 18 and any other kind not matched lands in the else branch.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as y_2
                val callback = third as LockSharedState
                // The callback is added to the dispatcher tied to the owner before the result
                // object is built around that same callback.
                dispatcher.addCallback(owner, callback)
                return FlagSetter(1, callback)
            }

            1 -> {
                val state = first as BooleanArrayState
                val transition = third as androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>
                return androidx.compose.animation.k_2(state, second, transition)
            }

            // A key may be registered only once. On the first call, any saved state for the key is
            // dropped and the registry holder is stored under it. A second call with the same key
            // throws IllegalArgumentException.
            13 -> {
                val holder = first as StateHolder
                val obj = second
                if (!holder.registryHolders.containsKey(obj)) {
                    // The saved state is removed before the holder is stored, so a key never has
                    // both a saved entry and a live holder from this path.
                    holder.savedStates.remove(obj)
                    val registryHolder = third as RegistryHolder
                    holder.registryHolders[obj] = registryHolder
                    return androidx.compose.animation.k_2(registryHolder, holder, obj)
                }
                // Rebuilds the encoded message text character by character.
                val s = (KeySeed.value() xor 0x20da).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var i1 = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forChar(code)
                    // Each character code is shifted up by twice s plus its position; the suffix
                    // loop below shifts down by twice s2 plus position instead.
                    codes[i1] = codec.fromCode(s + s + i1 + codec.toCode(code))
                    i1++
                }
                val prefix = String(codes, 0, i1)
                val builder = StringBuilder(prefix).append(obj)
                val s2 = (MaskSeed.value() xor 0x6c9b).toShort()
                val codes1 = IntArray("".length)
                val cursor1 = CharCursor("")
                var i2 = 0
                while (cursor1.hasNext()) {
                    val code = cursor1.next()
                    val codec = CharCodec.forChar(code)
                    codes1[i2] = codec.fromCode(codec.toCode(code) - (s2 + s2 + i2))
                    i2++
                }
                // The message is the decoded prefix, then the duplicate key, then the decoded
                // suffix.
                throw IllegalArgumentException(builder.append(String(codes1, 0, i2)).toString())
            }

            15 -> {
                val m = first as BooleanArrayState
                val entry = second as ContentState
                // The entry is added to the state before the result is built, so the result sees
                // the state already containing it.
                m.add(entry)
                val binding = third as FooterBinding
                return androidx.compose.animation.k_2(binding, entry, m)
            }

            else -> {
                val mapHost = first as MapHost
                // The observer and the callbacks object are created from the same map host. The
                // observer goes on the lifecycle and the callbacks go on the context.
                val observer = e3_2(5, mapHost)
                val callbacks = MapComponentCallbacks(mapHost)
                val lifecycle = second as p_2
                lifecycle.a(observer)
                val context = third as Context
                // Both the receiver class and the single parameter type are looked up by name at
                // run time, so a name that does not resolve throws ClassNotFoundException here.
                val contextClass = Class.forName(
                    StringDecoder.decode(
                        "",
                        (KeySeed.value() xor 0x76c3).toShort(),
                        (KeySeed.value() xor 0x773c).toShort()
                    )
                )
                val s2 = (KeySeed.value() xor 0x10c2).toShort()
                val s3 = (KeySeed.value() xor 0xbaf).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var i2 = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CharCodec.forChar(code)
                    // Each code is shifted down by (position times s3) xor s2, so the shift
                    // changes with each character's position.
                    codes[i2] = codec.fromCode(codec.toCode(code) - ((i2 * s3) xor s2.toInt()))
                    i2++
                }
                val parameterTypes = arrayOf<Class<*>>(Class.forName(String(codes, 0, i2)))
                // Resolves a method by reflection and invokes it on the context with the callbacks.
                val method: Method = contextClass.getMethod(
                    StringUnscrambler.unscramble(
                        "",
                        (SaltSeed.value() xor 0x34d1).toShort(),
                        (SaltSeed.value() xor 0x22b7).toShort()
                    ),
                    *parameterTypes
                )
                // Accessibility is forced before the call. An InvocationTargetException is
                // unwrapped so the method's own exception reaches the caller; a null cause turns
                // into a NullPointerException from the !! operator.
                try {
                    method.isAccessible = true
                    method.invoke(context, callbacks)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The result keeps the lifecycle, observer, context and callbacks together so all
                // four registrations stay reachable from one object.
                return LifecycleObserverDisposable(lifecycle, observer, context, callbacks)
            }
        }
    }

    /**
     * Routes by kind as described for the class; the return value is Unit for the side-effect
     * kinds and a computed value for kinds 3, 14, 19 and 20.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 13, 15, 18 -> return invoke(p1 as DisposableEffectScope)

            2 -> {
                val layerScope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                val alpha = first as State<*>?
                layerScope.a(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                val scale = second as State<*>?
                layerScope.f(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                layerScope.g(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = third as State<*>?
                layerScope.l(if (origin != null) (origin.value as t0_2).a else t0_2.b)
                return Unit
            }

            3 -> {
                val state = p1 as EnterExitState
                // Visible uses the captured value directly. PreEnter prefers the enter
                // transition's value and falls back to the exit transition's. PostExit checks them
                // in the reverse order.
                val size: t0_2? = when (state) {
                    EnterExitState.Visible -> first as t0_2?

                    EnterExitState.PreEnter -> {
                        ((second as f1_2).b.d ?: (third as h1_2).c.d)?.let { t0_2(it.b) }
                    }

                    EnterExitState.PostExit -> {
                        ((third as h1_2).c.d ?: (second as f1_2).b.d)?.let { t0_2(it.b) }
                    }
                }
                // If no branch produced a value, t0_2.b is used, so the result is never null.
                return t0_2(size?.a ?: t0_2.b)
            }

            4 -> {
                val newValue = (p1 as Number).toFloat()
                val newValue2 = (first as androidx.compose.foundation.gestures.v_2).c
                // The flag turns the delta's sign around before it is handed to the scroll scope,
                // and the same factor converts the consumed amount back.
                val f1 = if (newValue2) {
                    1.0f
                } else {
                    -1.0f
                }
                val f2 = f1 * newValue
                val f3 = (second as y1_2).a(f2)
                val f4 = f3 * f1
                // Cancels the job when less was consumed than requested. For example, newValue 10
                // with c false gives f2 = -10; if a returns -4 then f4 = 4, and since 4 < 10 the
                // job is cancelled with "(4.0 < 10.0)".
                if (abs(f4) < abs(newValue)) {
                    EntryPointResolver.cancel(
                        third as JobHandle,
                        "Scroll animation cancelled because scroll was not consumed ($f4 < $newValue)"
                    )
                }
                return Unit
            }

            5, 6, 7, 8, 9, 12 -> {
                placeContent(p1 as androidx.compose.ui.layout.Placeable.PlacementScope)
                return Unit
            }

            10 -> {
                val value = p1 as androidx.compose.ui.text.input.TextFieldValue
                (second as MutableState<Any?>).value = value
                val textState = third as MutableState<String?>
                // The comparison is made before textState is overwritten; reversing these steps
                // would always report no change.
                val hasChanges = textState.value != value.a.a
                val aVar = value.a
                textState.value = aVar.a
                // The callback fires only on a text change. Going from "ab" to "ab" with a new
                // selection updates both states but does not call it.
                if (hasChanges) {
                    (first as Function1<Any?, Any?>).invoke(aVar.a)
                }
                return Unit
            }

            11 -> {
                val drawScope = p1 as DrawingScope
                val state = first as TextFieldState
                val g2 = state.d()
                // With no layout available nothing is drawn at all, not even the text.
                if (g2 != null) {
                    val value = second as androidx.compose.ui.text.input.TextFieldValue
                    val offsetMapping = third as s_2
                    val canvas = drawScope.drawContext().canvas()
                    val collapsed = j0_2.b(value.b)
                    val layoutResult = g2.a
                    // A collapsed selection skips the highlight, but the layout is still drawn
                    // below.
                    if (!collapsed) {
                        val selection = value.b
                        // Selection bounds are mapped from original to transformed offsets,
                        // because the layout holds transformed text.
                        val start = offsetMapping.originalToTransformed(j0_2.e(selection))
                        val end = offsetMapping.originalToTransformed(j0_2.d(selection))
                        if (start != end) {
                            val paragraphs = layoutResult.b
                            val intrinsics = paragraphs.a
                            // For example, start 3 and end 10 against text of length 8 throw
                            // before any path is built.
                            if (start < 0 || start > end || end > intrinsics.a.a.length) {
                                throw IllegalArgumentException(
                                    x0_2.l("Start(", start, ") or End(", end, ") is out of range [0..")
                                        .append(intrinsics.a.a.length).append("), or start > end!").toString()
                                )
                            }
                            val path: androidx.compose.ui.graphics.f_2
                            if (start == end) {
                                path = Path()
                            } else {
                                path = Path()
                                // Path segments for the range are collected by forEachInRange over
                                // paragraphs.h, with start and end packed into one value by
                                // RangeUtils.pack.
                                HeaderUtils.forEachInRange(
                                    paragraphs.h,
                                    RangeUtils.pack(start, end),
                                    androidx.compose.foundation.draganddrop.a_2(path, start, end, 2)
                                )
                            }
                            // The highlight path is drawn before the text layout, so the text is
                            // painted over the highlight.
                            canvas.h(path, state.u)
                        }
                    }
                    com.google.android.gms.internal.mlkit_vision_barcode.e1_2.a(canvas, layoutResult)
                }
                return Unit
            }

            14 -> {
                val entry = p1 as ContentState
                // An entry whose destination is not a Destination yields null.
                val b = entry.destination as? Destination

                var res: Any? = null
                if (b != null) {
                    val navigator = first as RouteNavigator<Destination>
                    val bundle = entry.arguments()
                    val options = second as RouteOptions
                    TypeChecks.verify(third)
                    // A null result from navigate means null is returned. A result equal to the
                    // requested destination reuses the incoming entry unchanged.
                    val m = navigator.navigate(b, bundle, options)
                    if (m != null) {
                        res = if (m == b) {
                            entry
                        } else {
                            val backStack = navigator.state()
                            // A different destination gets a new entry built from the merged
                            // arguments and the controller's context, lifecycle state and view
                            // model owner.
                            val mPrev = m.mergeArguments(entry.arguments())
                            val controller = backStack.controllerState
                            fe_2.c(
                                controller.context,
                                m,
                                mPrev,
                                controller.lifecycleState(),
                                controller.viewModelOwner
                            )
                        }
                    }
                }
                return res
            }

            16 -> {
                val owner = p1 as y_2?
                val navigator = first as FragmentRouteNavigator
                val fragment = second as androidx.fragment.app.Fragment
                // The fragment counts as pending when any queued pair's first element equals its
                // tag.
                val isPending = navigator.pendingOperations.any { operation ->
                    (operation as Pair<*, *>).first == fragment.tag
                }
                // The content observer is attached only when an owner exists, the fragment is not
                // pending, and the check of the view lifecycle's state against CREATED passes.
                if (owner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.b().a(`Lifecycle$State`.CREATED)) {
                        // The observer is made by the navigator's factory for the captured entry
                        // and added to the fragment's view lifecycle, not to the owner passed in.
                        val contentObserver = navigator.observerFactory.invoke(third as ContentState)
                        lifecycle.a(contentObserver as androidx.lifecycle.LifecycleObserver)
                    }
                }
                return Unit
            }

            19 -> {
                val connection = p1 as HttpURLConnection
                val responseCode = connection.responseCode

                val builder = connection.responseMessage
                // The server's reason phrase is used when present. Otherwise the status is looked
                // up by code, and unknown codes get "Unknown Status Code".
                val statusCode = if (builder != null) {
                    HttpStatusCode(responseCode, builder)
                } else {
                    HttpStatusCode.byCode[responseCode] as HttpStatusCode? ?: HttpStatusCode(responseCode, "Unknown Status Code")
                }

                val context = first as CoroutineContext
                val request = second as RequestData
                // An IOException on the normal stream, as thrown for error statuses, falls back to
                // the error stream. Either stream is wrapped in an 8192-byte buffer unless it is
                // already buffered.
                val stream: BufferedInputStream? = try {
                    val inputStream = connection.inputStream
                    if (inputStream != null) {
                        if (inputStream is BufferedInputStream) {
                            inputStream
                        } else {
                            BufferedInputStream(inputStream, 8192)
                        }
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    val es = connection.errorStream
                    if (es != null) {
                        if (es is BufferedInputStream) {
                            es
                        } else {
                            BufferedInputStream(es, 8192)
                        }
                    } else {
                        null
                    }
                }

                var channel: io.ktor.utils.io.s_2?
                if (stream != null) {
                    val pool = PoolDefaults.byteArrayPool
                    // The buffered stream is turned into a byte channel on the global job scope
                    // under the request's coroutine context, using the shared byte-array pool.
                    channel = io.ktor.utils.io.z_2.b(
                        GlobalJobScope.instance,
                        context,
                        true,
                        io.ktor.utils.io.jvm.javaio.m_2(pool, stream, null)
                    ).b
                    if (channel != null) {
                        val scope = ActiveCheck.create(context)
                        // Unless exception mapping is turned off in settings, the raw channel is
                        // copied into a second channel set up with the request, and that second
                        // channel replaces it.
                        if (!EngineSettings.skipExceptionMapping) {
                            val mapper = q0_2(27, request)
                            val mapped = io.ktor.utils.io.p_2(false, mapper)
                            val copier = ChannelCopier(channel, mapped, null)
                            io.ktor.utils.io.z_2.a(scope, EmptyCoroutineContext, mapped, false, copier)
                            channel = mapped
                        }
                    } else {
                        // With no stream or no channel, the response body falls back to the value
                        // held by r_2.b.
                        channel = io.ktor.utils.io.r_2.b.value as io.ktor.utils.io.s_2
                    }
                } else {
                    channel = io.ktor.utils.io.r_2.b.value as io.ktor.utils.io.s_2
                }

                // Header names are lowercased with the default locale. The status line's null key
                // from HttpURLConnection becomes a blank name and is then filtered out with any
                // other blank names.
                val map = connection.headerFields.mapKeys { entry ->
                    entry.key?.lowercase(Locale.getDefault()) ?: ""
                }.filterKeys { key ->
                    key.isNotBlank()
                }
                // The protocol version is fixed to HTTP/1.1, whatever the connection actually
                // used.
                val version = HttpProtocolVersion.http11
                val headers = Headers(map, 0)
                // The third captured value is the request's start Timestamp, passed through
                // unchanged.
                return ResponseData(statusCode, third as Timestamp, headers, version, channel, context)
            }

            20 -> {
                val header = p1 as String
                EmptyLists.names
                val content = first as BodyMarker
                return when (header) {
                    "Content-Length" -> {
                        // A null length or type gives a blank string instead of null.
                        content.contentLength()?.toString() ?: ""
                    }

                    "Content-Type" -> {
                        content.contentType()?.toString() ?: ""
                    }

                    "User-Agent" -> {
                        // User-Agent is taken from the content headers first, then from the second
                        // function. If both give null, "Ktor client" is returned.
                        val result = content.headers().get("User-Agent")
                            ?: (second as Function1<Any?, Any?>).invoke("User-Agent") as String?
                        if (result == null) {
                            AddMobileContinuation.names
                            return "Ktor client"
                        }
                        result
                    }

                    else -> {
                        (content.headers().getAll(header)
                            ?: (third as Function1<Any?, Any?>).invoke(header) as List<*>?
                            ?: emptyList<Any?>()).joinToString(separator = ";")
                    }
                }
            }

            else -> {
                // A null p1 is allowed and passed on as a null cause.
                handleCompletion(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Kinds 5 to 9 place a child from the captured values. Kind 12 and any other kind use the else
     * branch.
     */
    fun placeContent(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        when (kind) {
            5 -> {
                val offset = first as androidx.compose.foundation.layout.y0_2
                val placeable = second as z0_2
                val density = third as androidx.compose.ui.layout.r0_2
                // The flag c picks y0_2.g, which takes the scope, or y0_2.c with zero z, using the
                // same pixel offsets either way.
                if (offset.c) {
                    y0_2.g(scope, placeable, density.roundToPx(offset.a), density.roundToPx(offset.b))
                } else {
                    val x = density.roundToPx(offset.a)
                    val y = density.roundToPx(offset.b)
                    y0_2.c(placeable, x, y, 0.0f)
                }
            }

            6 -> {
                val offset = first as androidx.compose.foundation.layout.z0_2
                // The packed value holds x in its high 32 bits and y in its low 32. For example,
                // 0x0000000A00000014 gives x 10 and y 20.
                val packed = (offset.a.invoke(second as androidx.compose.ui.layout.r0_2) as PackedOffset).packedValue
                if (offset.b) {
                    y0_2.h(scope, third as z0_2, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    y0_2.k(scope, third as z0_2, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
            }

            7 -> {
                val offset = first as d1_2
                val placeable = second as z0_2
                val density = third as androidx.compose.ui.layout.r0_2
                // Works like kind 5, with d1_2's flag e choosing between the two placement calls.
                if (offset.e) {
                    y0_2.g(scope, placeable, density.roundToPx(offset.a), density.roundToPx(offset.b))
                } else {
                    val x = density.roundToPx(offset.a)
                    val y = density.roundToPx(offset.b)
                    y0_2.c(placeable, x, y, 0.0f)
                }
            }

            8 -> {
                val placeable = first as z0_2
                val measureScope = second as androidx.compose.ui.layout.r0_2
                val padding = third as androidx.compose.foundation.layout.i1_2
                // x comes from the padding for the current layout direction and y from its top
                // value, both rounded to pixels.
                val x = measureScope.roundToPx(padding.a.b(measureScope.layoutDirection))
                val y = measureScope.roundToPx(padding.a.c())
                y0_2.c(placeable, x, y, 0.0f)
            }

            9 -> {
                (first as l1_2).d(scope, second as k1_2, 0, (third as androidx.compose.ui.layout.r0_2).layoutDirection)
            }

            else -> {
                val placeable = first as z0_2
                val width = placeable.a
                val density = second as androidx.compose.ui.layout.r0_2
                // The wider spacing c_2.b is used only when the width is more than twice c_2.a in
                // pixels. If c_2.a rounds to 8px, a width of 20 picks c_2.b and a width of 16
                // picks c_2.c.
                val spacing = if (width > density.roundToPx(androidx.compose.material.c_2.a) * 2) {
                    androidx.compose.material.c_2.b
                } else {
                    androidx.compose.material.c_2.c
                }
                val icon = third as z0_2
                // The icon is placed at the origin first, because its width sets where the other
                // placeable starts.
                y0_2.g(scope, icon, 0, 0)
                val width2 = icon.a
                // The placeable starts after the icon plus the spacing and is raised by half of b
                // using integer division, so b of 15 gives y -7.
                y0_2.g(scope, placeable, density.roundToPx(spacing) + width2, -placeable.b / 2)
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun handleCompletion(cause: Throwable?) {
        when (kind) {
            17 -> {
                val sizer = first as ViewSizer
                val observer = second as ViewTreeObserver
                val listener = third as SizeDrawListener
                // Calls on a ViewTreeObserver that is no longer alive throw, so the listener is
                // removed from the view's current observer in that case.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (sizer as RealViewSizer).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }

            21 -> {
                // Nothing is done when first is the closed sentinel. Otherwise the element handler
                // runs on first, and any exception returned is reported under the select
                // instance's context.
                if (first !== ChannelSentinels.closed) {
                    val handler = (second as QueueChannel).elementHandler
                    TypeChecks.verify(third)
                    val exception = ma_2.d(handler as (Any?) -> Unit, first, null)
                    if (exception != null) {
                        ExceptionHandlers.handle((third as SelectInstance<*>).context, exception)
                    }
                }
            }

            else -> {
                val function = first as Function1<Any?, Any?>
                val context = third as CoroutineContext
                // The function runs on second through ma_2.d. Any exception returned is passed to
                // the context's exception handling instead of being thrown here.
                val exception = ma_2.d(function, second, null)
                if (exception != null) {
                    ExceptionHandlers.handle(context, exception)
                }
            }
        }
    }
}
