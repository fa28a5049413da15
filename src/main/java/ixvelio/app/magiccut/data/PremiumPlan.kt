package ixvelio.app.magiccut.data

import com.google.gson.annotations.SerializedName

/** A plan of the remote config: which store product is promoted as best, and its discount fraction. */
data class PremiumPlan(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("isBest") val isBest: Boolean? = null,
    @SerializedName("discount") val discount: String? = null,
)
