/*
 * Validates analytics events against per-event rules, wraps each one in a JSON payload, stores it
 * as a row in a local table, and gates uploads of the stored rows. initialize must run first. It
 * fetches remote configuration, loads the rules through the first located BiConfig and sets a
 * session id, then moves initStatus to INITIALIZED or FAILED. enqueueEvent reads that same first
 * config for its required, optional and header maps, so it depends on loadConfig having filled
 * them. uploadBiEvents hands off to its suspend overload only when initialization succeeded and
 * the account value is non-blank.
 */
package app.analytics2

import app.analytics4.BiEventSender
import app.analytics4.BiEventUploader
import app.cache.ModuleFactories
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import bistore.BiEventStore
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import kotlinx.coroutines.SupervisorJob
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.logger.bi.BIEventInitStatus
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.EventElement
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequestType
import coroutine.ActiveCheck
import app.database2.CommonListProvider
import app.database2.TimestampDataBinder
import errors.BiException
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonObject as BridgeParams
import app.json.JsonCodec
import kotlinx.serialization.json.JsonElement as JsonElement2
import json.asObject
import json.jsonNumber
import json.jsonString
import kotlin.random.Random
import app.session2.SessionManager
import statemap.EventQueue2
import app.dashboard.util.CommonUtils
import kotlinx.coroutines.runBlocking

class BiEventServiceImpl(biEventService: BiEventUploader) : BiEventService {
    /**
     * Holds the constructor's uploader under the BiEventSender type. initialize casts it back to
     * BiEventUploader, and that cast holds because this val is always the constructor argument.
     */
    val biEventService: BiEventSender = biEventService
    val logger = CommonUtils.createRequest("BIEvents", "name", "BIEvents")
    /**
     * Only the first entry is ever read, as the session id stamped on each enqueued event; an
     * empty list gives an empty session id.
     */
    val sessionIds = java.util.concurrent.CopyOnWriteArrayList<String>()
    val initStatus = MutableStateFlow(BIEventInitStatus.NOT_INITIALIZED)
    val scope = ActiveCheck.createScope(SupervisorJob() + Dispatchers.Default)
    val uploadDependency = lazy { ModuleFactories(26).invoke() }
    val batchDependency = lazy { ModuleFactories(27).invoke() }
    val mutex = Mutex()
    /**
     * Last row id handed out by enqueueEvent. It is updated atomically, so ids from concurrent
     * callers on this instance stay strictly increasing.
     */
    private val lastRowId = java.util.concurrent.atomic.AtomicLong(0L)
    // Events logged before initialize finished, uploaded in arrival order once it has.
    val pendingEvents = ArrayList<Event>()


    override suspend fun initialize() {
        // A call made while another is still initializing returns at once. A call in any other
        // state, including INITIALIZED or FAILED, runs the whole sequence again.
        if (initStatus.value == BIEventInitStatus.INITIALIZING) {
            return
        }
        try {
            // The state is set before the remote fetch so that concurrent callers hit the guard
            // above. A failed fetch ends in FAILED without loading the config.
            initStatus.value = BIEventInitStatus.INITIALIZING
            (biEventService as BiEventUploader).fetchDenaConfig()
        } catch (e: Exception) {
            logger.error((e.message ?: ""))
            initStatus.value = (BIEventInitStatus.FAILED)
            return
        }
        try {
            // first() throws on an empty locator list; like a loadConfig failure, that is caught
            // here and ends in FAILED.
            val biConfig = BiConfigLocator.instances.value.first()
            biConfig.loadConfig()
            // A session id is created only when none is present, so re-initializing keeps the
            // existing one.
            if (sessionIds.firstOrNull().isNullOrBlank()) {
                sessionIds.add(UUID.randomUUID().toString())
            }
            initStatus.value = (BIEventInitStatus.INITIALIZED)
        } catch (e: Exception) {
            logger.error((e.message ?: ""))
            initStatus.value = (BIEventInitStatus.FAILED)
            return
        }
    }

