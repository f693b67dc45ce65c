package com.mivorio.dev212145.app210920;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Turns feed dates into the stored form, ISO 8601 in UTC to the second, whose text order is
 * time order.
 */
final class DateUtil {

    static String defaultDate() {
        return format(new Date());
    }

    /**
     * A date that can't be read is stored as now.
     */
    static String formatDate(String text) {
        final Date date = FeedDateParser.parse(text);
        return date == null ? defaultDate() : format(date);
    }

    private static String format(Date date) {
        // Truncating drops any fraction, so the text always has one shape, such as
        // 2026-11-10T09:30:00Z, and string comparison orders it by time.
        return Instant.ofEpochMilli(date.getTime()).truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
