package com.mivorio.dev212145.app210920;

import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Reads feed dates: ISO 8601 (Atom, and the stored form) and RFC 822 (RSS 2.0).
 */
final class FeedDateParser {

    /**
     * Returns null when the text is in neither form.
     */
    static Date parse(String text) {
        // A null text throws here instead of returning null.
        try {
            // The offset form, such as 2026-11-10T10:30:00+01:00. A Z suffix parses too, so stored
            // dates read back.
            return Date.from(OffsetDateTime.parse(text.trim()).toInstant());
        } catch (DateTimeParseException notIso) {
        }
        try {
            // RFC 1123 is the four-digit-year form of RFC 822, for example Tue, 10 Nov 2026
            // 09:30:00 GMT.
            return Date.from(ZonedDateTime.parse(text.trim(), DateTimeFormatter.RFC_1123_DATE_TIME).toInstant());
        } catch (DateTimeParseException notRfc) {
            return null;
        }
    }
}
