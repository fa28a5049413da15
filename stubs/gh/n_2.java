// Stands for kotlin.Unit under its minified name; a is its one value. The app's code types it
// gh.n_2, so it is a value of its own: callers only pass it on as a result that is not read.
package gh;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
