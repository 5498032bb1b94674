// Stand-in for the sign-in SDK's ELK (widget analytics) event: a sign-in service is not rebuilt.
// One event as the app sent it.
package sid.sdk.elk.utils.events

import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType

data class ELKEvents(
  val eventType: ELKEventType,
  val widget: ELKWidgetType,
  val widgetName: String?,
  val status: String?,
  val buttonAvatarStatus: ELKAvatarStatusType,
)
