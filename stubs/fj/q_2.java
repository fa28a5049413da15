// Minified name of an ISO-8601 period (Joda-Time's Period), as the plan rows read a billing period.
package fj;

import org.joda.time.Period;

public final class q_2 {
    private final Period period;

    private q_2(Period period) {
        this.period = period;
    }

    public static q_2 i(String text) {
        return new q_2(Period.parse(text));
    }

    public int h() {
        return period.getYears();
    }

    public int f() {
        return period.getMonths();
    }
}
