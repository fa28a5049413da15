// Stands for kotlin.jvm.internal.Lambda under its minified name: a lambda class of the given arity.
package uh;

import kotlin.jvm.internal.Lambda;

public abstract class l_2 extends Lambda<Object> {
    protected l_2(int arity) {
        super(arity);
    }
}
