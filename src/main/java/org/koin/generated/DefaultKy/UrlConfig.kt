/*
 * Holds a required url and an optional urlLite, mapped by both Gson and kotlinx.serialization.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
class UrlConfig(
    @SerializedName("url")
    private val url: String,
    @SerializedName("urlLite")
    private val urlLite: String?,
)
