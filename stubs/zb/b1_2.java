// Stands for kotlinx.coroutines' launch (B, with the default context and start) and, merged under
// the same minified name, the app's billing period words (u, t: formatting.PeriodFormatter).
package zb;

import android.content.res.Resources;

import formatting.PeriodFormatter;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class b1_2 {
    private b1_2() {
    }

    public static Job B(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return coroutines.CoroutineBuilders.launch(scope, context, start, block, defaults);
    }

    public static String u(String period, Resources resources) {
        return PeriodFormatter.format(period, resources);
    }

    public static String t(Resources resources, String period, int count) {
        return PeriodFormatter.formatRepeated(resources, period, count);
    }
}
