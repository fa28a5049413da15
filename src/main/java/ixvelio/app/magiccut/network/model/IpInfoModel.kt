package ixvelio.app.magiccut.network.model

import com.google.gson.annotations.SerializedName

/** The IP-info lookup's answer: the caller's address and its country code. */
data class IpInfoModel(
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("country") val country: String? = null,
)

/** The device registration's answer. */
data class RegisterModel(
    @SerializedName("token") val token: String? = null,
)
