// Stands for kotlin.jvm.internal.Lambda under a renamed name: a lambda class of the given arity.
package lambdas;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    protected Lambda(int arity) {
        super(arity);
    }
}
