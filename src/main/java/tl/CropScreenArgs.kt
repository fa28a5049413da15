package tl

/** Arguments of the crop screen: the picked image and the refined mask. */
class CropScreenArgs(bitmapPath: String, maskPath: String) {
    /**
     * Both paths are always present under these two keys.
     */
    @JvmField
    val arguments = hashMapOf<String, Any>("bitmapPath" to bitmapPath, "maskPath" to maskPath)
}
