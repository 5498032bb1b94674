// Stand-in for the payment SDK's public types: the configuration, methods and results that
// SpayModule uses. Billing is not rebuilt here. Not the real SDK.
package spay.sdk.api

/**
 * Plain types hold the setup, payment methods and outcomes; SPaySdkApp.initialize hands its
 * InitializationResult to the config's onResult callback.
 */
enum class SPayStage { SandBoxWithoutBankApp, SandboxRealBankApp, Prod }

enum class SPayHelpers { SBP, CREDIT_CARD, DEBIT_CARD, BNPL }

class SPayHelperConfig(val showHelper: Boolean, val hiddenHelpers: List<SPayHelpers>)

class SPaySdkInitConfig(
    val useBnplPlan: Boolean,
    val stage: SPayStage,
    val helpersConfig: SPayHelperConfig,
    val useSpasiboBonuses: Boolean,
    val needResultView: Boolean,
    val needLogs: Boolean,
    val enableOutsideTouchCancelling: Boolean,
    val onResult: (InitializationResult) -> Unit,
)

sealed interface InitializationResult {
    data object Success : InitializationResult
    data class ConfigError(val message: String) : InitializationResult
}

sealed interface SdkReadyCheckResult {
    data object Ready : SdkReadyCheckResult
    data object NotReady : SdkReadyCheckResult
}

sealed interface SPayMethod {
    data object Default : SPayMethod
    data object WithBankInvoiceId : SPayMethod
    data object WithBonuses : SPayMethod
    data object WithoutRefresh : SPayMethod
    data object WithPartPay : SPayMethod
    data class WithBinding(val bindingId: String) : SPayMethod
}

sealed interface PaymentResult {
    data object Success : PaymentResult
    data class Error(val description: String) : PaymentResult
    data object Processing : PaymentResult
    data object Cancel : PaymentResult
}
