/*
 * Bridges JavaScript calls from React Native to the SID SDK: setting up the SDK, building login
 * URIs, starting login in the app or in a custom tab, reading the result from a deep link, and
 * forwarding SDK events and UI settings. Each exposed method answers through React Native
 * Callbacks, and work that needs an activity or the main thread runs in mainScope. initialize
 * stores the client id and other settings in fields and sets up the SDK, but it does so only while
 * an activity is current; loginWithIDWeb and autoAuth later reuse the stored client id. The auth
 * and loginWithIDWeb flows set isAuthWay, and an activity lifecycle listener registered at
 * construction reads it to fire the JavaScript return callback once the current activity resumes.
 */
package com.elsano

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sid.sdk.app_token.utils.events.AppTokenEvents
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDFonts
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.init.SID
import sid.sdk.ui.models.root.UIColorMode

/**
 * Registered with JavaScript under the name returned by getName. Methods that need an activity
 * cast currentActivity at call time to FragmentActivity or AppCompatActivity, and take their
 * failure path when the cast gives null.
 */
class SidModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val CLIENT_ID = "client_id"
        private const val REDIRECT_URI = "redirect_uri"
        private const val STATE = "state"
        private const val SCOPE = "scope"
        private const val NONCE = "nonce"
        private const val CODE_CHALLENGE = "code_challenge"
        private const val CODE_CHALLENGE_METHOD = "code_challenge_method"
        private const val OIDC_URL = "oidc_url"
        private const val CODE = "code"
        private const val IS_SUCCESS = "is_success"
        private const val ERROR_CODE = "error_code"
        private const val ERROR_DESCRIPTION = "error_description"
        private const val UI_COLOR_MODE = "ui_color_mode"
        private const val AUTO = "auto"
        private const val DARK = "dark"
        private const val LIGHT = "light"

        private const val SEMI_BOLD_RES_ID = "semi_bold_res_id"
        private const val MEDIUM_RES_ID = "medium_res_id"

        /**
         * Stand strings are matched exactly, case included, by createLoginManager, and each maps
         * to one StandName.
         */
        private const val PROM_STAND = "prom"
        private const val PSI_STAND = "psi"
        private const val PSI_CLOUD_STAND = "psi_cloud"
        private const val IFT_STAND = "ift"
        private const val IFT_CLOUD_STAND = "ift_cloud"

        private const val THEME_COLOR_LIGHT = "theme_color_light"
        private const val THEME_COLOR_DARK = "theme_color_dark"
        private const val PARTNER_NAME = "partner_name"
        private const val PARTNER_PROFILE_URL = "partner_profile_url"
        private const val IS_SHOW_ERROR_ON_MAIN = "is_show_error_on_main"

        private const val NAME = "SIDModule"
        private const val EMPTY_ERROR = "IS EMPTY"
        private const val OPTION_ERROR = "There isn't correct option"
        private const val ACTIVITY_ERROR = "There isn't any activity"
        private const val CONTEXT_ERROR = "There isn't any context"
        private const val APP_TOKEN_ERROR = "There isn't any token"
        /**
         * All five parts are const, so the message is built at compile time and lists the stand
         * strings above.
         */
        private const val CREATE_LOGIN_MANAGER_ERROR =
            "You can use there stands - $PROM_STAND, $PSI_STAND, $PSI_CLOUD_STAND, $IFT_STAND, $IFT_CLOUD_STAND"

        private const val LOGIN_HINT = "login_hint"

        private const val CUSTOM_TAB_REDIRECT_URI = "custom_tab_redirect_uri"

        private const val URI_SCHEME = "uri_scheme"

        private const val TYPE_AUTH = "type_auth"
        private const val CREATE_TIME_APP_TOKEN = "create_time_app_token"
        private const val PARTNER_LINK = "partner_link"
        private const val PARTNER_COLOR_INT = "partner_color_int"
        private const val OPEN_IN = "open_in"
    }

    /**
     * Set true by auth or loginWithIDWeb after they launch a login, and reset to false by the
     * resume handler in the first init block once it has fired. It is public, so other code in the
     * app can also arm the handler.
     */
    var isAuthWay = false

    /**
     * One-shot: it is cleared right after being invoked, so JavaScript must set it again before
     * each login it wants to hear back from. While it is null, a return still resets isAuthWay.
     */
    private var onUserReturnCallback: Callback? = null

    /**
     * Assigned in the second init block; Kotlin runs init blocks in source order, after the
     * property initializers above them.
     */
    private var clientID: String
    private var standType: String
    /**
     * Parsed ARGB colour from initialize; it is null when no colour was given or when the text
     * could not be parsed.
     */
    private var themeColorLight: Int? = null
    private var themeColorDark: Int? = null
    private var partnerName: String? = null
    private var partnerProfileUrl: String? = null
    private var isShowErrorOnMain: Boolean = false

    /**
     * Attached to mainScope; it logs any throwable it receives under the module name, together
     * with the stack trace.
     */
    private val logHandler by lazy {
        CoroutineExceptionHandler { _, throwable ->
            Log.e(
                NAME,
                "Caused an exception - \n" + throwable.localizedMessage,
            )
            throwable.printStackTrace()
        }
    }

    /**
     * With Main.immediate, a launch made while already on the main thread starts its block at
     * once, before launch returns; from any other thread, the block is posted to the main thread.
     * As a result, SDK calls that take an activity run on the main thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main.immediate + logHandler)

    /**
     * Replaces any earlier callback. A React Native Callback may be invoked only once, which is
     * why the resume handler drops it after use.
     */
    @ReactMethod
    fun setOnUserReturnCallback(callback: Callback) {
        onUserReturnCallback = callback
    }

    /**
     * Registered on the Application, so it hears every activity of the app, not only the React
     * Native one.
     */
    init {
        // Fires the return callback once the user comes back to the app after an auth flow
        (reactContext.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Resumes of any other activity are ignored, so the callback waits until the
                // activity React Native treats as current comes back to the front.
                if (activity == currentActivity) {
                    if (isAuthWay) {
                        onUserReturnCallback?.invoke()
                        // Both the callback and the flag are reset, so later resumes do nothing
                        // until another login arms the flag and a new callback is set.
                        onUserReturnCallback = null
                        isAuthWay = false
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * These are the defaults seen by methods called before initialize: an empty client id and the
     * prom stand.
     */
    init {
        clientID = ""
        standType = PROM_STAND
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * The fields are assigned even when no activity is current. The SDK is set up and resolve is
     * invoked only when there is one; with no activity, the JavaScript callback is never called.
     */
    @ReactMethod
    fun initialize(
        clientId: String,
        partnerName: String?,
        themeColorLight: String?,
        themeColorDark: String?,
        partnerProfileUrl: String?,
        isShowErrorOnMain: Boolean,
        standType: String,
        resolve: Callback,
    ) {
        clientID = clientId
        this.partnerName = partnerName
        this.partnerProfileUrl = partnerProfileUrl
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, which runCatching turns into null. For example,
        // "#FF0000" gives 0xFFFF0000, which is -65536 as an Int, while "FF0000" without the hash
        // gives null.
        this.themeColorLight = runCatching {
            themeColorLight?.let { Color.parseColor(it) }
        }.getOrNull()
        this.themeColorDark = runCatching {
            themeColorDark?.let { Color.parseColor(it) }
        }.getOrNull()
        this.isShowErrorOnMain = isShowErrorOnMain
        this.standType = standType
        // The application is reached through the current activity, so initialize has an effect
        // only while a React Native activity exists.
        currentActivity?.application?.let {
            // The SDK is initialized first, and the settings calls below follow it.
            SID.Initializer.initialize(it)

            SID.Settings.setMainSettings(
                clientId = clientId,
                partnerName = partnerName,
                partnerProfileUrl = partnerProfileUrl,
            )
            // The light colour becomes the start and the dark colour the end of the empty ELK
            // background, and a colour that failed to parse reaches the SDK as null. When
            // isShowErrorOnMain is true the error type is TYPE_1; otherwise it is NONE.
            SID.Settings.setUIPreferences(
                SIDPreferences(
                    colors = SIDColor(
                        elkBackgroundEmptyFrom = this.themeColorLight,
                        elkBackgroundEmptyTo = this.themeColorDark,
                    ),
                    errorType = if (isShowErrorOnMain) SIDErrorTypes.TYPE_1 else SIDErrorTypes.NONE,
                ),
            )

            // The stand is applied only after the SDK has been initialized above.
            createLoginManager(standType)
            resolve.invoke(null)
        }
    }

    /**
     * Matching is exact: "psi_cloud" gives CLOUD_PSI, while "PSI" or "" fall to the else branch
     * and give PROM, with no error raised.
     */
    @ReactMethod
    private fun createLoginManager(nameOfStand: String) {
        val standName = when (nameOfStand) {
            PROM_STAND -> StandName.PROM
            PSI_STAND -> StandName.ESA_PSI
            PSI_CLOUD_STAND -> StandName.CLOUD_PSI
            IFT_STAND -> StandName.ESA_IFT
            IFT_CLOUD_STAND -> StandName.CLOUD_IFT
            else -> StandName.PROM
        }
        SID.Settings.setMainSettings(
            stand = standName,
        )
    }

    /**
     * Builds the login URI from the given values and returns it to JavaScript as text via
     * toString. The ninth SDK argument is always null.
     */
    @ReactMethod
    private fun createUriForLogin(
        clientId: String?,
        scope: String?,
        state: String?,
        nonce: String?,
        redirectUri: String?,
        customTabRedirectUri: String?,
        codeChallenge: String?,
        codeChallengeMethod: String?,
        uriScheme: String?,
        loginHint: String?,
    ): String {
        return SID.Login.createUriForLogin(
            clientId = clientId,
            scope = scope,
            state = state,
            nonce = nonce,
            redirectUri = redirectUri,
            customTabRedirectUri = customTabRedirectUri,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            null,
            loginHint = loginHint,
        ).toString()
    }

    /**
     * Not exposed to JavaScript; auth calls it. With a FragmentActivity present, it starts the SDK
     * login on that activity and then invokes resolve with null. Otherwise, resolve receives the
     * text "unsuccess" and no login starts.
     */
    internal fun loginWithID(uri: Uri, resolve: Callback) {
        mainScope.launch {
            val activity = (currentActivity as? FragmentActivity)
            activity?.let {
                SID.Login.loginWithID(activity = activity, uri = uri)
                resolve.invoke(null)
            } ?: run {
                resolve.invoke("unsuccess")
            }
        }
    }

    /**
     * Builds the login URI inside the main-thread coroutine, passing ssoBaseUrl as the SDK's
     * svcRedirectUrlString, and hands it to loginWithID along with the same resolve. JavaScript
     * therefore gets null when the login starts, or "unsuccess".
     */
    @ReactMethod
    fun auth(
        scope: String,
        state: String,
        nonce: String,
        redirectUri: String,
        ssoBaseUrl: String?,
        codeChallenge: String?,
        codeChallengeMethod: String?,
        loginHint: String?,
        resolve: Callback,
    ) {
        mainScope.launch {
            val uri = SID.Login.createLoginUri(
                scope = scope,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                svcRedirectUrlString = ssoBaseUrl,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                loginHint = loginHint,
            )

            loginWithID(uri, resolve)
            // The flag must be true before the user returns to the activity, because the resume
            // handler ignores resumes while it is false. loginWithID starts inline on the main
            // thread, so the login screen is already launched when this line runs; without a
            // FragmentActivity there was no login, and the flag stays as it was.
            if (currentActivity is FragmentActivity) isAuthWay = true
        }
    }

    /**
     * Unlike auth, this needs an AppCompatActivity and opens the login in a custom tab. The client
     * id is the one stored by initialize, which is an empty string if initialize never ran, and
     * svcRedirectUrlString becomes the custom tab redirect URI.
     */
    @ReactMethod
    fun loginWithIDWeb(
        scope: String,
        state: String,
        nonce: String,
        redirectUri: String,
        ssoBaseUrl: String? = null,
        codeChallenge: String? = null,
        codeChallengeMethod: String? = null,
        loginHint: String? = null,
        svcRedirectUrlString: String,
        resolve: Callback,
        reject: Callback,
    ) {
        mainScope.launch {
            val activity = currentActivity as? AppCompatActivity
            activity?.let {
                val uri = SID.Login.createUriForLogin(
                    clientId = clientID,
                    scope = scope,
                    state = state,
                    nonce = nonce,
                    redirectUri = redirectUri,
                    customTabRedirectUri = svcRedirectUrlString,
                    codeChallenge = codeChallenge,
                    codeChallengeMethod = codeChallengeMethod,
                    loginHint = loginHint,
                )
                SID.Login.loginWithIDToCustomTab(
                    activity = it,
                    uri = uri,
                )

                // Arms the resume handler, so that coming back from the custom tab to the current
                // activity fires the return callback.
                isAuthWay = true
                resolve.invoke("loginWithIDWeb succes")
            } ?: run {
                reject.invoke("loginWithIDWeb error")
            }
        }
    }

    /**
     * Invokes resolve with null as soon as the SDK call returns.
     */
    @ReactMethod
    fun logout(resolve: Callback) {
        SID.Login.logout()
        resolve.invoke(null)
    }

    /**
     * Reads the activity directly on the calling thread, not in mainScope. With an
     * AppCompatActivity present, it builds a URI from the stored client id and resolves with null;
     * otherwise, it rejects with null.
     */
    @ReactMethod
    fun autoAuth(
        scope: String,
        state: String,
        nonce: String,
        redirectUri: String,
        ssoBaseUrl: String? = null,
        codeChallenge: String? = null,
        codeChallengeMethod: String? = null,
        loginHint: String? = null,
        resolve: Callback,
        reject: Callback,
    ) {
        val activity = this.getCurrentActivity() as? AppCompatActivity
        activity?.let {
            SID.Login.createUriForLogin(
                clientId = clientID,
                scope = scope,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                customTabRedirectUri = ssoBaseUrl,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                loginHint = loginHint,
            )
            resolve.invoke(null)
        } ?: run {
            reject.invoke(null)
        }
    }

    /**
     * The deep link becomes the data of an otherwise empty Intent, which is the form the SDK call
     * takes. Null fields reach JavaScript as null values, and a null isSuccess becomes false.
     */
    @ReactMethod
    fun getIDAuthResult(deepLink: String, resolve: Callback, reject: Callback) {
        mainScope.launch {
            val intent = Intent().apply {
                data = Uri.parse(deepLink)
            }
            val authResult = SID.Login.getIDAuthResult(
                intent = intent,
            )
            val result = WritableNativeMap().apply {
                // The map keys are "code", "state", "nonce", "is_success", "error_description" and
                // "error_code", taken from the constants above.
                putString(CODE, authResult.authCode)
                putString(STATE, authResult.state)
                putString(NONCE, authResult.nonce)
                putBoolean(IS_SUCCESS, authResult.isSuccess ?: false)
                putString(ERROR_DESCRIPTION, authResult.errorDescription)
                putString(ERROR_CODE, authResult.errorCode)
            }
            resolve.invoke(result)
        }
    }

    @ReactMethod
    fun sendOtherAuth(
        nameAuthService: String,
        isSuccess: Boolean = true,
        isUserNew: Boolean? = null,
        resolve: Callback,
    ) {
        // Forwards the report and resolves with null as soon as the call returns.
        SID.Login.sendOtherAuth(
            nameAuthService = nameAuthService,
            isSuccess = isSuccess,
            isUserNew = isUserNew,
        )
        resolve.invoke(null)
    }

    /**
     * A null result from the SDK reaches JavaScript as an empty string, so the callback always
     * receives text.
     */
    @ReactMethod
    fun getSSOUrlStringFrom(uri: String, resolve: Callback) {
        val string = SID.Login.getSeamlessUriScheme(
            url = Uri.parse(uri),
        )
        resolve.invoke(string ?: "")
    }

    @ReactMethod
    fun setUserID(userID: String) {
        SID.Settings.setMainSettings(userId = userID)
    }

    /**
     * Updates only the SDK setting; the clientID field used by loginWithIDWeb and autoAuth keeps
     * the value set by initialize.
     */
    @ReactMethod
    fun setClientID(clientId: String) {
        SID.Settings.setMainSettings(clientId = clientId)
    }

    /**
     * Resolves with "succes" as soon as the SDK call returns, whatever the token outcome. The
     * clientId argument here is separate from the stored one.
     */
    @ReactMethod
    fun updateAppToken(
        scope: String,
        clientId: String,
        state: String,
        nonce: String,
        redirectUri: String,
        codeChallenge: String?,
        codeChallengeMethod: String?,
        resolve: Callback,
        reject: Callback,
    ) {
        SID.AppToken.updateAppToken(
            OIDCParams(
                scope = scope,
                clientId = clientId,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
            ),
        )
        resolve.invoke("succes")
    }

    /**
     * Only Error subclasses are caught, so an Exception thrown here is not passed to reject.
     * Without an AppCompatActivity, it rejects at once.
     */
    @ReactMethod
    fun checkAppTokenForValid(resolve: Callback, reject: Callback) {
        (currentActivity as? AppCompatActivity)?.let { activity ->
            try {
                var isAppTokenChecked = false
                // The subscription is made before the check starts, so the event the check
                // produces can reach it. Each call adds another subscription, and nothing here
                // removes one.
                SID.Events.subscribeForEvents(activity) {
                    // The flag belongs to this call, so only the first AppTokenEvents after it
                    // reaches resolve, which may be invoked once. Later events of any type are
                    // ignored.
                    if (!isAppTokenChecked) {
                        when (it) {
                            is ELKEvents -> Unit
                            is AuthEvents -> Unit
                            is AppTokenEvents -> {
                                isAppTokenChecked = true
                                resolve.invoke(it.toString())
                            }
                        }
                    }
                }
                // This call must stay after subscribeForEvents.
                SID.AppToken.checkAppTokenForValid()
            } catch (e: Error) {
                reject.invoke(e)
            }
        } ?: run {
            reject.invoke("INVALID_PARAMS There isn't any activity")
        }
    }

    /**
     * Resolves with the event's toString text, not a map. Without an AppCompatActivity, it rejects
     * at once.
     */
    @ReactMethod
    fun subscribeToAuthEvents(resolve: Callback, reject: Callback) {
        (currentActivity as? AppCompatActivity)?.let { activity ->
            var isResolved = false
            SID.Events.subscribeForEvents(activity) {
                // Only the first AuthEvents is forwarded, as resolve may be invoked once. ELK and
                // app-token events are dropped.
                when (it) {
                    is ELKEvents -> Unit
                    is AuthEvents -> if (!isResolved) {
                        isResolved = true
                        resolve.invoke(it.toString())
                    }
                    is AppTokenEvents -> Unit
                }
            }
        } ?: run {
            reject.invoke("INVALID_PARAMS There isn't any activity")
        }
    }

    /**
     * Forwards the first event of any type, as text.
     */
    @ReactMethod
    fun subscribeToAllEvents(resolve: Callback, reject: Callback) {
        (currentActivity as? AppCompatActivity)?.let { activity ->
            var isResolved = false
            SID.Events.subscribeForEvents(activity) {
                // Only the first event is forwarded, as resolve may be invoked once.
                if (!isResolved) {
                    isResolved = true
                    resolve.invoke(it.toString())
                }
            }
        } ?: run {
            reject.invoke("INVALID_PARAMS There isn't any activity")
        }
    }

    /**
     * partnerColor is read as a decimal integer: "-65536" gives -65536, which is opaque red as an
     * ARGB int, while "#FF0000" gives null because toIntOrNull does not parse hex or '#'. The
     * method requires a FragmentActivity, and resolve or reject receive null.
     */
    @ReactMethod
    fun goToPartnerSSO(
        partnerWebLink: String,
        partnerClientId: String?,
        partnerColor: String?,
        openIn: String?,
        resolve: Callback,
        reject: Callback,
    ) {
        val activity = currentActivity as? FragmentActivity
        activity?.let {
            val info = LinkInformation(
                partnerLink = partnerWebLink,
                partnerClientId = partnerClientId,
                partnerColorInt = partnerColor?.toIntOrNull(),
                openIn = openIn,
            )
            SID.AppToken.goToPartnerSSO(activity, info)
            resolve.invoke(null)
        } ?: run {
            reject.invoke(null)
        }
    }

    /**
     * Like checkAppTokenForValid, it forwards only the first AppTokenEvents, but it starts no
     * check itself.
     */
    @ReactMethod
    fun subscribeToAppTokenEvents(resolve: Callback, reject: Callback) {
        (currentActivity as? AppCompatActivity)?.let { activity ->
            var isResolved = false
            SID.Events.subscribeForEvents(activity) {
                // Only the first AppTokenEvents is forwarded, as resolve may be invoked once. ELK
                // and auth events are dropped.
                when (it) {
                    is ELKEvents -> Unit
                    is AuthEvents -> Unit
                    is AppTokenEvents -> if (!isResolved) {
                        isResolved = true
                        resolve.invoke(it.toString())
                    }
                }
            }
        } ?: run {
            reject.invoke("INVALID_PARAMS There isn't any activity")
        }
    }

    @ReactMethod
    fun subscribeToAnalytic(resolve: Callback) {
        (currentActivity as? AppCompatActivity)?.let { activity ->
            var isResolved = false
            SID.Events.subscribeForEvents(activity) {
                // Only the first ELKEvents is forwarded, as resolve may be invoked once. Without an
                // activity, the error text goes through resolve, because this method has no reject
                // callback.
                when (it) {
                    is ELKEvents -> if (!isResolved) {
                        isResolved = true
                        resolve.invoke(it.toString())
                    }
                    is AuthEvents -> Unit
                    is AppTokenEvents -> Unit
                }
            }
        } ?: run {
            resolve.invoke("INVALID_PARAMS There isn't any activity")
        }
    }

    @ReactMethod
    fun closeAuthorizationViewControllers() {

    }

    /**
     * Only the exact lowercase strings "auto", "dark" and "light" change the mode. Any other text,
     * such as "Dark", returns before the SDK is called.
     */
    @ReactMethod
    fun setUIMode(uiModeString: String) {
        val uiMode = when (uiModeString) {
            AUTO -> UIColorMode.AUTO
            DARK -> UIColorMode.DARK
            LIGHT -> UIColorMode.LIGHT
            else -> return
        }
        SID.ELK.setUIMode(
            mode = uiMode,
        )
    }

    /**
     * The semi-bold resource goes to fontNumberBold and the medium one to fontNumberMedium, and
     * either may be null. The callback receives null after the call.
     */
    @ReactMethod
    fun setCustomFonts(mediumResID: Int?, semiBoldResID: Int?, callback: Callback) {
        SID.Settings.setUIPreferences(
            SIDPreferences(
                fonts = SIDFonts(
                    fontNumberBold = semiBoldResID,
                    fontNumberMedium = mediumResID,
                ),
            ),
        )
        callback.invoke(null)
    }

    /**
     * Each pattern is a lowercased literal, and Kotlin's lowercase() is locale-invariant, so only
     * lowercase input matches. For example, "click" gives CLICK, while "CLICK" fails every branch
     * and falls back to SHOW.
     */
    @ReactMethod
    fun sendElkEvent(
        eventType: String,
        widgetType: String,
        avatar: String,
        widgetName: String?,
        status: String?,
        resolve: Callback,
    ) {
        val elkEventType = when (eventType) {
            "SHOW".lowercase() -> ELKEventType.SHOW
            "CLICK".lowercase() -> ELKEventType.CLICK
            "ERROR".lowercase() -> ELKEventType.ERROR
            else -> ELKEventType.SHOW
        }

        // "info_card_long" gives INFO_CARD_LONG, while "info card" gives ROOT. Unmatched avatar
        // strings below likewise fall back to ICON.
        val elkWidgetType = when (widgetType) {
            "ROOT".lowercase() -> ELKWidgetType.ROOT
            "USER_INFO_MINI".lowercase() -> ELKWidgetType.USER_INFO_MINI
            "INFO_CARD".lowercase() -> ELKWidgetType.INFO_CARD
            "INFO_CARD_LONG".lowercase() -> ELKWidgetType.INFO_CARD_LONG
            "OFFER".lowercase() -> ELKWidgetType.OFFER
            else -> ELKWidgetType.ROOT
        }

        val elkAvatarStatusType = when (avatar) {
            "ICON".lowercase() -> ELKAvatarStatusType.ICON
            "INITIALS".lowercase() -> ELKAvatarStatusType.INITIALS
            "DEFAULT".lowercase() -> ELKAvatarStatusType.DEFAULT
            "NOTHING".lowercase() -> ELKAvatarStatusType.NOTHING
            else -> ELKAvatarStatusType.ICON
        }

        // widgetName and status pass through unchanged, null included.
        SID.Events.sendElkEvent(
            eventType = elkEventType,
            widget = elkWidgetType,
            widgetName = widgetName,
            status = status,
            buttonAvatarStatus = elkAvatarStatusType,
        )
        resolve.invoke(null)
    }
}
