/*
 * Exercises SpayModule, the React Native bridge module, against the object that
 * SPaySdkApp.getInstance() returns, under Robolectric. Each test primes that object's
 * initializationResult, readiness or paymentResult. It then calls one module method with a
 * RecordingPromise and checks two things: what the promise captured, and what the module wrote
 * back into the SDK object (config, request, method, bankScheme, loggedOut). setUp resets the
 * three results to Success, NotReady and Cancel before every test and resumes a real Activity, so
 * module calls find a current activity. The helper builders turn Kotlin pairs into the ReadableMap
 * arguments the bridge methods take.
 */
package com.tallara

import android.Manifest
import android.app.Activity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayHelpers
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPayStage
import spay.sdk.api.SdkReadyCheckResult

@RunWith(RobolectricTestRunner::class)
class SpayModuleTest {
    /**
     * Keeps only the last resolved value and the last rejection. The rejection is stored as one
     * "code: message" string, so tests compare rejections with a single assertEquals.
     */
    private class RecordingPromise : Promise {
        var value: Any? = null
        var rejection: String? = null

        override fun resolve(value: Any?) {
            this.value = value
        }

        override fun reject(code: String, message: String) {
            rejection = "$code: $message"
        }
    }

    /**
     * Tests read this object's config, request and method to see what the module sent, and write
     * its results to choose which outcome the module sees.
     */
    private val sdk = SPaySdkApp.getInstance()
    private lateinit var reactContext: ReactApplicationContext
    private lateinit var module: SpayModule

    @Before
    fun setUp() {
        sdk.initializationResult = InitializationResult.Success
        sdk.readiness = SdkReadyCheckResult.NotReady
        sdk.paymentResult = PaymentResult.Cancel
        // setup() drives the activity through its lifecycle, and onHostResume makes it the current
        // activity. callsThatNeedAnActivityRejectWithoutOne undoes this with onHostResume(null).
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        reactContext = ReactApplicationContext(activity)
        reactContext.onHostResume(activity)
        // The module is taken from SpayPackage.getModule rather than built directly, so the
        // package lookup runs in every test.
        module = SpayPackage().getModule(SpayModule.NAME, reactContext) as SpayModule
    }

    /**
     * Booleans go in with putBoolean. Every other value is cast to String, so passing a number
     * here throws ClassCastException.
     */
    private fun map(vararg entries: Pair<String, Any>) = WritableNativeMap().apply {
        for ((key, value) in entries) {
            if (value is Boolean) putBoolean(key, value) else putString(key, value as String)
        }
    }

    /**
     * Builds a map holding all ten flags, each true only if it is named in on. For example,
     * flags("sbp") gives sbp=true and the other nine false.
     */
    private fun flags(vararg on: String) = map(
        *listOf("sbp", "creditCard", "debitCard", "bnpl", "bnplPlan", "helpers", "spasiboBonuses",
            "resultViewNeeded", "needLogs", "enableOutsideTouchCancelling").map { it to (it in on) }.toTypedArray(),
    )

    /**
     * Holds seven fields. bindingId is not among the six that requestFields reads, but
     * payWithMethodMapsEachCode expects it to reach WithBinding("binding") for code 5.0.
     */
    private val requestParams = map(
        "apiKey" to "key", "bankInvoiceId" to "invoice", "orderNumber" to "order", "merchantLogin" to "shop",
        "appPackage" to "app.shop", "phoneNumber" to "+100", "bindingId" to "binding",
    )

    /**
     * Reads the six string fields of the request last handed to the SDK, in the fixed order the
     * list assertions rely on. The !! throws if no request has been sent yet.
     */
    private fun requestFields() =
        sdk.request!!.run { listOf(apiKey, bankInvoiceId, orderNumber, merchantLogin, appPackage, phoneNumber) }

    /**
     * Runs a bridge call and returns what it resolved as a map. A rejecting call leaves value null
     * and the cast fails, so this is only for calls expected to resolve.
     */
    private fun pay(call: (Promise) -> Unit): ReadableMap = RecordingPromise().also(call).value as ReadableMap

    @Test
    fun setupSdkConfiguresTheSdkAndResolvesSuccess() {
        val promise = RecordingPromise()
        // The assertions tie flags to config fields. helpers drives showHelper, bnplPlan drives
        // useBnplPlan and needLogs drives needLogs. Of the payment flags, creditCard and bnpl are
        // off here, and exactly those appear in hiddenHelpers.
        module.setupSDK(flags("sbp", "debitCard", "bnplPlan", "helpers", "needLogs"), 2.0, promise)

        assertEquals("success", promise.value)
        val config = sdk.config!!
        assertEquals(SPayStage.SandboxRealBankApp, config.stage)
        assertEquals(listOf(SPayHelpers.CREDIT_CARD, SPayHelpers.BNPL), config.helpersConfig.hiddenHelpers)
        assertTrue(config.helpersConfig.showHelper && config.useBnplPlan && config.needLogs)
        assertFalse(config.useSpasiboBonuses || config.needResultView || config.enableOutsideTouchCancelling)
    }

