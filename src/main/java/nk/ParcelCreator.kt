package nk

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Attributes
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.BoundingBox
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Effect
import ixvelio.app.magiccut.data.template.Font
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Mask
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

/**
 * One Parcelable.Creator for the editor's data classes; each kind reads the fields in the order
 * its class's writeToParcel writes them.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * The caller's T must match kind. The cast is unchecked, so a mismatch shows up only where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>

    /**
     * Each branch reads the same types in the same order as its class's writeToParcel writes them.
     * A change to one side needs the same change to the other.
     */
    private fun read(p: Parcel): Any = when (kind) {
        0 -> Attributes(p.readFloat(), p.readString(), p.readFloat(), p.readFloat(), p.readFloat())
        // Image goes through readParcelable, so it was written with its class name and may be
        // null. Position is read inline by its CREATOR, so it was written with no null marker.
        1 -> Background(
            p.readParcelable(Image::class.java.classLoader),
            Position.CREATOR.createFromParcel(p),
            p.readString(),
            p.readString(),
            p.createTypedArrayList(Effect.CREATOR)
        )
        2 -> BoundingBox(p.readFloat(), p.readFloat(), p.readFloat(), p.readFloat())
        // Nullable Booleans use readFlagged. effects is a presence int, then a count, then each
        // Effect inline, so a presence of 1 with a count of 0 gives an empty list rather than
        // null.
        3 -> Concept(
            id = p.readString(),
            mask = p.readParcelable(Mask::class.java.classLoader),
            image = p.readParcelable(Image::class.java.classLoader),
            text = p.readParcelable(Text::class.java.classLoader),
            label = p.readString(),
            isLocked = p.readFlagged(),
            position = Position.CREATOR.createFromParcel(p),
            blendMode = p.readString(),
            boundingBox = p.readParcelable(BoundingBox::class.java.classLoader),
            positioning = p.readString(),
            wasReplaced = p.readFlagged(),
            isReplaceable = p.readFlagged(),
            isLinkedToBackground = p.readFlagged(),
            effects = if (p.readInt() == 0) null else List(p.readInt()) { Effect.CREATOR.createFromParcel(p) }
        )
        // An int of 0 marks missing attributes. Otherwise the attributes follow inline.
        4 -> Effect(p.readString(), if (p.readInt() == 0) null else Attributes.CREATOR.createFromParcel(p))
        5 -> Font(p.readString(), p.readString())
        6 -> Image(p.readString(), p.readString(), p.readInt(), p.readInt())
        7 -> Mask(p.readString())
        8 -> Position(
            p.readFloat(), p.readFloat(), p.readFloat(), p.readFloat(),
            Position.Center(p.readFloat(), p.readFloat())
        )
        // id must be present. isPro and shouldPickImage go through readValue, which keeps null,
        // and missing concepts become an empty list.
        9 -> Template(
            id = p.readString()!!,
            title = p.readString(),
            titleIdName = p.readString(),
            thumbnail = p.readParcelable(Image::class.java.classLoader),
            isPro = p.readValue(null) as Boolean?,
            shouldPickImage = p.readValue(null) as Boolean?,
            category = p.readString(),
            aspectRatio = AspectRatio.CREATOR.createFromParcel(p),
            background = Background.CREATOR.createFromParcel(p),
            concepts = p.createTypedArrayList(Concept.CREATOR).orEmpty()
        )
        // The two spacings go through readValue so null survives. allCaps is an int, with 1
        // meaning true.
        10 -> Text(
            p.readString(), p.readInt(), p.readInt(),
            p.readParcelable(Font::class.java.classLoader),
            p.readFloat(), p.readString(), p.readString(),
            p.readValue(null) as Float?, p.readValue(null) as Float?,
            p.readInt() == 1, p.readString()
        )
        11 -> LayerTransformInfo(
            p.readFloat(), p.readFloat(), p.readFloat(), p.readFloat(), p.readFloat(),
            p.readInt(), p.readInt()
        )
        12 -> TextItem(
            p.readString()!!, p.readString()!!, p.readFloat(), p.readInt(), p.readInt(), p.readInt(),
            p.readInt(), p.readFloat(), p.readFloat(), p.readInt(), p.readInt() == 1
        )
        // Every property after the first here must be present except the Uri. The two flags are
        // ints, with 1 meaning true.
        13 -> EditorMenuBackgroundItem(
            p.readString(),
            p.readParcelable(Uri::class.java.classLoader),
            p.readString()!!,
            p.readInt(),
            p.readParcelable(LayerTransformInfo::class.java.classLoader)!!,
            p.readInt() == 1,
            p.readInt() == 1,
            p.readParcelable(LayerShadow::class.java.classLoader)!!,
            p.readParcelable(LayerOutline::class.java.classLoader)!!
        )
        14 -> LayerOutline(p.readInt(), p.readInt(), p.readFloat())
        15 -> LayerShadow(p.readInt(), p.readInt(), p.readFloat(), p.readFloat(), p.readFloat(), p.readInt())
        16 -> AspectRatio(p.readInt(), p.readInt())
        // The nested values are read inline by their CREATORs, so they must have been written with
        // writeToParcel, not writeParcelable.
        17 -> ResizeActivity.ResizeData(
            AspectRatio.CREATOR.createFromParcel(p),
            EditorMenuBackgroundItem.CREATOR.createFromParcel(p),
            p.readParcelable(Uri::class.java.classLoader)!!
        )
        // The two aspect ratios are read back in their written order, then the string.
        18 -> ResizeActivity.ResizeResult(
            AspectRatio.CREATOR.createFromParcel(p), AspectRatio.CREATOR.createFromParcel(p), p.readString()!!
        )
        19 -> StockPhotoItem(p.readString(), p.readString()!!, p.readInt())
        else -> throw IllegalArgumentException("kind $kind")
    }

    /**
     * This reads a nullable Boolean. 0 means null and uses up one int. Otherwise a second int
     * follows, 1 for true: the pair 1,0 reads false.
     */
    private fun Parcel.readFlagged(): Boolean? = if (readInt() == 0) null else readInt() == 1
}
