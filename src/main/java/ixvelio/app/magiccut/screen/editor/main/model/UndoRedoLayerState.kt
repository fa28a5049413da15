package ixvelio.app.magiccut.screen.editor.main.model

/**
 * One step of the editor's undo history.
 */
interface UndoRedoLayerState
