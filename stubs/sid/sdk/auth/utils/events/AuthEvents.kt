// Stand-in for the sign-in SDK's auth events: a sign-in service is not rebuilt. Sent for each
// auth result read from a deep link and for each sign-in through another service.
package sid.sdk.auth.utils.events

import sid.sdk.global.models.IDAuthResult

sealed class AuthEvents {
  data class AuthResult(val result: IDAuthResult) : AuthEvents()

  data class OtherAuth(val nameAuthService: String, val isSuccess: Boolean, val isUserNew: Boolean?) : AuthEvents()
}