    @Test
    fun setupSdkMapsTheEnvironmentToTheStage() {
        // The expected stages show the environment read as a truncated integer: 1.9 acts as 1 and
        // gives SandBoxWithoutBankApp, 2.0 gives SandboxRealBankApp, and 0.0 and the unknown 3.0
        // both give Prod.
        for ((environment, stage) in listOf(1.9 to SPayStage.SandBoxWithoutBankApp, 2.0 to SPayStage.SandboxRealBankApp,
            0.0 to SPayStage.Prod, 3.0 to SPayStage.Prod)) {
            module.setupSDK(flags(), environment, RecordingPromise())
            assertEquals(stage, sdk.config!!.stage)
        }
    }

    @Test
    fun setupSdkWithNullParamsHidesEveryHelperAndRejectsAConfigError() {
        // A ConfigError must surface as the rejection "ConfigError: bad merchant" while sdk.config
        // is still set, so the config is written before the result is turned into a rejection.
        sdk.initializationResult = InitializationResult.ConfigError("bad merchant")
        val promise = RecordingPromise()
        module.setupSDK(null, 0.0, promise)

        assertEquals("ConfigError: bad merchant", promise.rejection)
        assertNull(promise.value)
        val config = sdk.config!!
        // With null params every flag reads as false, so all helpers are hidden and every boolean
        // in the config is off.
        assertEquals(SPayHelpers.values().toList(), config.helpersConfig.hiddenHelpers)
        assertFalse(config.helpersConfig.showHelper || config.useBnplPlan || config.useSpasiboBonuses ||
            config.needResultView || config.needLogs || config.enableOutsideTouchCancelling)
    }

    @Test
    fun isReadyForSPayResolvesTheSdksReadiness() {
        // setUp's NotReady resolves the Boolean false, and Ready resolves true.
        assertEquals(false, RecordingPromise().also { module.isReadyForSPay(it) }.value)
        sdk.readiness = SdkReadyCheckResult.Ready
        assertEquals(true, RecordingPromise().also { module.isReadyForSPay(it) }.value)
    }

    /**
     * Shared check for the four pay entry points. Under setUp's Cancel result each call must
     * resolve event "cancel" with a null result, select the given SPayMethod, and copy the six
     * requestParams fields unchanged.
     */
    private fun assertSent(method: SPayMethod, call: (Promise) -> Unit) {
        val result = pay(call)
        assertEquals("cancel", result.getString("event"))
        assertNull(result.getString("result"))
        assertEquals(method, sdk.method)
        assertEquals(listOf("key", "invoice", "order", "shop", "app.shop", "+100"), requestFields())
    }

    /**
     * Code 2.0 is expected to select WithBonuses. payWithMethodMapsEachCode covers the other
     * codes.
     */
    @Test
    fun payWithMethodSendsTheRequestAndResolvesTheOutcome() =
        assertSent(SPayMethod.WithBonuses) { module.payWithMethod(2.0, requestParams, it) }

    @Test
    fun payWithBankInvoiceIdSendsTheRequest() =
        assertSent(SPayMethod.WithBankInvoiceId) { module.payWithBankInvoiceId(requestParams, it) }

    @Test
    fun payWithoutRefreshSendsTheRequest() =
        assertSent(SPayMethod.WithoutRefresh) { module.payWithoutRefresh(requestParams, it) }

    @Test
    fun payWithPartPaySendsTheRequest() = assertSent(SPayMethod.WithPartPay) { module.payWithPartPay(requestParams, it) }

    @Test
    fun missingParamsAndFieldsAreSentAsEmptyStrings() {
        // Null params give an empty string for all six fields, never null, for both payWithMethod
        // and payWithBankInvoiceId.
        for (call in listOf<(Promise) -> Unit>({ module.payWithMethod(0.0, null, it) }, { module.payWithBankInvoiceId(null, it) })) {
            pay(call)
            assertEquals(List(6) { "" }, requestFields())
        }
        // A partial map fills only the keys it has. Here apiKey and orderNumber are set and the
        // other four fields are empty strings.
        val result = pay { module.payWithMethod(0.0, map("apiKey" to "ak-7", "orderNumber" to "ord-9"), it) }
        assertEquals("cancel", result.getString("event"))
        assertEquals(listOf("ak-7", "", "ord-9", "", "", ""), requestFields())
    }

