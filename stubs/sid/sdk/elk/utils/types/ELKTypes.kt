// Stand-in for the sign-in SDK's ELK (widget analytics) types: a sign-in service is not rebuilt.
package sid.sdk.elk.utils.types

enum class ELKEventType { SHOW, CLICK, ERROR }

enum class ELKWidgetType { ROOT, USER_INFO_MINI, INFO_CARD, INFO_CARD_LONG, OFFER }

enum class ELKAvatarStatusType { ICON, INITIALS, DEFAULT, NOTHING }
