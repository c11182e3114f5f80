/*
 * Loads home-screen configuration documents (subscribed features, navigation, account settings,
 * video tips and two carousels) over HTTP and turns them into models for the data source
 * interface. Each URL joins the media-search base URL with a file path read from remote config
 * under "static_resources", and each request carries an "Authorizationtoken" header built from the
 * session. Four loaders re-encode a successful result and write it to persistent cache under their
 * own key. When a request or decode fails, they decode that cached string instead, so the last
 * good copy survives outages. The two carousel loaders keep no cache and return null on failure.
 */
package app.net.http

import app.api.APIServiceImpl
import app.config.RemoteConfig
import app.dashboard.util.CommonUtils
import app.json.JsonCodec
import app.json.toMap
import app.mediasearch.MediaSearchUrls
import kotlinx.serialization.builtins.ListSerializer as ArrayListSerializer
import app.session2.SessionManager as AccountProvider
import storage.CacheQueries
import app.serializers.BuiltinSerializers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText as readBody
import io.ktor.client.request.header
import io.ktor.client.call.body
import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipModel
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponent
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelData
import com.pelvatix.vz_common_mw_lib.home.models.NavigationTLMModel
import com.pelvatix.vz_common_mw_lib.home.models.SubscribedFeaturesModel
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.AccountSettings
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.Category
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.VzAccountSettings
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import datasource.ContentDataSource
import httpclient.LoggerJvm
import service.ApiService
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.http.isSuccess

class ContentRepository(apiService: APIServiceImpl) : ContentDataSource {

  private val apiService: APIServiceImpl = apiService

  /**
   * Resolved on first use, so the logger instance is only read when something is logged.
   */
  private val logger by lazy { httpclient.LoggerJvm.instance }

