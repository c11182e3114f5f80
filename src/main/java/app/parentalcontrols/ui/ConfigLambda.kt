/*
 * Dispatches on caseIndex so that one function class serves many separate callbacks: view binding
 * for two fragment layouts, configuration blocks for an HTTP client and its plugins, JSON format
 * flags, a serial descriptor builder, per-request header setup and single-column cursor reads.
 * Each case casts its single argument to the type it expects, so any other type throws
 * ClassCastException. Several cases build more ConfigLambda instances with other indices and hand
 * them on: case 2 leads to cases 3 and 4, case 4 to 14, case 6 to 13, case 9 to 15 and case 11 to
 * 12. Configuration cases return Unit, while binding and cursor cases return a value.
 */
package app.parentalcontrols.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType

import app.binding.FragmentPauseInternetBinding
import app.binding.TalreNixBinding
import app.cache.CryptoConfig
import app.cache.FileCacheStorage
import app.cache.TokenLoader
import app.cache.HydraAuthProvider
import kotlinx.serialization.json.JsonBuilder as JsonConfig
import app.headers.HeaderInjector
import io.ktor.client.plugins.cache.HttpCache.Config as CachePair
import app.http.logging.LoggingConfig
import httpclient.HttpClientConfig
import serialization.JsonSerializer2 as JsonSerializerRef
import io.ktor.http.HeadersBuilder as RequestHeaders
import engine.ConnectionConfig as EngineConfig
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.serial.StringSerializer as TextBodySerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as TokenSchema
import app.db2.SqlCursor as QueryCursor
import events.AntennaListener as AndroidQueryCursor
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import serializer.EntryPointResolver
import conversion.JsonConverters as JsonContentRegistration
import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration
import plugins.HttpTimeoutFeature
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.plugins.auth.h_2
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import io.ktor.http.contentType

/**
 * caseIndex selects the branch of invoke; any index outside 0 to 28 falls into the else branch,
 * which does the same steps as case 26.
 */
