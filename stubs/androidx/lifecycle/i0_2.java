// Minified name of lifecycle-livedata's MutableLiveData, as the premium screen calls it.
package androidx.lifecycle;

public class i0_2<T> extends MutableLiveData<T> {
    public final void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void f(T value) {
        setValue(value);
    }
}
