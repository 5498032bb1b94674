// Stand-in for the sign-in SDK's entry point: a sign-in service is not rebuilt, and this does no
// sign-in of its own. It records the settings it is given, builds the authorize URIs from their
// arguments on the stand's placeholder address, opens them from the activity, reads auth results from
// the deep link and hands its events to the subscribers. No service issues an app token here: a check
// finds none valid.
package sid.sdk.init

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import sid.sdk.app_token.utils.events.AppTokenEvents
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.IDAuthResult
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.ui.models.root.UIColorMode
import java.util.concurrent.CopyOnWriteArrayList

object SID {
  private fun open(activity: Activity, uri: Uri) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
  }

  object Initializer {
    var application: Application? = null
      private set

    fun initialize(application: Application) {
      this.application = application
    }
  }

  object Settings {
    var clientId: String? = null
      internal set
    var partnerName: String? = null
      internal set
    var partnerProfileUrl: String? = null
      internal set
    var stand: StandName = StandName.PROM
      internal set
    var userId: String? = null
      internal set
    var preferences = SIDPreferences()
      internal set

    /** Each value given replaces the one held; those left out stay. */
    fun setMainSettings(
      clientId: String? = null,
      partnerName: String? = null,
      partnerProfileUrl: String? = null,
      stand: StandName? = null,
      userId: String? = null,
    ) {
      clientId?.let { this.clientId = it }
      partnerName?.let { this.partnerName = it }
      partnerProfileUrl?.let { this.partnerProfileUrl = it }
      stand?.let { this.stand = it }
      userId?.let { this.userId = it }
    }

    fun setUIPreferences(preferences: SIDPreferences) {
      this.preferences = preferences
    }
  }

  object Login {
    /** The deep-link parameter that getSeamlessUriScheme reads. */
    const val SSO_URL_PARAMETER = "sso_url"

    /** The authorize URI on the stand's address, with each argument given as its query parameter. */
    fun createUriForLogin(
      clientId: String?,
      scope: String?,
      state: String?,
      nonce: String?,
      redirectUri: String?,
      customTabRedirectUri: String?,
      codeChallenge: String?,
      codeChallengeMethod: String?,
      uriScheme: String? = null,
      loginHint: String?,
    ): Uri {
      val builder = Uri.parse(Settings.stand.baseUrl).buildUpon().appendPath("authorize")
        .appendQueryParameter("response_type", "code")
      listOf(
        "client_id" to clientId, "scope" to scope, "state" to state, "nonce" to nonce,
        "redirect_uri" to redirectUri, "custom_tab_redirect_uri" to customTabRedirectUri,
        "code_challenge" to codeChallenge, "code_challenge_method" to codeChallengeMethod,
        "uri_scheme" to uriScheme, "login_hint" to loginHint,
      ).forEach { (name, value) -> value?.let { builder.appendQueryParameter(name, it) } }
      return builder.build()
    }

    /** The same URI for the client id in the settings, returning to svcRedirectUrlString. */
    fun createLoginUri(
      scope: String?,
      state: String?,
      nonce: String?,
      redirectUri: String?,
      svcRedirectUrlString: String?,
      codeChallenge: String?,
      codeChallengeMethod: String?,
      loginHint: String?,
    ) = createUriForLogin(
      clientId = Settings.clientId,
      scope = scope,
      state = state,
      nonce = nonce,
      redirectUri = redirectUri,
      customTabRedirectUri = svcRedirectUrlString,
      codeChallenge = codeChallenge,
      codeChallengeMethod = codeChallengeMethod,
      loginHint = loginHint,
    )

    fun loginWithID(activity: FragmentActivity, uri: Uri) = open(activity, uri)

    fun loginWithIDToCustomTab(activity: AppCompatActivity, uri: Uri) = open(activity, uri)

    /** Forgets the signed-in user. */
    fun logout() {
      Settings.userId = null
    }

    /** Reads the result from the deep link: a code is success, an error is failure, neither is unknown. */
    fun getIDAuthResult(intent: Intent): IDAuthResult {
      val error = intent.data?.getQueryParameter("error")
      val code = intent.data?.getQueryParameter("code")
      val result = IDAuthResult(
        authCode = code,
        state = intent.data?.getQueryParameter("state"),
        nonce = intent.data?.getQueryParameter("nonce"),
        isSuccess = if (error != null) false else if (code != null) true else null,
        errorCode = error,
        errorDescription = intent.data?.getQueryParameter("error_description"),
      )
      Events.emit(AuthEvents.AuthResult(result))
      return result
    }

    fun sendOtherAuth(nameAuthService: String, isSuccess: Boolean, isUserNew: Boolean?) {
      Events.emit(AuthEvents.OtherAuth(nameAuthService, isSuccess, isUserNew))
    }

    fun getSeamlessUriScheme(url: Uri): String? = url.getQueryParameter(SSO_URL_PARAMETER)
  }

  object AppToken {
    fun updateAppToken(params: OIDCParams) {
      Events.emit(AppTokenEvents.UpdateRequested(params))
    }

    fun checkAppTokenForValid() {
      Events.emit(AppTokenEvents.NotValid)
    }

    fun goToPartnerSSO(activity: FragmentActivity, info: LinkInformation) = open(activity, Uri.parse(info.partnerLink))
  }

  object Events {
    private val subscriptions = CopyOnWriteArrayList<Pair<Activity, (Any) -> Unit>>()

    /** The listener gets each event while its activity lives. */
    fun subscribeForEvents(activity: FragmentActivity, listener: (Any) -> Unit) {
      subscriptions += activity to listener
    }

    fun sendElkEvent(
      eventType: ELKEventType,
      widget: ELKWidgetType,
      widgetName: String?,
      status: String?,
      buttonAvatarStatus: ELKAvatarStatusType,
    ) = emit(ELKEvents(eventType, widget, widgetName, status, buttonAvatarStatus))

    internal fun emit(event: Any) {
      subscriptions.removeAll { it.first.isDestroyed }
      subscriptions.forEach { it.second(event) }
    }
  }

  object ELK {
    var uiMode = UIColorMode.AUTO
      private set

    fun setUIMode(mode: UIColorMode) {
      uiMode = mode
    }
  }
}
