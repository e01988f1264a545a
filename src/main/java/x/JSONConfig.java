package x;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Defaults that new parsers take.
 */
public class JSONConfig {
    public static Locale defaultLocale = Locale.getDefault();
    public static TimeZone defaultTimeZone = TimeZone.getDefault();
}
