package data

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Album

/** Lists the albums (buckets) that hold the device's images, the album of the newest image first. */
class AlbumSource(private val context: Context) {

    suspend fun getAlbums(): List<Album> = withContext(Dispatchers.IO) {
        val albums = LinkedHashMap<String, Album>()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        // DATE_ADDED DESC lists the newest images first, which the cover choice relies on. A null
        // cursor gives an empty list.
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Images with no bucket id are skipped.
                val id = cursor.getString(1) ?: continue
                // Rows come newest first, so the first row of an album gives its cover.
                if (id !in albums) {
                    val cover = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                    // An album with no display name gets an empty label.
                    albums[id] = Album(id, cursor.getString(2) ?: "", cover)
                }
            }
        }
        // LinkedHashMap keeps first-seen order, so the album of the newest image comes first.
        albums.values.toList()
    }
}
