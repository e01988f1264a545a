/*
 * Base for character-level JSON parsers, holding feature bits, locale, time zone, the current
 * token and a char buffer. The constructor borrows a buffer cached for the current thread, and
 * close() hands it back, so parsers created one after another on a thread reuse one array. close()
 * should come last, since it sets the buffer to null.
 */
package app.json;

import com.alibaba.fastjson.JSON;

import java.io.Closeable;
import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class BaseJsonParser implements JsonParser, Closeable {
    protected int features;

    protected Locale locale = JSON.defaultLocale;
    protected TimeZone timeZone = JSON.defaultTimeZone;

    /**
     * One slot per thread, held through a soft reference so the garbage collector can reclaim a
     * buffer that sits idle.
     */
    private final static ThreadLocal<SoftReference<char[]>> charBufferCache = new ThreadLocal<SoftReference<char[]>>();

    public BaseJsonParser(int features) {
        this.features = features;
        bufferRef = charBufferCache.get();
        if (bufferRef != null) {
            this.buffer = bufferRef.get();
            // Emptying the slot keeps a second parser opened on this thread from sharing the same
            // array.
            charBufferCache.set(null);
        }
        if (this.buffer == null) {
            buffer = new char[256];
        }
    }

    private final SoftReference<char[]> bufferRef;

    protected int token;
    protected static final int[] hexValues;

    static {
        // Sized 103 so that 'f' (102) is the last valid index; for example, 'B' (66) maps to 11,
        // and any other character at or below 'f' maps to 0.
        hexValues = new int[103];
        for (int i = '0'; i <= '9'; ++i) {
            hexValues[i] = i - '0';
        }
        for (int i = 'a'; i <= 'f'; ++i) {
            hexValues[i] = i - 'a' + 10;
        }
        for (int i = 'A'; i <= 'F'; ++i) {
            hexValues[i] = i - 'A' + 10;
        }
    }
    protected char[] buffer;
    protected char ch;
    protected int bp;

    protected Calendar calendar = null;

    public final boolean isEnabled(Feature feature) {
        // A feature is on when any bit of its mask is set; for example, features 0b101 with mask
        // 0b100 gives true.
        return (features & feature.mask) != 0;
    }

    public final int getTokenType() {
        return this.token;
    }

    public Calendar getCalendar() {
        return this.calendar;
    }

    public void close() {
        // small buffers are handed back to the thread-local cache for reuse
        if (this.buffer.length <= 8192) {
            SoftReference<char[]> ref;

            // The existing reference is reused only while it still points at this exact buffer;
            // otherwise the current array gets a new wrapper.
            if (bufferRef != null && bufferRef.get() == buffer) {
                ref = bufferRef;
            } else {
                ref = new SoftReference<char[]>(buffer);
            }

            charBufferCache.set(ref);
        }

        this.buffer = null;
    }
}
