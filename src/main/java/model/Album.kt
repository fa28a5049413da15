package model

import android.net.Uri

/** A device photo album (a MediaStore bucket); its cover is the newest image in it. */
data class Album(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val cover: Uri?
)
