// Minified name of kotlin-stdlib's FunctionReferenceImpl (a bound function reference), field c being its receiver.
package uh;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class a_2 extends FunctionReferenceImpl {
    public final Object c;

    public a_2(Object receiver, Class<?> owner, String name, String signature) {
        super(2, receiver, owner, name, signature, 0);
        this.c = receiver;
    }
}
