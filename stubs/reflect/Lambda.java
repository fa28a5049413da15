// Stands for kotlin.jvm.internal.Lambda under a renamed name: a lambda class of the given arity.
package reflect;

@SuppressWarnings("rawtypes")
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    protected Lambda(int arity) {
        super(arity);
    }
}