  /**
   * A failure while re-encoding or caching also lands in the catch block, because it runs inside
   * the same try. Decoding the cached string is not guarded, so a corrupt cached value makes this
   * method throw instead of returning null.
   */
  override suspend fun getSubscribedFeatures(): List<SubscribedFeaturesModel>? =
    try {
      apiService.fetchDecoded(
        serializer = BuiltinSerializers.listSerializer(
          SubscribedFeaturesModel.serializer()
        ),
        endpoint = "${MediaSearchUrls.atsBaseUrl}${
          (
            RemoteConfig.getService().getValue(
              listOf(
                "static_resources",
                "subscribed_features"
              )
            ) ?: "subscribed_features.json"
          ).orEmpty()
        }",
        configure = {
          header("Authorizationtoken", CommonUtils.getATSAuthKeyFromUpefs(AccountProvider))
        },
      ).also { result ->
        val encoded = apiService.json.encode(
          serializer = ArrayListSerializer(SubscribedFeaturesModel.serializer()),
          value = result,
        )
        // Written only after a decode succeeds, so the cache always holds data that parsed at
        // least once.
        CacheQueries.putPersistent(
          "subscribed_feature_from_storage", encoded
        )
      }

    } catch (err: Exception) {
      // An empty or whitespace-only cached string counts as missing, so the result is null rather
      // than a decode attempt on blank text.
      val cachedValue: String? =
        CacheQueries.getPersistent("subscribed_feature_from_storage")?.value
            ?.takeIf { it.isNotBlank() }
      val value = cachedValue.let { value ->
        if (value == null) {
          null
        } else {
          apiService.json.decode(
            deserializer = BuiltinSerializers.listSerializer(
              SubscribedFeaturesModel.serializer()
            ),
            string = value.toString(),
          )
        }
      }
      logger.log("getSubscribedFeatures API error: ${err.message}")
      value
    }

  /**
   * The fetched document is a JSON object keyed by line of business. Only the entry for the
   * current user's key is decoded and cached, and the rest of the document is discarded.
   */
  override suspend fun getNavigationTlm(): NavigationTLMModel? {
    return try {
      val response: HttpResponse = apiService.sendRequest(
        endpoint = "${MediaSearchUrls.atsBaseUrl}${
          (
            RemoteConfig.getService().getValue(
              listOf(
                "static_resources",
                "tlm_config_file"
              )
            )
          ).orEmpty()
        }",
        configure = {
          header("Authorizationtoken", CommonUtils.getATSAuthKeyFromUpefs(AccountProvider))
        }
      )

      // A non-2xx status throws IllegalStateException here, which sends control to the cached
      // fallback below.
      check(response.status.isSuccess()) { "failed with code ${response.status}" }

      // OTHER is folded into UNKNOWN, and a missing boot-up or line of business also yields
      // UNKNOWN's key. For example, an OTHER user and a user without boot-up data both read the
      // same UNKNOWN entry.
      val userLineOfBusinessKey: String =
        AccountProvider.instance.bootUp?.getLineOfBusiness()?.let {
          if (it == LineOfBusiness.OTHER) LineOfBusiness.UNKNOWN else it
        }?.key() ?: LineOfBusiness.UNKNOWN.key()

      val string = response.readBody(Charsets.UTF_8)
      val controlledRemoteModel: NavigationTLMModel? =
        apiService.json.parse(string).toMap()[userLineOfBusinessKey]?.let {
          apiService.json.format.decodeFromJsonElement(
            NavigationTLMModel.serializer(), it
          )
        }

      controlledRemoteModel?.also { model ->
        val encoded = apiService.json.encode(NavigationTLMModel.serializer(), model)
        CacheQueries.putPersistent("tlm_from_storage", encoded)
      }
    } catch (err: Throwable) {
      // Cancellation is rethrown so a cancelled coroutine stops instead of being treated as a
      // network failure and answered from cache.
      if (err is CancellationException) throw err
      logger.log("get navigation tlm error: ${err.message}")
      val cachedValue: String? =
        CacheQueries.getPersistent("tlm_from_storage")?.value?.takeIf { it.isNotBlank() }
      cachedValue.let { value ->
        if (value == null) {
          null
        } else {
          apiService.json.decode(
            deserializer = NavigationTLMModel.serializer(),
            string = value.toString(),
          )
        }
      }
    }
  }

  /**
   * Whether the data comes from the network or from cache, it passes through the same
   * post-processing below. That step picks one category list and strips hidden entries before
   * returning.
   */
  override suspend fun getAccountSettings(): AccountSettings? {
    return try {
      val url =
        "${MediaSearchUrls.atsBaseUrl}${
          (
            RemoteConfig.getService().getValue(
              listOf(
                "static_resources",
                "account_settings"
              )
            )
          ).orEmpty()
        }"

      val response: HttpResponse = apiService.sendRequest(
        endpoint = url,
        configure = {
          header("Authorizationtoken", CommonUtils.getATSAuthKeyFromUpefs(AccountProvider))
        }
      )

      check(response.status.isSuccess()) { "failed with code ${response.status}" }

      // The body is deserialized by the client call's own converter, not by the repository's JSON
      // codec, so it relies on how the HTTP client is configured.
      val parser = response.call
      val model =
        parser.body<VzAccountSettings?>()

      model?.also {
        val encoded = apiService.json.encode(VzAccountSettings.serializer(), model)
        CacheQueries.putPersistent("account_settings_from_storage", encoded)
      }
    } catch (err: Throwable) {
      val cachedValue =
        CacheQueries.getPersistent("account_settings_from_storage")?.value?.takeIf { it.isNotBlank() }

      val data = cachedValue.let {
        if (it == null) {
          null
        } else {
          // Unlike the other fallbacks, a cached string that fails to decode gives null here
          // instead of throwing.
          runCatching {
            apiService.json.decode(
              deserializer = VzAccountSettings.serializer(),
              string = it.toString(),
            )
          }.getOrNull()
        }
      }

      logger.log("get account settings error: ${err.message}")

      data

    }?.let { rawAccountSettings ->
      val userLOB = CommonUtils.getBootUp(AccountProvider)?.getLineOfBusiness()

      // Only WIRELINE users get the wireline list. Every other line of business, and a missing
      // boot-up, falls through to the wireless list.
      val rawCategoryList = if (userLOB == LineOfBusiness.WIRELINE) {
        rawAccountSettings.accountSettingsWireline.category
      } else {
        rawAccountSettings.accountSettingsWireless.category
      }

      // Drop hidden categories and the hidden items inside the remaining ones.
      val finalCategoryList = rawCategoryList.filter { rawCategory ->
        rawCategory.isHidden == false
      }.map { category ->
        Category(
          items = category.items.filter { item -> item.isHidden == false },
          order = category.order,
          title = category.title,
        )
      }

      // Only the filtered categories are kept, so the wireless and wireline split does not reach
      // callers.
      AccountSettings(category = finalCategoryList)
    }
  }

  /**
   * Follows the same fetch, cache and fallback pattern as getSubscribedFeatures, with its own
   * cache key "discover_from_storage".
   */
  override suspend fun getDiscoverVideoTips(): DiscoverVideoTipModel? {
    return try {

      apiService.fetchDecoded(
        serializer = DiscoverVideoTipModel.serializer(),
        endpoint = "${MediaSearchUrls.atsBaseUrl}${
          (
            RemoteConfig.getService().getValue(
              listOf(
                "static_resources",
                "discover_video_tips"
              )
            ) ?: "subscribed_features.json"
          ).orEmpty()
        }",
        configure = {
          header("Authorizationtoken", CommonUtils.getATSAuthKeyFromUpefs(AccountProvider))
        }
      ).also { model ->
        val encoded = apiService.json.encode(DiscoverVideoTipModel.serializer(), model)
        CacheQueries.putPersistent("discover_from_storage", encoded)
      }

    } catch (err: Exception) {
      logger.log("getDiscoverVideoTips API error: ${err.message}")

      val cachedValue =
        CacheQueries.getPersistent("discover_from_storage")?.value?.takeIf { it.isNotBlank() }

      // A null or blank cache gives null, and any other cached text is decoded without a guard, so
      // a decode error propagates.
      when (cachedValue) {
        null -> null

        else -> apiService.json.decode(
          deserializer = DiscoverVideoTipModel.serializer(),
          string = cachedValue,
        )
      }
    }
  }

  /**
   * No cache is read or written, so any failure, including a decode error, simply returns null.
   */
  override suspend fun getDiscoveryCarousel(): DiscoveryCarouselModel? {
    return try {
      apiService.fetchDecoded(
        serializer = DiscoveryCarouselModel.serializer(),
        endpoint = "${MediaSearchUrls.atsBaseUrl}${
          (
            RemoteConfig.getService().getValue(
              listOf(
                "static_resources",
                "carousel_template"
              )
            ) ?: "carousel_template.json"
          ).orEmpty()
        }",
        configure = {
          header("Authorizationtoken", CommonUtils.getATSAuthKeyFromUpefs(AccountProvider))
        }
      )
    } catch (err: Exception) {
      logger.log("getDiscoveryCarousel API error: ${err.message}")
      null
    }
  }

  /**
   * Fetches the carousel, may drop components whose ids are in a stored registration list, then
   * filters and orders what remains. The result is rebuilt as a new model.
   */
  override suspend fun getForYouCarousel(): DiscoveryCarouselModel? {
    return try {
      // Hiding components by registration status is switched off.
      val hideRegisteredComponents = false

      apiService.fetchDecoded(
        serializer = DiscoveryCarouselModel.serializer(),
        endpoint = "${MediaSearchUrls.atsBaseUrl}${
          (
            RemoteConfig.getService().getValue(
              listOf(
                "static_resources",
                "for_you_carousel"
              )
            ) ?: "for_you.json"
          ).orEmpty()
        }",
        configure = {
          header("Authorizationtoken", CommonUtils.getATSAuthKeyFromUpefs(AccountProvider))
        }
      ).let { model ->

        val hiddenIds = if (hideRegisteredComponents) {
          // The stored value is a comma-separated list of component ids. Because the flag above is
          // false, this branch is never taken and hiddenIds stays null.
          CacheQueries.getPersistent("camel_registration_status")?.value?.split(",")
        } else {
          null
        }

        // With hiddenIds null or empty, every component passes through unchanged.
        val removingModifiedData = if (hiddenIds.isNullOrEmpty() == false) {
          model.data.components.filter { component ->
            hiddenIds.contains(component.id) == false
          }
        } else {
          model.data.components
        }

        // Keeps components that are neither hidden nor unsubscribed, then sorts by order with a
        // missing order placed last. For example, orders 2, null and 1 come out as 1, 2, null, and
        // ties keep their fetched order because sortedBy is stable.
        val filteredData = removingModifiedData.filter { component ->
          component.isHidden == false && component.isSubscribed()
        }.sortedBy { component ->
          component.order ?: Long.MAX_VALUE
        }

        println("filteredList: ${JsonCodec.instance.encode(ArrayListSerializer(DiscoveryCarouselModelComponent.serializer()), filteredData)}")

        // The original type is kept, and only the component list is replaced.
        DiscoveryCarouselModel(type = model.type, data = DiscoveryCarouselModelData(filteredData))
      }
    } catch (err: Exception) {
      logger.log("getForYouCarousel API error: ${err.message}")
      null
    }
  }
}
