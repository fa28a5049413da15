package layers

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared, in the activity's scope, by the insert sheet and its tabs: a tab posts what the user
 * picked (a gallery image's Uri, a graphic) and the sheet hands it back to the editor.
 */
class InsertLayerViewModel : ViewModel() {
    @JvmField
    val pickedImage = Events<Parcelable>()

    /** Submit presses of the sheet. */
    @JvmField
    val events = Events<Unit>()

    /** One-shot values, each delivered once; a value posted while nobody collects waits. */
    class Events<T> {
        // With UNLIMITED capacity trySend never fails for lack of room, so a pick made while
        // nobody collects is kept.
        private val channel = Channel<T>(Channel.UNLIMITED)
        // receiveAsFlow gives each value to only one collector. Two collectors would split the
        // values between them.
        val flow: Flow<T> = channel.receiveAsFlow()

        fun post(value: T) {
            channel.trySend(value)
        }

        fun onSubmit(value: T) = post(value)
    }
}