    @Test
    fun payWithMethodMapsEachCode() {
        // Codes are truncated like the environment: 4.7 acts as 4 and selects WithPartPay. Unknown
        // 9.0 falls back to Default, like 0.0, and 5.0 carries bindingId into WithBinding.
        for ((code, method) in listOf(0.0 to SPayMethod.Default, 1.0 to SPayMethod.WithBankInvoiceId,
            3.0 to SPayMethod.WithoutRefresh, 4.7 to SPayMethod.WithPartPay, 5.0 to SPayMethod.WithBinding("binding"),
            9.0 to SPayMethod.Default)) {
            pay { module.payWithMethod(code, requestParams, it) }
            assertEquals(method, sdk.method)
        }
        // Code 5.0 without a bindingId, whether params are null or lack the key, rejects with
        // ParamsError. It must leave the SDK's existing request object untouched, so the check
        // runs before anything is sent.
        val before = sdk.request
        for (params in listOf(null, map("apiKey" to "ak-7"))) {
            val promise = RecordingPromise().also { module.payWithMethod(5.0, params, it) }
            assertEquals("ParamsError: There is no bindingId", promise.rejection)
            assertSame(before, sdk.request)
        }
    }

    @Test
    fun eachPaymentOutcomeResolvesItsEvent() {
        // Each PaymentResult maps to one event string. Only Error also fills result, with the
        // Error's toString(). For example, Processing gives event "waiting" and a null result.
        val error = PaymentResult.Error("declined")
        for ((outcome, event) in listOf(PaymentResult.Success to "success", error to "error",
            PaymentResult.Processing to "waiting", PaymentResult.Cancel to "cancel")) {
            sdk.paymentResult = outcome
            for (result in listOf(pay { module.payWithMethod(0.0, null, it) }, pay { module.payWithBankInvoiceId(null, it) })) {
                assertEquals(event, result.getString("event"))
                assertEquals(if (outcome == error) error.toString() else null, result.getString("result"))
            }
        }
    }

    @Test
    fun callsThatNeedAnActivityRejectWithoutOne() {
        // With no current activity, each listed call must reject with the same ActivityError
        // instead of resolving. This includes setupSDK, isReadyForSPay and checkPermissions, not
        // just the pay calls.
        reactContext.onHostResume(null)
        for (call in listOf<(Promise) -> Unit>({ module.setupSDK(null, 0.0, it) }, { module.isReadyForSPay(it) },
            { module.payWithMethod(0.0, null, it) }, { module.payWithBankInvoiceId(null, it) },
            { module.payWithoutRefresh(null, it) }, { module.payWithPartPay(null, it) }, { module.checkPermissions(it) })) {
            assertEquals("ActivityError: The activity is not initialized", RecordingPromise().also(call).rejection)
        }
    }

    @Test
    fun checkPermissionsResolvesWhatTheAppStillLacks() {
        // Robolectric starts without READ_PHONE_STATE granted, so enable is false and that
        // permission heads permissionsToPromt.
        val missing = RecordingPromise().also { module.checkPermissions(it) }.value as ReadableMap
        assertFalse(missing.getBoolean("enable"))
        assertEquals(Manifest.permission.READ_PHONE_STATE, missing.getArray("permissionsToPromt").getString(0))

        // Once the permission is granted through the shadow application, enable turns true and the
        // array is empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val granted = RecordingPromise().also { module.checkPermissions(it) }.value as ReadableMap
        assertTrue(granted.getBoolean("enable"))
        assertEquals(0, granted.getArray("permissionsToPromt").size())
    }

    @Test
    fun logoutAndSetBankSchemeReachTheSdk() {
        // Both calls return nothing, so their effect is read back from the SDK object.
        module.setBankScheme("bank://pay")
        module.logout()

        assertEquals("bank://pay", sdk.bankScheme)
        assertTrue(sdk.loggedOut)
    }

    @Test
    fun packageGivesTheModuleOnlyForItsName() {
        val reactPackage = SpayPackage()
        // getModule answers only for SpayModule.NAME and returns null for any other name, such as
        // "ElnoNex". The info provider also lists that one module alone.
        assertEquals(SpayModule.NAME, reactPackage.getModule(SpayModule.NAME, reactContext)!!.name)
        assertNull(reactPackage.getModule("ElnoNex", reactContext))
        val infos = reactPackage.getReactModuleInfoProvider().getReactModuleInfos()
        assertEquals(setOf(SpayModule.NAME), infos.keys)
        assertEquals(SpayModule.NAME, infos[SpayModule.NAME]!!.name())
    }
}
