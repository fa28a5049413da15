package graphics

import app.insertlayer.InsertLayerFragment

/** The insert sheet under the name the tab-click dispatch (DispatchLambda kind 12) reads it by. */
typealias GraphicsFragment = InsertLayerFragment
