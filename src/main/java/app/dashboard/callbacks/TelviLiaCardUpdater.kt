/*
 * Refreshes parts of the home screen's backup-session card from a TelviLiaSessionResponse, with
 * caseId choosing which part a given instance draws. Case 1 stores the response on the shared view
 * model and asks for case 0. Case 0 asks for case 2, then, for a non-null session, asks for cases
 * 5, 4, 6 and 3, wires the start/extend click listener and restarts the countdown timer. Each step
 * is requested by handing a fresh updater with another caseId to fragment.updateUI. Patterns and
 * separators are rebuilt on every invoke by per-character loops keyed from the KeyProvider
 * classes.
 */
package app.dashboard.callbacks

import android.content.res.Resources
import app.dashboard.util.CommonUtils as DashboardCommonUtils
import app.dashboard.init.LambdaDispatcher
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import app.home2.HomeViewModel.TelviLiaRequestType
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import app.wifi.backup.TelviLiaSessionTimerData
import app.binding.FragmentHomeBinding
import app.binding.DashboardBinding
import j3.ColorHolder
import k1.LoggerFactory
import app.session2.SessionManager
import app.home2.BackupCountdownTimer
import app.home2.BackupTimerViewModel
import app.almetec.DurationFormatter
import app.accessibility.showMessage
import textformat.TextFormatHelper
import app.reflect.CharCursor
import app.reflect.CipherTable
import app.reflect.CodecStep
import app.reflect.DualKeyDecoder
import app.reflect.KeyProviderCedar
import app.reflect.KeyProviderHarbor
import app.reflect.KeyProviderLantern
import app.reflect.KeyProviderMeadow
import app.reflect.KeyProviderRiver
import app.reflect.KeyProviderStone
import app.reflect.KeyProviderSummit
import app.reflect.MaskDecoder
import app.reflect.OffsetDecoder
import app.reflect.SingleKeyDecoder
import app.reflect.TableDecoder
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Refreshes one part of the Wi-Fi Backup card on the home screen; [caseId] selects the part.
 */
