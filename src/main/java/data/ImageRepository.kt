package data

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The images of one album from MediaStore, newest first, as pages of content Uris. */
class ImageRepository(private val context: Context) {

    fun getImages(albumId: String): PagingSource<Int, Uri> = AlbumImages(albumId)

    private inner class AlbumImages(private val albumId: String) : PagingSource<Int, Uri>() {

        // Returns null, so a refresh always restarts at offset 0, the newest image, not near the
        // last viewed row.
        override fun getRefreshKey(state: PagingState<Int, Uri>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Uri> = withContext(Dispatchers.IO) {
            // The key is a row offset into the sorted query. For example, a full page of 30 rows
            // read from offset 0 makes the next key 30.
            val offset = params.key ?: 0
            val images = ArrayList<Uri>()
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // A null cursor or an offset past the end gives an empty page, which ends paging.
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), "${MediaStore.Images.Media.BUCKET_ID} = ?", arrayOf(albumId),
                "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use { cursor ->
                // Only the rows of the asked page are read.
                if (cursor.moveToPosition(offset)) {
                    do {
                        // Column 0 is _ID, the only column in the projection.
                        images += ContentUris.withAppendedId(uri, cursor.getLong(0))
                    } while (images.size < params.loadSize && cursor.moveToNext())
                }
            }
            // A short page is the album's last.
            LoadResult.Page(images, null, if (images.size < params.loadSize) null else offset + images.size)
        }
    }
}
