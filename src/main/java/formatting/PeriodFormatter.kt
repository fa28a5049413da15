package formatting

import android.content.res.Resources
import ixvelio.app.magiccut.R
import org.joda.time.Period

/** Words for ISO-8601 billing periods (P3D, P1W, P1M, P1Y) of the store. */
object PeriodFormatter {
    /** "P3D" gives "3 days". */
    @JvmStatic
    fun format(period: String, resources: Resources): String = formatRepeated(resources, period, 1)

    /** The period taken count times: "P1M" and 3 give "3 months". */
    @JvmStatic
    fun formatRepeated(resources: Resources, period: String, count: Int): String {
        val parsed = Period.parse(period)
        // Only the largest nonzero unit counts: "P1Y6M" gives "1 year" and the months are dropped.
        // Period.parse throws on malformed text.
        return when {
            parsed.years > 0 -> resources.getQuantityString(R.plurals.period_year, parsed.years * count, parsed.years * count)
            parsed.months > 0 -> resources.getQuantityString(R.plurals.period_month, parsed.months * count, parsed.months * count)
            parsed.weeks > 0 -> resources.getQuantityString(R.plurals.period_week, parsed.weeks * count, parsed.weeks * count)
            else -> resources.getQuantityString(R.plurals.period_day, parsed.days * count, parsed.days * count)
        }
    }
}
