// Stands for kotlinx.coroutines' launch under a renamed name, with the default context and start.
// The members of coroutines.CoroutineBuilders.
package async;

public final class CoroutineBuilders extends coroutines.CoroutineBuilders {
    private CoroutineBuilders() {
    }
}
