/*
 * Robolectric tests of the SDK bridge module, which keeps its settings in shared static objects
 * under SID. Each test sets up an AppCompatActivity, resumes the React host with it, or with null
 * or a plain Activity, and takes the module from the package. Every callback is a Calls list that
 * records the arguments of each call, so assertions compare whole call histories. Login calls are
 * checked through the URI of the activity they start, and return callbacks by pausing and resuming
 * the activity.
 */
package com.elsano

import android.app.Activity
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import com.elsano.SIDUtils.getParamOrException
import com.elsano.SIDUtils.getParamOrNull
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sid.sdk.app_token.utils.events.AppTokenEvents
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.init.SID
import sid.sdk.ui.models.root.UIColorMode

@RunWith(RobolectricTestRunner::class)
class SidModuleTest {
  /**
   * A single call with one null argument, which is what a callback that resolves with null
   * records; none[0] is that argument list.
   */
  private val none = listOf(listOf<Any?>(null))
  private lateinit var controller: ActivityController<AppCompatActivity>
  private lateinit var reactContext: ReactApplicationContext

  /** What a callback was invoked with, one list of arguments a call. */
  private class Calls : ArrayList<List<Any?>>(), Callback {
    override fun invoke(vararg args: Any?) {
      add(args.toList())
    }
  }

  @Before
  fun setUp() {
    controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    reactContext = ReactApplicationContext(controller.get())
  }

  /** The module as the package creates it, with the host's current activity. */
  private fun module(current: Activity? = controller.get()): SidModule {
    // The host is resumed with the given activity, or null, before creation, so the module sees it
    // as the current activity.
    reactContext.onHostResume(current)
    // single() fails the test if the package creates anything other than one module.
    return SidPackage().createNativeModules(reactContext).single() as SidModule
  }

  /**
   * Fails if no activity was started or the started intent has no data URI.
   */
  private fun openedUri() = shadowOf(controller.get()).nextStartedActivity.data!!

  /**
   * Two pause and resume cycles, to prove a return callback fires only once however often the
   * activity comes back.
   */
  private fun resumeTwice() = repeat(2) { controller.pause().resume() }

  @Test
  fun packageRegistersTheModule() {
    assertEquals("SIDModule", module().name)
  }

  @Test
  fun initializeStoresSettingsAppliesStandAndResolves() {
    val resolve = Calls()
    // The stand "psi" becomes ESA_PSI, and the preferences hold Color.RED and null for the two
    // colour strings, with TYPE_1 for true.
    module().initialize("client-1", "Partner", "#FF0000", "#12345", "https://partner", true, "psi", resolve)

    assertEquals(none, resolve)
    assertEquals(controller.get().application, SID.Initializer.application)
    with(SID.Settings) {
      assertEquals(listOf("client-1", "Partner", "https://partner"), listOf(clientId, partnerName, partnerProfileUrl))
      assertEquals(StandName.ESA_PSI, stand)
      assertEquals(SIDPreferences(SIDColor(Color.RED, null), SIDErrorTypes.TYPE_1), preferences)
    }
  }

  @Test
  fun initializeWithoutActivityKeepsFieldsAndResolvesNothing() {
    // With no current activity, initialize resolves nothing and leaves SID.Settings as it was, yet
    // the client id it was given still reaches the login URI once an activity is there.
    val module = module(null)
    val resolve = Calls()
    module.setClientID("before")
    module.initialize("client-2", null, null, null, null, false, "ift", resolve)

    assertEquals(emptyList<Any>(), resolve)
    assertEquals("before", SID.Settings.clientId)
    reactContext.onHostResume(controller.get())
    module.loginWithIDWeb("openid", "s", "n", "app://back", null, null, null, null, "https://svc", Calls(), Calls())
    assertEquals("client-2", openedUri().getQueryParameter("client_id"))
  }

  @Test
  fun authOpensLoginUriAndReturnCallbackFiresOnce() {
    val module = module()
    val resolve = Calls()
    val returned = Calls()
    module.setClientID("client-3")
    module.setOnUserReturnCallback(returned)
    module.auth("openid", "st", "no", "app://back", "https://svc", "ch", "S256", "hint", resolve)

    val uri = openedUri()
    // Every argument of auth appears as the query parameter of the same name; the parameter name
    // is the assertion message, so a failure names it.
    mapOf(
      "client_id" to "client-3", "scope" to "openid", "state" to "st", "nonce" to "no", "redirect_uri" to "app://back",
      "custom_tab_redirect_uri" to "https://svc", "code_challenge" to "ch", "code_challenge_method" to "S256",
      "login_hint" to "hint",
    ).forEach { (name, value) -> assertEquals(name, value, uri.getQueryParameter(name)) }
    assertEquals(none, resolve)
    resumeTwice()
    assertEquals(1, returned.size)
  }

