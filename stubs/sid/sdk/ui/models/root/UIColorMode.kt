// Stand-in for the sign-in SDK's colour mode of its screens: a sign-in service is not rebuilt.
package sid.sdk.ui.models.root

enum class UIColorMode { AUTO, DARK, LIGHT }
