package fr.valtavik.casinodrive.presentation.utils.calendar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the web services write them: ISO 8601, with or without time, seconds fraction or
 * zone; the dd/MM/yyyy of the app's date fields; and the HH:mm:ss time of day of a time slot's
 * start and end. formatTime writes the form that parseDate reads back.
 */
public class DateTimeHelper {

    private static final String OUTPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX";

    /**
     * Tried in order; the first one that reads the whole text wins.
     */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            OUTPUT_PATTERN,
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "dd/MM/yyyy",
            "HH:mm:ss"
    };

    /**
     * Null for null or text in none of the accepted forms. A text without zone is read in the
     * device's time zone.
     */
    public static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        String text = normalizeFraction(value.trim());
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Writes the seconds fraction with exactly three digits, so that SSS reads it as milliseconds.
     */
    private static String normalizeFraction(String text) {
        Matcher matcher = Pattern.compile("\\d{2}:\\d{2}:\\d{2}\\.(\\d+)").matcher(text);
        if (!matcher.find()) {
            return text;
        }
        String digits = (matcher.group(1) + "00").substring(0, 3);
        return text.substring(0, matcher.start(1)) + digits + text.substring(matcher.end(1));
    }

    /**
     * For example "2024-05-03T10:30:00+02:00". Null gives null.
     */
    public static String formatTime(Date date) {
        return date == null ? null : new SimpleDateFormat(OUTPUT_PATTERN, Locale.ROOT).format(date);
    }

    /**
     * Calendar days from reference (now when null) to date, whatever the hours: 0 for the same
     * day, 1 for the next day, negative for a day already past.
     */
    public static int daysBetween(Date date, Date reference) {
        Calendar from = startOfDay(reference != null ? reference : new Date());
        Calendar to = startOfDay(date);
        long millis = to.getTimeInMillis() - from.getTimeInMillis();
        // Rounding absorbs the hour gained or lost when a daylight saving change lies between.
        return (int) Math.round(millis / (24d * 60 * 60 * 1000));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