  @Test
  fun loginWithIDWebOpensCustomTabUriAndSetsReturnFlag() {
    val module = module()
    val resolve = Calls()
    val returned = Calls()
    module.initialize("client-4", null, null, null, null, false, "prom", Calls())
    module.setOnUserReturnCallback(returned)
    module.loginWithIDWeb("openid", "s", "n", "app://back", null, null, null, null, "https://svc", resolve, Calls())

    val uri = openedUri()
    assertEquals("client-4", uri.getQueryParameter("client_id"))
    assertEquals("https://svc", uri.getQueryParameter("custom_tab_redirect_uri"))
    // loginWithIDWeb resolves with a message string, while auth resolves with null.
    assertEquals(listOf(listOf("loginWithIDWeb succes")), resolve)
    resumeTwice()
    assertEquals(1, returned.size)
  }

  @Test
  fun callsThatNeedAnAppCompatActivityFailWithoutOne() {
    // A plain Activity is current, not an AppCompatActivity.
    val module = module(Robolectric.buildActivity(Activity::class.java).setup().get())
    val resolve = Calls()
    val reject = Calls()
    val noActivity = listOf("INVALID_PARAMS There isn't any activity")

    module.loginWithIDWeb("openid", "s", "n", "app://back", null, null, null, null, "https://svc", resolve, reject)
    module.auth("openid", "s", "n", "app://back", null, null, null, null, resolve)
    module.autoAuth("openid", "s", "n", "app://back", null, null, null, null, resolve, reject)
    module.goToPartnerSSO("https://partner", null, null, null, resolve, reject)
    module.checkAppTokenForValid(resolve, reject)
    module.subscribeToAuthEvents(resolve, reject)
    module.subscribeToAppTokenEvents(resolve, reject)
    module.subscribeToAllEvents(resolve, reject)
    module.subscribeToAnalytic(resolve)

    // The rejects in call order: loginWithIDWeb gives "loginWithIDWeb error", autoAuth and
    // goToPartnerSSO each give null, and the token check and the three event subscriptions each
    // give the no-activity message.
    assertEquals(listOf(listOf("loginWithIDWeb error"), none[0], none[0]) + List(4) { noActivity }, reject)
    // auth has no reject callback, so it resolves "unsuccess"; subscribeToAnalytic has only one
    // callback, so the no-activity message goes to that callback.
    assertEquals(listOf(listOf("unsuccess"), noActivity), resolve)
  }

  @Test
  fun getIDAuthResultMapsTheDeepLink() {
    val module = module()
    val results = Calls()
    module.getIDAuthResult("app://back?code=c1&state=s1&nonce=n1", results, Calls())
    module.getIDAuthResult("app://back?error=denied&error_description=no%20consent", results, Calls())
    module.getIDAuthResult("app://back", results, Calls())

    // The three results in call order, each a single map.
    val (success, failure, missing) = results.map { it.single() as WritableNativeMap }
    assertEquals(listOf("c1", "s1", "n1"), listOf("code", "state", "nonce").map { success.getString(it) })
    assertTrue(success.getBoolean("is_success"))
    // Percent-escapes in the deep link are decoded, so "no%20consent" comes back as "no consent".
    assertEquals(listOf("denied", "no consent"), listOf(failure.getString("error_code"), failure.getString("error_description")))
    assertFalse(failure.getBoolean("is_success"))
    // A link with no query at all still gives a map, with is_success false.
    assertFalse(missing.getBoolean("is_success"))
  }

  @Test
  fun eachSubscriptionResolvesOnceWithItsOwnFirstEvent() {
    val module = module()
    val (auth, token, analytic, all) = List(4) { Calls() }
    val resolve = Calls()
    module.subscribeToAuthEvents(auth, Calls())
    module.subscribeToAppTokenEvents(token, Calls())
    module.subscribeToAnalytic(analytic)
    module.subscribeToAllEvents(all, Calls())

    // Each event is sent twice, but every subscription takes only the first event it gets.
    repeat(2) {
      module.sendOtherAuth("other", true, false, resolve)
      module.updateAppToken("openid", "client-5", "s", "n", "app://back", null, null, resolve, Calls())
      module.sendElkEvent("click", "offer", "initials", "widget", "ok", resolve)
    }

    val events = listOf(
      AuthEvents.OtherAuth("other", true, false),
      AppTokenEvents.UpdateRequested(OIDCParams("openid", "client-5", "s", "n", "app://back", null, null)),
      ELKEvents(ELKEventType.CLICK, ELKWidgetType.OFFER, "widget", "ok", ELKAvatarStatusType.INITIALS),
    ).map { listOf(it.toString()) }
    // Each round: sendOtherAuth resolves null, updateAppToken resolves "succes", and sendElkEvent
    // resolves null.
    assertEquals(List(2) { listOf(none[0], listOf("succes"), none[0]) }.flatten(), resolve)
    assertEquals(listOf(events[0]), auth)
    assertEquals(listOf(events[1]), token)
    assertEquals(listOf(events[2]), analytic)
    // subscribeToAllEvents resolves once as well, with the first event of any kind, the OtherAuth
    // event.
    assertEquals(listOf(events[0]), all)
  }

