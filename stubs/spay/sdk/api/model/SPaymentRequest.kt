// Stand-in for the payment SDK's payment request: what one payment is made with, and the
// callback that gets its outcome. Not the real SDK.
package spay.sdk.api.model

import android.app.Activity
import spay.sdk.api.PaymentResult

class SPaymentRequest(
    val activity: Activity,
    val apiKey: String,
    val bankInvoiceId: String,
    val orderNumber: String,
    val merchantLogin: String,
    val appPackage: String,
    val phoneNumber: String,
    val onResult: (PaymentResult) -> Unit,
)
