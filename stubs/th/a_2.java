// Stands for kotlin.jvm.functions.Function0 under its minified name; it is one, so a class that
// implements it is handed on to Kotlin as the real function type.
package th;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
