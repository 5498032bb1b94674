// Stand-in for the sign-in SDK's models: a sign-in service is not rebuilt. Each holds what it is
// given; the stands' addresses are placeholders that nothing reaches.
package sid.sdk.global.models

data class SIDColor(val elkBackgroundEmptyFrom: Int? = null, val elkBackgroundEmptyTo: Int? = null)

data class SIDFonts(val fontNumberBold: Int? = null, val fontNumberMedium: Int? = null)

enum class SIDErrorTypes { TYPE_1, NONE }

data class SIDPreferences(
  val colors: SIDColor? = null,
  val errorType: SIDErrorTypes? = null,
  val fonts: SIDFonts? = null,
)

enum class StandName {
  PROM, ESA_PSI, CLOUD_PSI, ESA_IFT, CLOUD_IFT;

  val baseUrl get() = "https://${name.lowercase().replace('_', '-')}.sid.invalid"
}

data class OIDCParams(
  val scope: String,
  val clientId: String,
  val state: String,
  val nonce: String,
  val redirectUri: String,
  val codeChallenge: String?,
  val codeChallengeMethod: String?,
)

data class LinkInformation(
  val partnerLink: String,
  val partnerClientId: String?,
  val partnerColorInt: Int?,
  val openIn: String?,
)

data class IDAuthResult(
  val authCode: String?,
  val state: String?,
  val nonce: String?,
  val isSuccess: Boolean?,
  val errorCode: String?,
  val errorDescription: String?,
)
