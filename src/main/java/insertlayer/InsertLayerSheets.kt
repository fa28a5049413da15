package insertlayer

import app.insertlayer.InsertLayerFragment

/** The insert sheet as the editor opens it for a new or replaced layer (with KEY_NEW_LAYER). */
typealias NewLayerDialog = InsertLayerFragment

/** The insert sheet as the editor opens it for the background image. */
typealias InsertLayerSheet = InsertLayerFragment
