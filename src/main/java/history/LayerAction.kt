package history

/**
 * Kinds of layer change kept in the undo history; the undo and redo handlers switch on the ordinal.
 */
enum class LayerAction {
    /**
     * Add new kinds at the end; reordering shifts the ordinals those switches read.
     */
    ADD,
    REMOVE,
    UPDATE,
    TRANSFORM,
    VISIBILITY,
    LOCK_UNLOCK,
    SHADOW,
    OUTLINE,
}
