/*
 * Bridges a JavaScript payment API to the SPay SDK singleton. It turns ReadableMap parameters into
 * SDK configs and requests, and settles each React promise from the SDK's callback. setupSDK
 * initializes the SDK with the current activity, and the readiness, permission and payment calls
 * go to the same singleton. The payment calls share one pattern: pick an SPayMethod, build an
 * SPaymentRequest whose null string fields default to empty, and map the four PaymentResult kinds
 * to a map with an event name. Promise-based calls reject with ActivityError when no activity is
 * attached.
 */
package com.tallara

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayHelperConfig
import spay.sdk.api.SPayHelpers
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

/**
 * Each override answers one JavaScript call, and any state lives in the SDK singleton rather than
 * in fields of this class.
 */
class SpayModule(reactContext: ReactApplicationContext) :
  NativeSpaySpec(reactContext) {

    /**
     * The promise settles from the SDK init callback, or is rejected when there is no activity. With
     * null params every helper is hidden and every boolean option is false.
     */
    override fun setupSDK(params: ReadableMap?, sdkEnvironment: Double, promise: Promise) {
        // A helper starts hidden unless its flag is true; for example, {sbp: true} leaves SBP
        // visible and hides CREDIT_CARD, DEBIT_CARD and BNPL.
        val hiddenHelpers = mutableListOf<SPayHelpers>()
        if (params == null || !params.getBoolean("sbp")) {
            hiddenHelpers.add(SPayHelpers.SBP)
        }
        if (params == null || !params.getBoolean("creditCard")) {
            hiddenHelpers.add(SPayHelpers.CREDIT_CARD)
        }
        if (params == null || !params.getBoolean("debitCard")) {
            hiddenHelpers.add(SPayHelpers.DEBIT_CARD)
        }
        if (params == null || !params.getBoolean("bnpl")) {
            hiddenHelpers.add(SPayHelpers.BNPL)
        }
        // The environment arrives as a JS number and is truncated, so 1.0 selects the sandbox
        // without a bank app, 2.9 becomes 2 and selects the real bank app sandbox, and 0 or any
        // other value selects production.
        val sdkStage =
            when (sdkEnvironment.toInt()) {
                1 -> SPayStage.SandBoxWithoutBankApp
                2 -> SPayStage.SandboxRealBankApp
                else -> SPayStage.Prod
            }

        // Each boolean option is true only when params exists and its flag is true. The callback
        // resolves with the string success or rejects with ConfigError and the SDK message, and it
        // is reached only through initialize below.
        val initConfig =
            SPaySdkInitConfig(
                useBnplPlan = params != null && params.getBoolean("bnplPlan"),
                stage = sdkStage,
                helpersConfig =
                    SPayHelperConfig(
                        showHelper = params != null && params.getBoolean("helpers"),
                        hiddenHelpers = hiddenHelpers,
                    ),
                useSpasiboBonuses = params != null && params.getBoolean("spasiboBonuses"),
                needResultView = params != null && params.getBoolean("resultViewNeeded"),
                needLogs = params != null && params.getBoolean("needLogs"),
                enableOutsideTouchCancelling = params != null && params.getBoolean("enableOutsideTouchCancelling"),
            ) { result ->
                when (result) {
                    is InitializationResult.Success -> promise.resolve("success")
                    is InitializationResult.ConfigError -> promise.reject("ConfigError", result.message)
                }
            }
        // With no current activity the SDK is not initialized and the promise is rejected.
        val activity = currentActivity
        if (activity != null) {
            // The promise stays pending until the SDK invokes the init callback built above.
            SPaySdkApp.getInstance().initialize(activity, initConfig)
        } else {
            promise.reject("ActivityError", "The activity is not initialized")
        }
    }
    /**
     * Resolves true or false from the SDK readiness check. With no activity the promise is
     * rejected.
     */
    override fun isReadyForSPay(promise: Promise) {
        val activity = currentActivity
        if (activity != null) {
            // This passes the Application rather than the activity, and the promise resolves true
            // only for Ready.
            SPaySdkApp.getInstance().isReadyForSPaySdk(activity.application) { readyCheckResult ->
                promise.resolve(
                    when (readyCheckResult) {
                        is SdkReadyCheckResult.NotReady -> false
                        is SdkReadyCheckResult.Ready -> true
                    },
                )
            }
        } else {
            promise.reject("ActivityError", "The activity is not initialized")
        }
    }

    /**
     * method is a JS number truncated to an Int, so 3.0 selects WithoutRefresh, which is how
     * payWithoutRefresh and payWithPartPay reuse this path.
     */
    override fun payWithMethod(
        method: Double,
        requestParams: ReadableMap?,
        promise: Promise,
    ) {
        // Codes 0 to 5 map to SPayMethod and unknown codes fall back to Default. Code 5 rejects
        // the promise before any payment starts when bindingId is missing.
        val payMethod =
            when (method.toInt()) {
                0 -> SPayMethod.Default
                1 -> SPayMethod.WithBankInvoiceId
                2 -> SPayMethod.WithBonuses
                3 -> SPayMethod.WithoutRefresh
                4 -> SPayMethod.WithPartPay
                // This return leaves payWithMethod from inside the when, so no activity lookup or
                // payment follows. A null requestParams takes the same exit.
                5 -> SPayMethod.WithBinding(bindingId = requestParams?.getString("bindingId") ?: return promise.reject("ParamsError", "There is no bindingId"))
                else -> SPayMethod.Default
            }
        // A missing activity rejects the promise here.
        val activity = currentActivity ?: return promise.reject("ActivityError", "The activity is not initialized")
        // A null requestParams or a null string value becomes an empty string; for example, a map
        // without orderNumber sends an empty orderNumber instead of rejecting.
        val request =
            SPaymentRequest(
                activity = activity,
                apiKey = requestParams?.getString("apiKey") ?: "",
                bankInvoiceId = requestParams?.getString("bankInvoiceId") ?: "",
                orderNumber = requestParams?.getString("orderNumber") ?: "",
                merchantLogin = requestParams?.getString("merchantLogin") ?: "",
                appPackage = requestParams?.getString("appPackage") ?: "",
                phoneNumber = requestParams?.getString("phoneNumber") ?: "",
            ) { result ->
                when (result) {
                    is PaymentResult.Success -> {
                        // Every branch resolves, so JS learns of failure through the event field
                        // (success, error, waiting or cancel) rather than through a rejection.
                        // Only Error fills result, using the result's toString text.
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", null)
                        resultMap.putString("event", "success")
                        promise.resolve(resultMap)
                    }
                    is PaymentResult.Error -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", result.toString())
                        resultMap.putString("event", "error")
                        promise.resolve(resultMap)
                    }
                    is PaymentResult.Processing -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", null)
                        resultMap.putString("event", "waiting")
                        promise.resolve(resultMap)
                    }
                    is PaymentResult.Cancel -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", null)
                        resultMap.putString("event", "cancel")
                        promise.resolve(resultMap)
                    }
                }
            }
        // The promise stays pending until the SDK calls the request callback.
        SPaySdkApp.getInstance().pay(method = payMethod, request = request)
    }

    override fun payWithBankInvoiceId(
        params: ReadableMap?,
        promise: Promise,
    ) {
        // This matches payWithMethod with code 1: the same request fields and the same event
        // mapping, branch for branch.
        val payMethod = SPayMethod.WithBankInvoiceId
        val activity = currentActivity ?: return promise.reject("ActivityError", "The activity is not initialized")
        val request =
            SPaymentRequest(
                activity = activity,
                apiKey = params?.getString("apiKey") ?: "",
                bankInvoiceId = params?.getString("bankInvoiceId") ?: "",
                orderNumber = params?.getString("orderNumber") ?: "",
                merchantLogin = params?.getString("merchantLogin") ?: "",
                appPackage = params?.getString("appPackage") ?: "",
                phoneNumber = params?.getString("phoneNumber") ?: "",
            ) { result ->
                when (result) {
                    is PaymentResult.Success -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", null)
                        resultMap.putString("event", "success")
                        promise.resolve(resultMap)
                    }
                    is PaymentResult.Error -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", result.toString())
                        resultMap.putString("event", "error")
                        promise.resolve(resultMap)
                    }
                    is PaymentResult.Processing -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", null)
                        resultMap.putString("event", "waiting")
                        promise.resolve(resultMap)
                    }
                    is PaymentResult.Cancel -> {
                        val resultMap = WritableNativeMap()
                        resultMap.putString("result", null)
                        resultMap.putString("event", "cancel")
                        promise.resolve(resultMap)
                    }
                }
            }
        SPaySdkApp.getInstance().pay(method = payMethod, request = request)
    }

    override fun payWithoutRefresh(
        params: ReadableMap?,
        promise: Promise,
    ) {
        // Code 3 maps to SPayMethod.WithoutRefresh in payWithMethod.
        payWithMethod(3.0, params, promise)
    }

    override fun payWithPartPay(
        params: ReadableMap?,
        promise: Promise,
    ) {
        // Code 4 maps to SPayMethod.WithPartPay in payWithMethod.
        payWithMethod(4.0, params, promise)
    }

    override fun checkPermissions(promise: Promise) {
        val activity = currentActivity
        val application = activity?.application
        if (application != null) {
            // The check returns a pair synchronously. first is stored under enable, and second is
            // copied into an array under permissionsToPromt, keys that JS must read exactly as
            // spelled.
            val permissionsCheck = SPaySdkApp.getInstance().checkPermissions(application)
            val writableArray = Arguments.fromArray(permissionsCheck.second.toTypedArray())
            val resultMap = WritableNativeMap()
            resultMap.putBoolean("enable", permissionsCheck.first)
            resultMap.putArray("permissionsToPromt", writableArray)
            promise.resolve(resultMap)
        } else {
            // No activity rejects the promise.
            promise.reject("ActivityError", "The activity is not initialized")
        }
    }

    override fun setBankScheme(urlString: String?) {
        // The string is forwarded as is, null included, and with no promise JS gets no
        // confirmation.
        SPaySdkApp.getInstance().setBankScheme(urlString)
    }

    override fun logout() {
        // This forwards straight to the SDK and returns nothing to JS.
        SPaySdkApp.getInstance().logout()
    }
    companion object {
        /**
         * SpayPackage matches on this name both to create the module and to list it in its module
         * info.
         */
        const val NAME = "NativeSPayModule"
    }
}
