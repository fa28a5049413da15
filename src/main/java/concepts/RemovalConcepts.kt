package concepts

import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import kotlin.math.min

/**
 * A cut-out as a new image concept in the middle of the canvas, at most the canvas's width and
 * height at its own ratio.
 */
fun toConcept(data: RemovingImageData, ratio: AspectRatio): Concept {
    // Capped at 1, so a small cut-out keeps its size. A 2000x1000 image on a 1000x1000 ratio gives
    // fit 0.5 and an image of 1000x500. toInt truncates, so 333.9 becomes 333.
    val fit = min(1f, min(ratio.width / data.width.toFloat(), ratio.height / data.height.toFloat()))
    return Concept(
        id = null,
        image = Image(path = data.imagePath, width = (data.width * fit).toInt(), height = (data.height * fit).toInt()),
        position = Position(),
    )
}
