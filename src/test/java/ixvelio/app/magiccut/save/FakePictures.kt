package ixvelio.app.magiccut.save

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** The device's MediaStore for the tests: each inserted image is a file of its own. */
class FakePictures : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids run 1, 2, 3 in insertion order; delete removes nothing, so no id repeats.
        val item = ContentUris.withAppendedId(uri, (files.size + 1).toLong())
        files[item] = File.createTempFile("picture", ".png")
        names[item] = values
        // Without this supplier the resolver has no stream for the new uri, and the saved bytes
        // never reach the file.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(files.getValue(item)) }
        return item
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/png"
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        val files = LinkedHashMap<Uri, File>()
        val names = LinkedHashMap<Uri, ContentValues?>()

        fun install() {
            // The companion maps outlive a test; clearing them here keeps the counts per test.
            files.clear()
            names.clear()
            Robolectric.setupContentProvider(FakePictures::class.java, MediaStore.AUTHORITY)
        }
    }
}
