// Stand-in for the sign-in SDK's app-token events: a sign-in service is not rebuilt, so no token
// is issued. An update is reported as requested, and a check finds no valid token.
package sid.sdk.app_token.utils.events

import sid.sdk.global.models.OIDCParams

sealed class AppTokenEvents {
  data class UpdateRequested(val params: OIDCParams) : AppTokenEvents()

  data object NotValid : AppTokenEvents()
}