class ConfigLambda(val caseIndex: Int): Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
          // Inflates with no parent and without attaching, so the binding's root is the layout's
          // own top view, which is cast to ConstraintLayout.
          val inflater = p1 as LayoutInflater
          val view = inflater.inflate(R.layout.fragment_pause_internet, null, false)
          // Id of the view checked last, reported when it is missing
          var missingId = R.id.learnMoreTextView
          val learnMoreTextView = ViewBindings.findChildViewById(view, R.id.learnMoreTextView) as TextView?
          if (learnMoreTextView != null) {
              missingId = R.id.pause_constrain
              // pause_constrain and time_constrain only have to exist; they are not passed to the
              // binding.
              if ((ViewBindings.findChildViewById(view, R.id.pause_constrain) as ConstraintLayout?) != null) {
                  missingId = R.id.pauseInternet
                  val pauseInternet = ViewBindings.findChildViewById(view, R.id.pauseInternet) as PrimaryButton?
                  if (pauseInternet != null) {
                      missingId = R.id.pauseInternetCancel_btn
                      val pauseInternetCancelBtn = ViewBindings.findChildViewById(view, R.id.pauseInternetCancel_btn) as TextView?
                      if (pauseInternetCancelBtn != null) {
                          missingId = R.id.pause_internet_heading
                          val pauseInternetHeading = ViewBindings.findChildViewById(view, R.id.pause_internet_heading) as TextView?
                          if (pauseInternetHeading != null) {
                              missingId = R.id.pauseTypeRadioGroup
                              val pauseTypeRadioGroup = ViewBindings.findChildViewById(view, R.id.pauseTypeRadioGroup) as RadioGroup?
                              if (pauseTypeRadioGroup != null) {
                                  missingId = R.id.start_time_outer_container
                                  val startTimeOuterContainer = ViewBindings.findChildViewById(view, R.id.start_time_outer_container) as ShapeableImageView?
                                  if (startTimeOuterContainer != null) {
                                      missingId = R.id.start_time_text_view
                                      val startTimeTextView = ViewBindings.findChildViewById(view, R.id.start_time_text_view) as TextView?
                                      if (startTimeTextView != null) {
                                          missingId = R.id.time_constrain
                                          if ((ViewBindings.findChildViewById(view, R.id.time_constrain) as ConstraintLayout?) != null) {
                                              missingId = R.id.timeIncrease
                                              val timeIncrease = ViewBindings.findChildViewById(view, R.id.timeIncrease) as SecondaryButton?
                                              if (timeIncrease != null) {
                                                  missingId = R.id.untilScheduledTime
                                                  val untilScheduledTime = ViewBindings.findChildViewById(view, R.id.untilScheduledTime) as AppCompatRadioButton?
                                                  if (untilScheduledTime != null) {
                                                      missingId = R.id.until_tv
                                                      val untilTv = ViewBindings.findChildViewById(view, R.id.until_tv) as TextView?
                                                      if (untilTv != null) {
                                                          missingId = R.id.untilUnpause
                                                          val untilUnpause = ViewBindings.findChildViewById(view, R.id.untilUnpause) as AppCompatRadioButton?
                                                          if (untilUnpause != null) {
                                                              // Reached only when every lookup succeeded; the
                                                              // arguments follow the order of the
                                                              // FragmentPauseInternetBinding constructor
                                                              // parameters.
                                                              return FragmentPauseInternetBinding(view as ConstraintLayout, learnMoreTextView,
                                                                  pauseInternet, pauseInternetCancelBtn, pauseInternetHeading, pauseTypeRadioGroup,
                                                                  startTimeOuterContainer, startTimeTextView, timeIncrease, untilScheduledTime,
                                                                  untilTv, untilUnpause)
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
          }
          // Example: if pauseInternet is absent, missingId was set to R.id.pauseInternet just
          // before its lookup, so the message carries that resource name.
          val resourceName = view.resources.getResourceName(missingId)
          throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      1 -> {
          val inflater = p1 as LayoutInflater
          // Follows the same lookup chain as case 0 for another layout and yields a
          // TalreNixBinding.
          val view = inflater.inflate(R.layout.fragment_digital_well_being, null, false)
          // Id of the view checked last, reported when it is missing
          var missingId = R.id.date_time_toggle_cotainer
          val dateTimeToggleCotainer = ViewBindings.findChildViewById(view, R.id.date_time_toggle_cotainer) as MaterialCardView?
          if (dateTimeToggleCotainer != null) {
              missingId = R.id.subHeaderTitle
              // subHeaderTitle and viewBorder are required to exist but are not kept in the
              // binding.
              if ((ViewBindings.findChildViewById(view, R.id.subHeaderTitle) as TextView?) != null) {
                  missingId = R.id.tabLayout
                  val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
                  if (tabLayout != null) {
                      missingId = R.id.time_or_data_icon_image_view
                      val timeOrDataIconImageView = ViewBindings.findChildViewById(view, R.id.time_or_data_icon_image_view) as ImageView?
                      if (timeOrDataIconImageView != null) {
                          missingId = R.id.time_or_data_icon_text_view
                          val timeOrDataIconTextView = ViewBindings.findChildViewById(view, R.id.time_or_data_icon_text_view) as TextView?
                          if (timeOrDataIconTextView != null) {
                              missingId = R.id.viewBorder
                              if (ViewBindings.findChildViewById<View>(view, R.id.viewBorder) != null) {
                                  missingId = R.id.viewPager
                                  val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                                  if (viewPager != null) {
                                      return TalreNixBinding(view as ConstraintLayout, dateTimeToggleCotainer, tabLayout,
                                          timeOrDataIconImageView, timeOrDataIconTextView, viewPager)
                                  }
                              }
                          }
                      }
                  }
              }
          }
          val resourceName = view.resources.getResourceName(missingId)
          throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      2 -> {
          val clientConfig = p1 as HttpClientConfig
          // Installs the timeout plugin with a 5000 request timeout (case 3) and content
          // negotiation with the JSON flags of case 14.
          clientConfig.install(HttpTimeoutFeature.KEY) { ConfigLambda(3)(this) }
          clientConfig.install(ContentNegotiation) { ConfigLambda(4)(this) }
          Unit
      }
      3 -> {
          val timeoutConfig = p1 as HttpTimeoutCapabilityConfiguration
          // Only the request timeout is set here; connect and socket timeouts are left untouched
          // by this block.
          timeoutConfig.requestTimeoutMillis = 5000L
          Unit
      }
      4 -> {
          val negotiationConfig = p1 as ContentNegotiation.Config
          // Registers JSON with the flags of case 14; case 6 does the same with case 13, whose
          // flags are the same four.
          JsonContentRegistration.register(negotiationConfig, EntryPointResolver.create(ConfigLambda(14)))
          Unit
      }
      5 -> {
          val loggingConfig = p1 as LoggingConfig
          // Both the log level from CryptoConfig and a logger created from the HTTP module logger
          // type are set when the plugin is configured.
          val logger = CryptoConfig.httpLogLevel()
          loggingConfig.level = logger
          val prefix = ModuleLoggerType.HTTP
          loggingConfig.logger = prefix.createLogger()
          Unit
      }
      6 -> {
          val negotiationConfig = p1 as ContentNegotiation.Config
          JsonContentRegistration.register(negotiationConfig, EntryPointResolver.create(ConfigLambda(13)))
          Unit
      }
      7 -> {
          val timeoutConfig = p1 as HttpTimeoutCapabilityConfiguration
          // Uses 40000 ms for connect, request and socket timeouts alike, eight times the 5000 ms
          // request timeout of case 3.
          timeoutConfig.connectTimeoutMillis = 40000L
          timeoutConfig.requestTimeoutMillis = 40000L
          timeoutConfig.socketTimeoutMillis = 40000L
          Unit
      }
      8 -> {
          val cachePair = p1 as CachePair
          // A new FileCacheStorage is created each time this block runs and is set as the private
          // cache storage.
          val cacheStorage = FileCacheStorage()
          cachePair.privateStorage(cacheStorage)
          Unit
      }
      9 -> {
          val requestBuilder = p1 as DefaultRequestBuilder
          // Case 15 is the function passed here, and it only casts its argument to RequestHeaders.
          j9_2.t(requestBuilder, ConfigLambda(15))
          val jsonType = JsonSerializerRef.json
          val prefix = jsonType.toString()
          val headers = requestBuilder.headers
          // Content-Type and Accept both receive the string form of JsonSerializerRef.json; append
          // adds a value next to any already present and does not replace it.
          headers.append("Content-Type", prefix)
          headers.append("Accept", jsonType.toString())
          Unit
      }
      10 -> {
          val authConfig = p1 as h_2
          // A new TokenLoader and HydraAuthProvider are built on every run of this block and added
          // to authConfig.a.
          val tokenLoader = TokenLoader(2, null)
          authConfig.a.add(HydraAuthProvider(tokenLoader))
          Unit
      }
      11 -> {
          val engineConfig = p1 as EngineConfig
          val function = ConfigLambda(12)
          // connectionSetup receives case 12, which sets a TLS socket factory on the
          // HttpsURLConnection it is given.
          engineConfig.connectionSetup = function
          Unit
      }
      12 -> {
          val conn = p1 as HttpsURLConnection
          var tlsSslSocketFactory: SSLSocketFactory? = null
          try {
              // Key managers come from an empty default-type keystore loaded with a null stream
              // and null password, so they hold no client key entries.
              val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
              val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
              keyStore.load(null as InputStream?, null as CharArray?)
              keyManagerFactory.init(keyStore, null as CharArray?)
              // Trust managers are built from whatever keystore CryptoConfig.loadTrustStore
              // returns.
              val clientKeystore = CryptoConfig.loadTrustStore()
              val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
              trustManagerFactory.init(clientKeystore)
              // The context asks for the TLSv1.2 protocol, and a null SecureRandom makes the
              // provider use its default randomness source.
              val sslContext = SSLContext.getInstance("TLSv1.2")
              sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, null as SecureRandom?)
              tlsSslSocketFactory = sslContext.socketFactory
          } catch (e: KeyStoreException) {
              e.printStackTrace()
          } catch (e: IOException) {
              e.printStackTrace()
          } catch (e: NoSuchAlgorithmException) {
              e.printStackTrace()
          } catch (e: CertificateException) {
              e.printStackTrace()
          } catch (e: UnrecoverableKeyException) {
              e.printStackTrace()
          } catch (e: KeyManagementException) {
              e.printStackTrace()
          }
          // Assigned after the try in every path, so after a caught failure the connection
          // receives null.
          conn.sslSocketFactory = tlsSslSocketFactory
          Unit
      }
      13 -> {
          val jsonConfig = p1 as JsonConfig
          // Unknown keys are skipped, lenient parsing is on, default values are written, and
          // null-valued properties are left out of output.
          jsonConfig.ignoreUnknownKeys = true
          jsonConfig.isLenient = true
          jsonConfig.encodeDefaults = true
          jsonConfig.explicitNulls = false
          Unit
      }
      14 -> {
          val jsonConfig = p1 as JsonConfig
          // Same four flags as case 13.
          jsonConfig.ignoreUnknownKeys = true
          jsonConfig.isLenient = true
          jsonConfig.encodeDefaults = true
          jsonConfig.explicitNulls = false
          Unit
      }
      15 -> {
          p1 as RequestHeaders
          //noop
          Unit
      }
      16 -> {
          val jsonConfig = p1 as JsonConfig
          jsonConfig.ignoreUnknownKeys = true
          jsonConfig.isLenient = true
          jsonConfig.encodeDefaults = true
          jsonConfig.explicitNulls = false
          // Same flags as cases 13 and 14, plus compact output without pretty printing.
          jsonConfig.prettyPrint = false
          Unit
      }
      17 -> {
          val headers = p1 as RequestHeaders
          HeaderInjector.addDefaultHeaders(headers)
          Unit
      }
      18 -> {
          // Reads a Long through the AndroidQueryCursor cast and asserts it non-null, throwing
          // NullPointerException on null; case 19 is identical.
          val cursor = p1 as QueryCursor
          (cursor as AndroidQueryCursor).getLong()!!
      }
      19 -> {
          val cursor = p1 as QueryCursor
          (cursor as AndroidQueryCursor).getLong()!!
      }
      20 -> {
          // Returns column 0 as a String and throws NullPointerException if it is null; cases 20
          // to 23 share this body.
          val cursor = p1 as QueryCursor
          (cursor as AndroidQueryCursor).getString(0)!!
      }
      21 -> {
          val cursor = p1 as QueryCursor
          (cursor as AndroidQueryCursor).getString(0)!!
      }
      22 -> {
          val cursor = p1 as QueryCursor
          (cursor as AndroidQueryCursor).getString(0)!!
      }
      23 -> {
          val cursor = p1 as QueryCursor
          (cursor as AndroidQueryCursor).getString(0)!!
      }
      24 -> {
          val jsonConfig = p1 as JsonConfig
          // Unlike cases 13, 14 and 16, unknown keys are not ignored here; coerceInputValues makes
          // a null for a non-nullable property or an unknown enum value fall back to the
          // property's default.
          jsonConfig.coerceInputValues = true
          jsonConfig.encodeDefaults = true
          jsonConfig.explicitNulls = false
          jsonConfig.isLenient = true
          Unit
      }
      25 -> {
          // Declares two non-optional elements in this order, so PlainMessageBody gets index 0 and
          // ObjectMessageBody index 1, both with TextBodySerializer's descriptor and no
          // annotations.
          val schema = p1 as TokenSchema
          val list = emptyList<Annotation>()
          val application = TextBodySerializer.descriptor
          schema.element("PlainMessageBody", application, list, false)
          schema.element("ObjectMessageBody", application, emptyList<Annotation>(), false)
          Unit
      }
      26 -> {
          val request = p1 as RequestBuilder
          // Default headers come first, then the JSON content type and a private Cache-Control;
          // cases 27 and 28 add the same headers with the last two steps swapped.
          HeaderInjector.addDefaultHeaders(request.headers)
          request.contentType(JsonSerializerRef.json)
          request.headers.append("Cache-Control", "private")
          Unit
      }
      27 -> {
          val request = p1 as RequestBuilder
          HeaderInjector.addDefaultHeaders(request.headers)
          request.headers.append("Cache-Control", "private")
          request.contentType(JsonSerializerRef.json)
          Unit
      }
      28 -> {
          val request = p1 as RequestBuilder
          HeaderInjector.addDefaultHeaders(request.headers)
          request.headers.append("Cache-Control", "private")
          request.contentType(JsonSerializerRef.json)
          Unit
      }
      else -> {
          val request = p1 as RequestBuilder
          HeaderInjector.addDefaultHeaders(request.headers)
          request.contentType(JsonSerializerRef.json)
          request.headers.append("Cache-Control", "private")
          Unit
      }
    }
  }
}
