package tl

/** Steps of the refine screen that undo and redo go through, the latest last. */
class History(
    @JvmField val undoEntries: ArrayList<HistoryEntry> = ArrayList(),
    @JvmField val redoEntries: ArrayList<HistoryEntry> = ArrayList(),
)

/** The shown state of one step. */
class HistoryEntry(val state: EditorViewState)
