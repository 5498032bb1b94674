// Stand-in for the clickstream SDK's event: the SDK can't be had. One event, its message as given.
package platform.mobile.clickstream.models.data

data class ClickstreamEvent(val message: String)