    fun enqueueEvent(event: Event) {
        // This first() runs outside any try, so an empty locator list throws straight to the
        // caller.
        val biConfig = BiConfigLocator.instances.value.first()
        val session = sessionIds.firstOrNull() ?: ""

        // Rebuilds the event with the current session id in place of whatever the caller passed.
        val event = Event(event.eventName, event.eventData, event.error, session, event.timeStamp)
        // The first located config must be a BiEventValidator, or this cast throws
        // ClassCastException before validation starts.
        val bi = biConfig as BiEventValidator
        try {
            // An event name missing from the required map is rejected. Every failure in this
            // block, including this one, is rewrapped below as code 2 with the event name in the
            // message.
            val require = bi.requiredProperties.value.get(event.eventName)
                ?: throw BiException("No Event Matched -> ${event.eventName}", 2)
            val requireJson = require.asObject()
            val actualNode = JsonCodec.parser.parse(event.eventData)
            val actualJson = actualNode.asObject()


            // Example: for required {"a":"s","b":"n"} and data {"a":"x","c":1}, the key counts are
            // equal, so this check passes. containsAll then fails on "b". Extra keys such as "c"
            // are allowed.
            if (actualJson.keys.size < requireJson.keys.size) {
                throw BiException("Missing Required properties", 3)
            }
            if (!actualJson.keys.containsAll(requireJson.keys)) {
                throw BiException("Missing Required properties", 3)
            }
            // Only keys that are also required get a type check here.
            actualJson.keys.forEach { k ->
                val property = requireJson.get(k)
                if (property != null) {
                    BiEventValidator.validatePropertyType(
                        k,
                        require = property,
                        actualJson.get(k)
                    )
                }
            }
            val test1_json = bi.optionalProperties.value.get(event.eventName)
            val optionalJson: JsonObject? = (test1_json)?.asObject()

            if (optionalJson != null) {
                // Optional keys get a type check only when the event supplies them.
                optionalJson.keys.forEach { k ->
                    val given = actualJson.get(k)
                    if (given != null) {
                        BiEventValidator.validatePropertyType(
                            k, require = optionalJson.get(k)!!, given
                        )
                    }
                }
            }
        } catch (e: Exception) {
            throw BiException(
                "Event Name: ${event.eventName}, Error:${e.message}",
                2
            )
        }

        val dtl = JsonCodec.parser.parse(event.eventData).asObject()

        val baseMap = LinkedHashMap<String, JsonElement2>()
        // The payload starts with the name, namespace and version header. The non-null assertion
        // holds for any event that passed validation, because loadConfig writes this entry in the
        // same step as that event's required entry.
        baseMap.putAll(bi.networkEventDetails.value.get(event.eventName)!!.asObject().toMutableMap())

        val accountProvider = SessionManager.getAccount()
        // Works on a copy, so the per-event fields added below leave the shared common map
        // unchanged.
        val commonMap = bi.commonProperties.value.toMutableMap()
        commonMap["deviceTimestamp"] = jsonNumber(event.timeStamp)
        commonMap["sessionId"] = jsonString(event.session)
        val error = event.error
        if (error != null && error.isNotBlank()) {
            commonMap["error"] = jsonString(error)
        }
        commonMap["deviceIdHash"] = jsonString(db_2.b(accountProvider))
        val accountId = db_2.a(accountProvider)
        if (accountId != null && accountId.isNotBlank()) {
            commonMap["accountIdHash"] = jsonString(accountId)
        }

        // Resulting shape: {name, namespace, version, common:{...}, detail:{event data}}.
        baseMap["common"] = JsonObject(commonMap)
        baseMap["detail"] = dtl

        val proto = JsonObject(baseMap)
        val element = EventElement(proto)
        val eventPayload = element.toString()

        // Any failure while storing the row is caught by runCatching and discarded. enqueueEvent
        // therefore does not throw for storage errors, and the debug log below still runs.
        runCatching {
            // Row id: current time plus a small random offset, kept above the previous row id
            val offset = IntRange(10, 99).random(Random.Default)
            val now = BiEventStore.clock.value.let { System.currentTimeMillis() }
            // Example: prev 1000050, now 1000000, offset 20 gives 1000020, which is below prev +
            // 1, so the id becomes 1000051.
            val id = lastRowId.updateAndGet { prev -> maxOf(now + offset, prev + 1) }
            val queries = BiEventStore.queries
            // The statement replaces any row that already holds this id.
            queries.driver.execute(
                672624351,
                "INSERT OR REPLACE INTO BI(id, event) VALUES(? , ?)",
                TimestampDataBinder(id, eventPayload, 0)
            )
            queries.notifyQueries(CommonListProvider(queries, 5))
        }


        logger.debug(element.data.toString())
    }

    fun uploadBiEvents(type: CandorBatchRequestType) {
        // An incomplete boot is only logged; the checks below decide whether the upload runs.
        if (!BootInitializer.isCompleted()) {
            logger.error("uploadBIEvent exception: Common module is not INITIALIZED")
        }


        if (initStatus.value != BIEventInitStatus.INITIALIZED) {
            logger.error("uploadBIEvent exception: BIEvent is not INITIALIZED")
        } else if (db_2.a(SessionManager.getAccount()).isNullOrBlank()) {
            logger.error("uploadBIEvent exception: account id is empty.")
        } else {
            try {
                // runBlocking blocks the calling thread until the suspend overload finishes. Its
                // exceptions are logged with the stack trace and are not passed to the caller.
                runBlocking {
                    uploadBiEvents(null, type)
                }
            } catch (e: Exception) {
                logger.error("uploadBIEvent exception: ${e.stackTraceToString()}")
            }
        }
    }
}