  @Test
  fun sendElkEventFallsBackOnUnknownNames() {
    val module = module()
    val (first, second) = List(2) { Calls() }
    module.subscribeToAnalytic(first)
    module.sendElkEvent("SHOW", "Offer", "avatar", null, null, Calls())
    // The first subscription has already been used by the first event, so each callback gets
    // exactly one event.
    module.subscribeToAnalytic(second)
    module.sendElkEvent("error", "info_card_long", "nothing", null, null, Calls())

    // "SHOW" and "error" both match their types, while widget "Offer" falls back to ROOT and
    // status "avatar" falls back to ICON.
    val expected = listOf(
      ELKEvents(ELKEventType.SHOW, ELKWidgetType.ROOT, null, null, ELKAvatarStatusType.ICON),
      ELKEvents(ELKEventType.ERROR, ELKWidgetType.INFO_CARD_LONG, null, null, ELKAvatarStatusType.NOTHING),
    )
    assertEquals(expected.map { listOf(listOf(it.toString())) }, listOf(first, second))
  }

  @Test
  fun eachAppTokenCheckResolvesOnlyWithItsFirstAppTokenEvent() {
    val module = module()
    val (first, second) = List(2) { Calls() }
    module.checkAppTokenForValid(first, Calls())
    module.updateAppToken("openid", "client-6", "s", "n", "app://back", null, null, Calls(), Calls())
    module.checkAppTokenForValid(second, Calls())

    // The first check gets its NotValid before updateAppToken runs, and neither check receives the
    // UpdateRequested event.
    val notValid = listOf(listOf(AppTokenEvents.NotValid.toString()))
    assertEquals(listOf(notValid, notValid), listOf(first, second))
  }

  @Test
  fun userSettingsLogoutAutoAuthAndUiMode() {
    val module = module()
    val resolve = Calls()
    module.setUserID("user-1")
    module.setClientID("client-7")
    // Both setters write straight into SID.Settings.
    assertEquals(listOf("user-1", "client-7"), listOf(SID.Settings.userId, SID.Settings.clientId))
    module.logout(resolve)
    assertNull(SID.Settings.userId)
    module.autoAuth("openid", "s", "n", "app://back", null, null, null, null, resolve, Calls())
    module.setCustomFonts(1, 2, resolve)
    // logout, autoAuth and setCustomFonts each resolve once with null.
    assertEquals(listOf(none[0], none[0], none[0]), resolve)

    module.setUIMode("dark")
    module.setUIMode("sepia")
    // An unknown mode name is ignored, so "sepia" leaves the DARK mode set just before.
    assertEquals(UIColorMode.DARK, SID.ELK.uiMode)
  }

  @Test
  fun partnerSsoAndSsoUrl() {
    val module = module()
    val resolve = Calls()
    module.goToPartnerSSO("https://partner/sso", "p1", "255", "browser", resolve, Calls())
    // The partner URL is opened as given, and the call resolves with null.
    assertEquals("https://partner/sso", openedUri().toString())
    module.getSSOUrlStringFrom("app://sso?sso_url=https%3A%2F%2Fid%2Fsso", resolve)
    module.getSSOUrlStringFrom("app://sso", resolve)

    // The sso_url parameter comes back decoded; a link without it resolves an empty string rather
    // than null.
    assertEquals(listOf(none[0], listOf("https://id/sso"), listOf("")), resolve)
  }

  @Test
  fun initializeFallsBackToPromForAnUnknownStand() {
    module().initialize("client-8", null, null, null, null, false, "uat", Calls())
    // An unknown stand name falls back to PROM, and null colours with false give empty colours and
    // NONE.
    assertEquals(StandName.PROM, SID.Settings.stand)
    assertEquals(SIDPreferences(SIDColor(null, null), SIDErrorTypes.NONE), SID.Settings.preferences)
  }

  @Test
  fun sidUtilsReadParamsAndReportInvalidOnes() {
    val map = WritableNativeMap().apply {
      putString("name", "x")
      putDouble("count", 2.0)
      putBoolean("on", true)
    }
    val errors = Calls()
    assertEquals("x", map.getParamOrNull<String>("name", errors))
    // A number stored as a double is returned as an Int when one is requested.
    assertEquals(2, map.getParamOrNull<Int>("count", errors))
    assertEquals(2.0, map.getParamOrException<Double>("count", errors), 0.0)
    assertEquals(true, map.getParamOrException<Boolean>("on", errors))
    assertNull(map.getParamOrNull<String>("missing", errors))
    // A missing String key returns null without reporting an error.
    assertEquals(emptyList<Any>(), errors)
    assertNull(map.getParamOrNull<Int>("missingCount", errors))
    assertNull(map.getParamOrNull<Boolean>("missingOn", errors))
    assertNull(map.getParamOrNull<Int>("name", errors))
    // Each missing Int or Boolean key, and each value of the wrong type, reports [INVALID_PARAMS,
    // key] to the callback; getParamOrException reports and then throws IllegalStateException.
    assertThrows(IllegalStateException::class.java) { map.getParamOrException<Boolean>("name", errors) }

    assertEquals(listOf("missingCount", "missingOn", "name", "name").map { listOf(SIDUtils.INVALID_PARAMS, it) }, errors)
  }
}
