@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")
// Stands for paging-common's hint internals: ViewportHint and LoadType are paging's own, HintFlow is
// the latest hint of one load direction and the flow that sends it on.
package paging

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

typealias ViewportHint = androidx.paging.ViewportHint

typealias LoadType = androidx.paging.LoadType

class HintFlow {
    var value: ViewportHint? = null

    val flow = MutableSharedFlow<ViewportHint>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
