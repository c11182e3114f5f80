/*
 * Registers this device for push notifications and builds the topic names it listens on, using
 * remote config and the boot-up device list. A CAMELRegistered flag in secure storage links
 * register and unregister: register returns early once the flag is set, and unregister does
 * nothing unless it is set. registerWithLock runs register under a mutex, but register itself
 * takes no lock. decrypt turns Base64 payloads back into text with AES in CBC mode, using an IV
 * that the caller passes in.
 */
package app.switchmap

import android.util.Base64
import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.cache.SecretService
import app.camel.CamelNotificationClient
import app.config.ServiceProvider
import app.logging.Logger2
import app.session2.SessionManager
import app.storage.SecureStorage
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.nio.charset.Charset
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CamelNotificationManager : CamelNotificationApi {
	private val logger = Logger2("NotificationManager")

	private val camelApi = CamelNotificationClient(SessionManager.getInstance() as app.session2.SessionManagerImpl, APIServiceImpl(ClientHolder.plainClient))
	private val prefs by lazy {
		SecureStorage(app.context.ContextProvider.context)
	}
	private val mutex = Mutex()

	/**
	 * Yields null for a missing or empty value under notifications, so callers skip that topic.
	 */
	private fun getNotificationConfig(key: String): String? {
		return ServiceProvider.instance.getString(listOf("notifications", key)).takeIf { it != null && it.isNotEmpty() }
	}

	/**
	 * Gives false when there is no response at all, or when StatusCode is anything but 0.
	 */
	override suspend fun sendAck(notificationId: Int, token: String): Boolean {
		return camelApi.acknowledgeNotification(notificationId, token)?.StatusCode == 0
	}

	/**
	 * Both arguments must be Base64. An IV of the wrong length, or bad padding in the data, throws
	 * from the cipher instead of returning.
	 */
	override fun decrypt(secretIV: String, data: String): String {
		val iv = IvParameterSpec(Base64.decode(secretIV, Base64.DEFAULT))
		// The AES key is kept encoded and is decoded at runtime
		val keySpec = SecretKeySpec(Base64.decode(SecretService.getDecryptedString("juJEz8QGrRQb0xaYNJQb8i+WAisK9vbCizYSHxBlCSXvefSTWm5hulBRO9K=GXUp9qRb2GcnPjoDJxiqFp=="), Base64.DEFAULT), "AES")
		val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
		cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
		val original = cipher.doFinal(Base64.decode(data.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT))
		return String(original)
	}

	override fun getTopics(): List<String> {
		val topics = mutableListOf<String>()
		// Unless the outage flag is exactly true, the result is an empty list. Topics can repeat:
		// two wireless devices add the fwa topic twice.
		if (ServiceProvider.instance.getBoolean(listOf("feature_controls", "outage_notification_enabled")) == true) {
			getNotificationConfig("camel_topic_all")?.let { topics.add(it) }
			SessionManager.getInstance().getBootUp()?.devices?.forEach { dev ->
				when (LineOfBusiness.fromValue(dev.lob)) {
					LineOfBusiness.WIRELESS -> {
						getNotificationConfig("camel_topic_fwa")?.let { topics.add(it) }
					}
					LineOfBusiness.WIRELINE -> {
						getNotificationConfig("camel_topic_fios")?.let { topics.add(it) }
					}
					else -> {
						logger.error("Invalid LOB " + dev.lob)
					}
				}
				// Only wireline and wireless devices with a non-empty zip code get a location
				// topic. The {{lob}} and {{zipcode}} placeholders are filled from that device.
				if((LineOfBusiness.fromValue(dev.lob) == LineOfBusiness.WIRELINE)||( LineOfBusiness.fromValue(dev.lob) == LineOfBusiness.WIRELESS)) {
					if(dev.zipCode != null && dev.zipCode.isNotEmpty()) {
						getNotificationConfig("camel_topic_location")?.let { loc ->
							topics.add(loc.replace("{{lob}}", dev.lob.toString()).replace("{{zipcode}}", dev.zipCode.toString()))
						}
					}
				}
			}
		}
		return topics.toList()
	}

	override suspend fun register(ignoreStatus: Boolean): Boolean {
		// Clearing the flag first forces a fresh registration, even if one already succeeded.
		if (ignoreStatus) {
			prefs.putBoolean("CAMELRegistered", false)
		}
		var registered: Boolean = prefs.getBoolean("CAMELRegistered") ?: false

		if (true == registered) {
			return true
		} else {
			// Takes the last matching device. With no boot-up data or no match, it returns false
			// and leaves the flag unchanged.
			val lastDeviceInfo = SessionManager.getInstance().getBootUp()?.devices?.findLast {
				LineOfBusiness.fromValue(it.lob) == LineOfBusiness.WIRELINE || LineOfBusiness.fromValue(it.lob) == LineOfBusiness.WIRELESS
			} ?: return false
			val model = lastDeviceInfo.modelName
			logger.info("Got device LOB ${lastDeviceInfo.lob} for model $model sno ${lastDeviceInfo.serialNumber}")
			// A missing push token is sent as an empty string; registration is not skipped.
			val fbToken = storage.CacheQueries.getPersistent("FBToken")?.value ?: ""
			val resp = camelApi.registerDevice(lastDeviceInfo, fbToken)

			// The flag is set only on status 0. Any other result returns false, so the next call
			// tries again.
			if(resp?.statusCode == 0) {
				registered = true
				prefs.putBoolean("CAMELRegistered", true)
			}
		}
		return registered
	}

	/**
	 * A second caller waits here and then sees the flag already set, so it does not register
	 * again.
	 */
	override suspend fun registerWithLock() = mutex.withLock {
			register(false)
	}

	override suspend fun unregister(): Boolean {
		val camelRegistered: Boolean? = prefs.getBoolean("CAMELRegistered")
		if (camelRegistered != true) {
			println("Ignoring CAMEL push notifications unRegister as CAMELRegistered is not set to true")
			return false
		}
		// A null response or a non-zero status keeps the flag set, so a later call can retry.
		val unregistered = camelApi.deregister()?.statusCode == 0
		if (unregistered) {
			prefs.putBoolean("CAMELRegistered", false)
		}
		return unregistered
	}
}
