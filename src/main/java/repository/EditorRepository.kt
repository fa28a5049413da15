package repository

/**
 * Data source of the layer editor's view model; the editor keeps its state in memory for now.
 */
class EditorRepository
