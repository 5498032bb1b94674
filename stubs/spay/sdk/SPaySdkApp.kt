// Stand-in for the payment SDK's entry point. Billing is not rebuilt: the SDK answers unpaid.
// initialize answers Success, the readiness check NotReady and every payment Cancel, unless a
// test's own call sets another outcome. It keeps what it was given; checkPermissions reads the
// app's real permission state. Not the real SDK.
package spay.sdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import spay.sdk.api.InitializationResult
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

class SPaySdkApp private constructor() {
    // What the SDK answers: unpaid, unless a test's own call sets another outcome.
    var initializationResult: InitializationResult = InitializationResult.Success
    var readiness: SdkReadyCheckResult = SdkReadyCheckResult.NotReady
    var paymentResult: PaymentResult = PaymentResult.Cancel

    // What the SDK was given last.
    var config: SPaySdkInitConfig? = null
        private set
    var method: SPayMethod? = null
        private set
    var request: SPaymentRequest? = null
        private set
    var bankScheme: String? = null
        private set
    var loggedOut = false
        private set

    fun initialize(activity: Activity, config: SPaySdkInitConfig) {
        this.config = config
        config.onResult(initializationResult)
    }

    fun isReadyForSPaySdk(application: Application, callback: (SdkReadyCheckResult) -> Unit) {
        callback(readiness)
    }

    fun pay(method: SPayMethod, request: SPaymentRequest) {
        this.method = method
        this.request = request
        request.onResult(paymentResult)
    }

    /** Whether the app holds every permission that the SDK asks for, and those it still lacks. */
    fun checkPermissions(application: Application): Pair<Boolean, List<String>> {
        val missing = PERMISSIONS.filter { application.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        return Pair(missing.isEmpty(), missing)
    }

    fun setBankScheme(scheme: String?) {
        bankScheme = scheme
    }

    fun logout() {
        loggedOut = true
    }

    companion object {
        /** The permissions that this stand-in asks the app for. */
        val PERMISSIONS = listOf(Manifest.permission.READ_PHONE_STATE)

        private val instance = SPaySdkApp()

        fun getInstance() = instance
    }
}