class TelviLiaCardUpdater(
    @JvmField val fragment: HomeFragment,
    @JvmField val session: TelviLiaSessionResponse?,
    @JvmField val caseId: Int
) : Function1<Any?, Unit> {

    /**
     * Takes the same three values with session first; it only reorders the arguments and delegates
     * to the primary constructor, so both forms build identical updaters.
     */
    constructor(session: TelviLiaSessionResponse?, fragment: HomeFragment, caseId: Int) :
        this(fragment, session, caseId)

    /**
     * binding is typed Any? to satisfy Function1, and every branch casts it to
     * FragmentHomeBinding, so any other object throws ClassCastException. Cases 0 and 2 accept a
     * null session, while cases 1, 3, 4, 5 and the else branch force it with !! and throw
     * NullPointerException on null.
     */
    override fun invoke(binding: Any?) {
        // Obfuscated strings are decoded character by character at runtime
        val datePattern = run {
            // The provider key is XORed with a constant, cut to 16 bits by toShort and
            // sign-extended by toInt; for example 0x12345 becomes 0x2345 and 0x8000 becomes
            // -32768. Each character then gets (key xor n) added, so the same input character
            // yields a different code at each position n. datePattern is later given to
            // DateTimeFormatter.ofPattern in case 2 and in the else branch.
            val key = (KeyProviderRiver.key() xor 0xffffeb71.toInt()).toShort().toInt()
            // codes has one slot per input character and n counts the slots filled. String(codes,
            // 0, n) reads the entries as code points, so a value outside the Unicode range would
            // throw IllegalArgumentException.
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codes[n] = step.fromValue((key xor n) + step.toValue(ch))
                n++
            }
            String(codes, 0, n)
        }
        val labelSeparator = run {
            // Unlike datePattern, this loop subtracts a per-position mask: entry n % keys.size of
            // CipherTable.keys XOR (key + n), so the table is reused cyclically; with four
            // entries, position 5 would use entry 1. labelSeparator prefixes the end time in case
            // 4 and the last-backup text in the else branch.
            val key = (KeyProviderStone.key() xor 0x1b92).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codes[n] = step.fromValue(
                    step.toValue(ch) - (CipherTable.keys[n % CipherTable.keys.size] xor (key + n))
                )
                n++
            }
            String(codes, 0, n)
        }
        // The two shorts come from the same provider XORed with different constants. countFormat
        // is read only by the else branch, where it is passed to LoggerFactory.format together
        // with the available count.
        val countFormat = DualKeyDecoder.decode(
            "",
            (KeyProviderCedar.key() xor 0x2e47).toShort(),
            (KeyProviderCedar.key() xor 0x4474).toShort()
        )

        // caseId 0 redraws the whole card and 1 stores a new response, then redraws. Case 2 writes
        // the key, status and last-backup text, 3 the start/extend button, 4 the active-session
        // end time and 5 the status label. Every other id, including 6, writes the count, the
        // last-backup age and the session bars.
        when (caseId) {
            0 -> {
                val binding = binding as FragmentHomeBinding

                // Case 2 is requested before the session check, so it is requested even for a null
                // session, which case 2 answers by writing nothing.
                fragment.updateUI(
                    TelviLiaCardUpdater(fragment, session, 2)
                )

                // Hide loading state
                fragment.hideLoadingState()

                // The setup card gets ea_2.z and the widget root ea_2.T here; the no-session path
                // below applies ea_2.z to the widget root as well.
                ea_2.z(binding.cvTelviLiaSetup)
                val widgetLayout = binding.widgetLayout
                ea_2.T(widgetLayout.root)
                val timerCard = binding.flTimerCard

                // Sub-updates are requested in the order 5, 4, 6, 3: status label, end time,
                // counts and bars, then button. Id 6 has no branch of its own and lands in the
                // else branch.
                if (session != null) {
                    // Session status label
                    fragment.updateUI(
                        TelviLiaCardUpdater(fragment, session, 5)
                    )

                    // Active session details
                    fragment.updateUI(
                        TelviLiaCardUpdater(fragment, session, 4)
                    )

                    // Available count, last backup and session bars
                    fragment.updateUI(
                        TelviLiaCardUpdater(fragment, session, 6)
                    )

                    // Start/extend button
                    fragment.updateUI(
                        TelviLiaCardUpdater(fragment, session, 3)
                    )

                    // Set up start/extend button
                    val startExtendClickListener = HomeClickListener(0, fragment, binding as DashboardBinding)
                    // HomeClickListener is given the same binding cast to DashboardBinding, so the
                    // object passed to invoke must be both a FragmentHomeBinding and a
                    // DashboardBinding or this cast throws.
                    widgetLayout.btnStartExtend.setOnClickListener(startExtendClickListener)

                    // Set up timer if session is active
                    if (ea_2.F(session)) {
                        ea_2.T(timerCard)

                        // Get timer view model
                        val timerViewModel = fragment.getTimerViewModel()

                        // Calculate remaining time
                        val timeLeftMillis = ea_2.w(session)
                        // ea_2.w gives the value that is compared with zero and used as the
                        // timer's starting length; ea_2.y gives the value passed to
                        // BackupCountdownTimer as the session type.
                        val sessionType = ea_2.y(session)
                        val countdownPattern = run {
                            // countdownPattern subtracts 3 × key + n from each character. It is
                            // built only on this active path, and DurationFormatter.format renders
                            // timeLeftMillis with it before the text is logged.
                            val key = (KeyProviderRiver.key() xor 0xffffe4c0.toInt()).toShort().toInt()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var n = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val step = CodecStep.of(ch)
                                codes[n] = step.fromValue(step.toValue(ch) - (key + key + key + n))
                                n++
                            }
                            String(codes, 0, n)
                        }
                        val timeText = DurationFormatter.format(countdownPattern, timeLeftMillis)
                        val logger = timerViewModel.logger
                        logger.log(timeText)

                        // Stop a running timer before starting a new one
                        timerViewModel.countdownTimer?.cancel()

                        // A non-positive remaining time starts no timer and posts a
                        // TelviLiaSessionTimerData of all zeros instead. For example,
                        // timeLeftMillis = 0 posts (0, 0, 0), while 1 starts a one-millisecond
                        // countdown.
                        if (timeLeftMillis <= 0L) {
                            logger.log(
                                OffsetDecoder.decode(
                                    "",
                                    (KeyProviderHarbor.key() xor 0x6bc4).toShort(),
                                    (KeyProviderHarbor.key() xor 0xbfb).toShort()
                                )
                            )
                            timerViewModel.timerState.postValue(TelviLiaSessionTimerData(0L, 0L, 0))
                        } else {
                            val timer = BackupCountdownTimer(timeLeftMillis, timerViewModel, sessionType)
                            // The new timer is stored in the view model before it starts, so the
                            // cancel call above can stop it on the next refresh instead of leaving
                            // several timers running at once.
                            timerViewModel.countdownTimer = timer
                            timer.start()
                        }

                        // Collect timer flow
                        fragment.initialiseFlowCollector()
                    } else {
                        ea_2.z(timerCard)
                    }

                    // This point is reached only with a non-null session. h1_2.a receives the
                    // fragment, a key built from KeyProviderMeadow and a
                    // HomeFragmentResultListener with id 1. The return after it keeps the
                    // no-session steps below from running.
                    h1_2.a(
                        fragment,
                        MaskDecoder.decode("", (KeyProviderMeadow.key() xor 0x1ee).toShort()),
                        HomeFragmentResultListener(fragment, 1)
                    )
                    return
                }

                // No session: hide the card
                ea_2.z(widgetLayout.root)
                ea_2.z(timerCard)

                // With no session, the card ends by requesting HomeDashboardHandler id 21 rather
                // than any TelviLiaCardUpdater sub-case.
                fragment.updateUI(
                    HomeDashboardHandler(fragment, 21)
                )

                return
            }

            1 -> {
                // Case 1 needs a non-null session. It writes currentTelviLiaResponse before
                // requesting case 0, so the stored response is the same one that case 0 and its
                // sub-cases draw from.
                val session = session!!
                val binding = binding as FragmentHomeBinding

                // Trigger layout state update
                val layoutState = binding.telviLiaCardView.root
                // updateLayoutState receives the root of telviLiaCardView, a different view from
                // widgetLayout, which the other cases write to.
                fragment.updateLayoutState(layoutState)

                // Save current response
                fragment.sharedViewModel.currentTelviLiaResponse = session

                // Refresh the whole card
                fragment.updateUI(
                    TelviLiaCardUpdater(fragment, session, 0)
                )

                return
            }

            2 -> {
                val binding = binding as FragmentHomeBinding
                // A null session skips the whole body, and the method still returns normally.
                if (session != null) {
                    val widgetLayout = binding.widgetLayout
                    val tvWiFiKey = widgetLayout.tvWiFiKey
                    // setFormattedText is given the current text of tvWiFiKey, a string built from
                    // KeyProviderMeadow, the view itself, null and 6; the showMessage calls below
                    // pass the same null and 6.
                    TextFormatHelper.setFormattedText(
                        widgetLayout.tvWiFiKey.text,
                        CipherTable.decode("", (KeyProviderMeadow.key() xor 0x2a6d).toShort()),
                        tvWiFiKey,
                        null,
                        6
                    )

                    // Set status
                    val isFreeSession = ea_2.G(session)
                    val statusText = widgetLayout.tvSessionActive
                    // statusSeparator joins the status label to the status value; each character
                    // is shifted by key2 minus (key1 + n).
                    val statusSeparator = run {
                        val key1 = (KeyProviderMeadow.key() xor 0x1fd4).toShort().toInt()
                        val key2 = (KeyProviderMeadow.key() xor 0x7330).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(step.toValue(ch) - (key1 + n) + key2)
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // When ea_2.G holds, the label is prefixed to whatever tvSessionActive
                    // currently shows, so the result depends on that view's existing text.
                    // Otherwise the fixed R.string.active text follows the separator.
                    if (isFreeSession) {
                        statusText.showMessage(
                            fragment.getString(R.string.wifi_backup_status) + statusSeparator + statusText.text,
                            null,
                            6
                        )
                    } else {
                        statusText.showMessage(
                            DashboardCommonUtils.concat3(
                                fragment.getString(R.string.wifi_backup_status),
                                statusSeparator,
                                fragment.getString(R.string.active)
                            ),
                            null,
                            6
                        )
                    }

                    // Set available count
                    val availableCount = session.availableSessionCount
                    // A count of zero or less keeps the existing tvNumberOfSession text. A
                    // positive count becomes the number followed by the session_count plural; for
                    // example, 2 yields "2" plus the quantity string chosen for 2 and formatted
                    // with 2.
                    val availableText = if (availableCount <= 0) {
                        widgetLayout.tvNumberOfSession.text.toString()
                    } else {
                        availableCount.toString() + fragment.resources.getQuantityString(
                            R.plurals.session_count,
                            availableCount,
                            availableCount
                        )
                    }

                    // Set last backup time
                    val tvLastBackup = widgetLayout.tvLastBackup
                    val lastBackupLabel = widgetLayout.tvLastBackupLabel.text
                    val cachedDevice = CommonUtils.getCachedDevice()
                    val lastBackupTimestamp = cachedDevice?.lastBackupDate
                    // The cached last-backup string must be in ISO_LOCAL_DATE_TIME form, a date
                    // and time with no offset; anything else makes LocalDateTime.parse throw
                    // DateTimeParseException out of invoke. With no cached device or no date,
                    // backupTimeText stays null and an empty string is appended.
                    val backupTimeText = if (cachedDevice != null && lastBackupTimestamp != null) {
                        val lastBackupTime = LocalDateTime.parse(
                            lastBackupTimestamp,
                            DateTimeFormatter.ISO_LOCAL_DATE_TIME
                        )
                        val bootUp = DashboardCommonUtils.getBootUp(SessionManager.current)
                        // The zone falls back to EST when there is no boot-up data or no zone map.
                        // atZone attaches that zone to the stored wall-clock time without shifting
                        // it, and toLocalDate keeps only the date part for datePattern.
                        val timeZone = bootUp?.timeZoneMap ?: TimeZoneMap.EST
                        lastBackupTime
                            .atZone(ZoneId.of(timeZone.zoneId))
                            .toLocalDate()
                            .format(DateTimeFormatter.ofPattern(datePattern))
                    } else {
                        null
                    }

                    val countSeparator = run {
                        // As with labelSeparator, a CipherTable mask is subtracted, but here the
                        // position term is n * key2 + key1, so the mask's second operand grows by
                        // key2 at each position.
                        val key1 = (KeyProviderSummit.key() xor 0xffffc162.toInt()).toShort().toInt()
                        val key2 = (KeyProviderSummit.key() xor 0xffffa952.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(
                                step.toValue(ch) -
                                    (CipherTable.keys[n % CipherTable.keys.size] xor (n * key2 + key1))
                            )
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // dateSeparator adds 2 × key + n to each character instead of subtracting a
                    // mask.
                    val dateSeparator = run {
                        val key = (KeyProviderMeadow.key() xor 0x4e24).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(key + key + n + step.toValue(ch))
                            n++
                        }
                        String(codes, 0, n)
                    }

                    // The written text is the count text, countSeparator, the current
                    // tvLastBackupLabel text, dateSeparator, and then the date, or nothing when no
                    // date is known.
                    tvLastBackup.showMessage(
                        availableText + countSeparator +
                                lastBackupLabel + dateSeparator + (backupTimeText ?: ""),
                        null,
                        6
                    )
                }
                return
            }

            3 -> {
                // The checks run in the order G, k, F, so a session for which ea_2.G holds takes
                // the first branch even if ea_2.k also holds. The start branch runs only when G, k
                // and F are all false, and the last branch only when G and k are false and F is
                // true.
                val session = session!!
                val binding = binding as FragmentHomeBinding
                val startExtendButton = binding.widgetLayout.btnStartExtend

                if (ea_2.G(session)) {
                    // Hide button for free session
                    ea_2.z(startExtendButton)
                } else if (ea_2.k(session)) {
                    // Show active button for session extension
                    startExtendButton.isEnabled = true
                    // The extend branch sets isEnabled back to true, because the start branch may
                    // have left this same button disabled on an earlier refresh.
                    startExtendButton.text = fragment.getString(R.string.extend_session)
                    ea_2.T(startExtendButton)
                } else if (!ea_2.F(session)) {
                    // Show start button, disabled when no sessions are left
                    startExtendButton.isEnabled = session.availableSessionCount > 0
                    startExtendButton.text = fragment.getString(R.string.start_session)
                    ea_2.T(startExtendButton)
                } else {
                    // Hide button for active session that can't be extended
                    ea_2.z(startExtendButton)
                }
                return
            }

            4 -> {
                val session = session!!
                val binding = binding as FragmentHomeBinding
                val widgetLayout = binding.widgetLayout
                // Only a session for which ea_2.F holds gets the details. Otherwise
                // llActiveSession gets ea_2.z and nothing else is written.
                val isActiveSession = ea_2.F(session)

                if (isActiveSession) {
                    ea_2.T(widgetLayout.llActiveSession)

                    // One day in milliseconds
                    widgetLayout.progressBar.setMax(86400000)

                    fragment.getTimerViewModel()
                    // LambdaDispatcher id 6 with this session is requested only when the request
                    // type, read statically from BackupTimerViewModel, is StartSession.
                    if (BackupTimerViewModel.getTelviLiaRequestType() == TelviLiaRequestType.StartSession) {
                        fragment.updateUI(LambdaDispatcher(6, session))
                    }

                    // Set session end time
                    val endText = fragment.getString(R.string.text_label_ends) + labelSeparator
                    var formattedEndTime = ""
                    // sessionEndTimestamp is passed to Date(long), so it is read as milliseconds
                    // since the epoch. When activeSessionInfo or the timestamp is null,
                    // formattedEndTime stays empty.
                    val timestamp = session.activeSessionInfo?.sessionEndTimestamp
                    if (timestamp != null) {
                        val endTimePattern = run {
                            val key1 = (KeyProviderStone.key() xor 0x456).toShort().toInt()
                            val key2 = (KeyProviderStone.key() xor 0x33ca).toShort().toInt()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var n = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val step = CodecStep.of(ch)
                                codes[n] = step.fromValue(key1 + n + step.toValue(ch) - key2)
                                n++
                            }
                            String(codes, 0, n)
                        }
                        // A new SimpleDateFormat is built on each call and fixed to Locale.US, so
                        // text fields in endTimePattern come out in English whatever the device
                        // locale.
                        val dateFormat = SimpleDateFormat(endTimePattern, Locale.US)
                        val bootUp = DashboardCommonUtils.getBootUp(SessionManager.current)
                        val timeZone = bootUp?.timeZoneMap ?: TimeZoneMap.EST
                        // The zone is the boot-up zone or EST. An id that TimeZone.getTimeZone
                        // does not recognise yields GMT rather than an error.
                        dateFormat.timeZone = TimeZone.getTimeZone(timeZone.zoneId)
                        formattedEndTime = dateFormat.format(Date(timestamp)).toString()
                    }

                    val firstReplacement = run {
                        val key = (KeyProviderRiver.key() xor 0xffffec19.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(
                                step.toValue(ch) - (CipherTable.keys[n % CipherTable.keys.size] xor (key + n))
                            )
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // Two String.replace passes run in sequence. Every match of the
                    // SingleKeyDecoder target becomes firstReplacement, then every match of
                    // secondTarget in that result becomes secondReplacement, so text inserted by
                    // the first pass can be matched by the second.
                    val replacedEndTime = formattedEndTime.replace(
                        SingleKeyDecoder.decode("", (KeyProviderSummit.key() xor 0xffffbd9c.toInt()).toShort()),
                        firstReplacement
                    )
                    val secondTarget = run {
                        val key1 = (KeyProviderMeadow.key() xor 0x63d1).toShort().toInt()
                        val key2 = (KeyProviderMeadow.key() xor 0x3416).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(step.toValue(ch) - (key1 + n) - key2)
                            n++
                        }
                        String(codes, 0, n)
                    }
                    val secondReplacement = run {
                        // secondReplacement adds ((n * key2) xor key1) to each character, so the
                        // added offset changes with position through both the product and the XOR.
                        val key1 = (KeyProviderRiver.key() xor 0xffffcf18.toInt()).toShort().toInt()
                        val key2 = (KeyProviderRiver.key() xor 0xffff9b0a.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(((n * key2) xor key1) + step.toValue(ch))
                            n++
                        }
                        String(codes, 0, n)
                    }

                    val updatedEndText = endText + replacedEndTime.replace(secondTarget, secondReplacement)
                    widgetLayout.tvEnds.text = updatedEndText

                    return
                }

                ea_2.z(widgetLayout.llActiveSession)
                return
            }

            5 -> {
                val binding = binding as FragmentHomeBinding
                val session = session!!
                // The G check comes first, so a session for which both G and F hold gets the
                // free-session label. Only the inactive case uses the black tint; the other two
                // use green.
                if (ea_2.G(session)) {
                    binding.widgetLayout.tvSessionActive.text = fragment.getString(R.string.free_session_active_label)
                    binding.widgetLayout.tvSessionActive.backgroundTintList =
                        ColorHolder.hexToColor(R.color.green, fragment.requireContext())
                } else if (ea_2.F(session)) {
                    binding.widgetLayout.tvSessionActive.text = fragment.getString(R.string.active)
                    binding.widgetLayout.tvSessionActive.backgroundTintList =
                        ColorHolder.hexToColor(R.color.green, fragment.requireContext())
                } else {
                    binding.widgetLayout.tvSessionActive.text = fragment.getString(R.string.inactive)
                    binding.widgetLayout.tvSessionActive.backgroundTintList =
                        ColorHolder.hexToColor(R.color.black, fragment.requireContext())
                }
                return
            }

            else -> {
                // This branch is reached for id 6 from case 0 and for any id not listed above,
                // such as 7 or -1, and every one of them needs a non-null session.
                val session = session!!
                val binding = binding as FragmentHomeBinding

                // Set available count
                val widgetLayout = binding.widgetLayout
                val availableCount = session.availableSessionCount

                // A positive count gives tvFreeSessionCount ea_2.T and the count formatted through
                // LoggerFactory.format with countFormat. Here getQuantityString receives no format
                // arguments, unlike in case 2. A count of 0 or less instead requests
                // HomeScreenUpdater id 0 and leaves these two views untouched.
                if (availableCount > 0) {
                    ea_2.T(widgetLayout.tvFreeSessionCount)
                    widgetLayout.tvFreeSessionCount.text = LoggerFactory.format(
                        arrayOf<Any?>(),
                        0,
                        availableCount.toString(),
                        countFormat
                    )
                    widgetLayout.tvNumberOfSession.text = fragment.resources.getQuantityString(
                        R.plurals.session_count,
                        availableCount
                    )
                } else {
                    fragment.updateUI(HomeScreenUpdater(fragment, 0))
                }

                // Set last backup time
                val tvLastBackupTime = widgetLayout.tvLastBackupTime
                val context = fragment.requireContext()
                val cachedDevice = CommonUtils.getCachedDevice()
                val deviceLastBackupDate = cachedDevice?.lastBackupDate

                val formattedTime = if (cachedDevice != null && deviceLastBackupDate != null) {
                    // daysCount cuts the Long from DateTimeUtils.daysSince to Int and selects the
                    // days_count plural. The date uses the zone from DateTimeUtils.getTimeZone
                    // rather than the boot-up lookup used in cases 2 and 4.
                    val daysCount = DateTimeUtils.daysSince(deviceLastBackupDate).toInt()
                    val timeZone = DateTimeUtils.getTimeZone().zoneId
                    val days = LocalDateTime.parse(deviceLastBackupDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        .atZone(ZoneId.of(timeZone))
                        .toLocalDate()
                        .format(DateTimeFormatter.ofPattern(datePattern))

                    // Resources are looked up reflectively on the context
                    val contextClassName = run {
                        val key1 = (KeyProviderHarbor.key() xor 0x4b91).toShort().toInt()
                        val key2 = (KeyProviderHarbor.key() xor 0x3fce).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(
                                step.toValue(ch) -
                                    (CipherTable.keys[n % CipherTable.keys.size] xor (n * key2 + key1))
                            )
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // The class named by the built string is loaded with Class.forName, which
                    // throws ClassNotFoundException if it is unknown. A public no-argument method,
                    // whose name is also built, is looked up with getMethod, which throws
                    // NoSuchMethodException if it is absent. The method is then invoked on the
                    // fragment's context and its result is cast to Resources.
                    val contextClass = Class.forName(contextClassName)
                    val resourcesGetter = contextClass.getMethod(
                        TableDecoder.decode("", (KeyProviderHarbor.key() xor 0x4de7).toShort())
                    )
                    val resources = try {
                        resourcesGetter.isAccessible = true
                        resourcesGetter.invoke(context)
                    } catch (e: InvocationTargetException) {
                        // The InvocationTargetException is unwrapped so that the exception raised
                        // inside the called method propagates itself; a null cause would raise
                        // NullPointerException from !! instead.
                        throw e.cause!!
                    }
                    val daysString = (resources as Resources).getQuantityString(
                        R.plurals.days_count,
                        daysCount,
                        daysCount
                    )

                    val daysSeparator = run {
                        val key = (KeyProviderLantern.key() xor 0x15be).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(step.toValue(ch) - (key + key + n))
                            n++
                        }
                        String(codes, 0, n)
                    }
                    val daysSuffix = run {
                        val key1 = (KeyProviderCedar.key() xor 0x2e4e).toShort().toInt()
                        val key2 = (KeyProviderCedar.key() xor 0x7288).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var n = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[n] = step.fromValue(
                                (CipherTable.keys[n % CipherTable.keys.size] xor (key1 + key1 + n * key2)) +
                                    step.toValue(ch)
                            )
                            n++
                        }
                        String(codes, 0, n)
                    }
                    // The age text is the formatted date, daysSeparator, the days_count plural for
                    // daysCount, then daysSuffix.
                    days + daysSeparator + daysString + daysSuffix
                } else {
                    null
                }

                // labelSeparator is written even when no date is known, in which case it is the
                // only text shown.
                tvLastBackupTime.text = labelSeparator + (formattedTime ?: "")

                // Session bars are shown only while no session is active
                val sessionBars = widgetLayout.clBaseLayout
                // When ea_2.F holds, the bars container gets ea_2.z and the method returns before
                // any bar is changed.
                if (ea_2.F(session)) {
                    ea_2.z(sessionBars)
                    return
                }

                ea_2.T(sessionBars)

                // One bar per available session
                val bars = arrayOf(
                    widgetLayout.pbSessionOne,
                    widgetLayout.pbSessionTwo,
                    widgetLayout.pbSessionThree,
                    widgetLayout.pbSessionFour,
                    widgetLayout.pbSessionFive,
                    widgetLayout.pbSessionSix,
                    widgetLayout.pbSessionSeven
                )
                // Bars whose index is below availableCount get progress 100 and a black tint, and
                // the rest get 0 and cool_gray_3. For example, a count of 3 fills bars one to
                // three and greys four to seven, a count of 7 or more fills all seven, and 0 or
                // less fills none.
                for ((index, bar) in bars.withIndex()) {
                    if (index < availableCount) {
                        bar.progress = 100
                        bar.progressTintList = ColorHolder.hexToColor(R.color.black, fragment.requireContext())
                    } else {
                        bar.progress = 0
                        bar.progressTintList = ColorHolder.hexToColor(R.color.cool_gray_3, fragment.requireContext())
                    }
                }

                return
            }
        }
    }
}
