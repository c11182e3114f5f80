package time;

import java.time.Month;

public final class MonthDays {
    // Entry n holds the number of days before month n; entry 12 is the year's length.
    public static final int[] cumulativeDaysByMonth(MonthDays monthDays, boolean isLeapYear) {
        int[] cumulative = new int[13];
        int total = 0;
        for (int index = 0; index < 13; index++) {
            // Index 0 adds nothing, so the table starts at 0 and each entry adds the previous
            // month's length.
            total += index == 0 ? 0 : Month.values()[index - 1].length(isLeapYear);
            cumulative[index] = total;
        }
        return cumulative;
    }
}
