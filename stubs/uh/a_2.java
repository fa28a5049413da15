// Stands for kotlin.jvm.internal.FunctionReferenceImpl under its minified name: a bound function
// reference (c being the bound receiver), handing on to the real class.
package uh;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class a_2 extends FunctionReferenceImpl {
    protected final Object c;

    protected a_2(Object receiver, Class owner, String name, String signature) {
        super(2, receiver, owner, name, signature, 0);
        this.c = receiver;
    }
}
