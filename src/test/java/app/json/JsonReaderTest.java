/*
 * Tests JsonReader.close against parsers stopped at a chosen token, and the reuse of a parser's
 * char buffer through the thread's cache. Parsers are built directly at the token a caller's
 * reading would have left, so no text is parsed.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.alibaba.fastjson.JSONException;

/** JsonReader.close's check, and the parser buffer that goes back to the thread's cache. */
public class JsonReaderTest {

    /** A parser stopped at a given token, as a caller's parser would be. */
    static class StoppedParser extends BaseJsonParser {
        StoppedParser(int features, int token) {
            super(features);
            // Sets the inherited token field directly, so close sees the parser as stopped there.
            this.token = token;
        }
    }

    /**
     * Closes a reader over a stopped parser, for the cases expected to pass without an exception.
     */
    private static void close(int features, int token) {
        JsonReader reader = new JsonReader();
        reader.parser = new StoppedParser(features, token);
        reader.close();
    }

    @Test
    public void closeBeforeTheEndThrowsWithAutoCloseSourceAndClosesTheParserAllTheSame() {
        JsonReader reader = new JsonReader();
        StoppedParser parser = new StoppedParser(Feature.AutoCloseSource.mask, 12);
        reader.parser = parser;
        try {
            reader.close();
            throw new AssertionError("expected JSONException");
        } catch (JSONException e) {
            // Token 12 is named "{", so the message reads "not close json text, token : {".
            assertEquals("not close json text, token : " + JsonToken.nameOf(12), e.getMessage());
        }
        // The buffer is already null after the throw, so the parser was closed before the
        // exception left close.
        assertNull(parser.buffer);

        // No throw here: the check fires only with AutoCloseSource set and a token other than EOF
        // (20).
        close(Feature.AutoCloseSource.mask, 20);
        close(Feature.InitStringFieldAsEmpty.mask, 12);
    }

    @Test
    public void closedParsersSmallBufferGoesToTheNextParserOnThisThread() {
        StoppedParser first = new StoppedParser(0, 20);
        char[] buffer = first.buffer;
        // Closing hands the buffer to the cache; the next parser takes it, so a third parser has
        // to get a new one.
        first.close();
        StoppedParser second = new StoppedParser(0, 20);
        assertSame(buffer, second.buffer);
        assertNotSame("the cache was emptied", buffer, new StoppedParser(0, 20).buffer);

        // An 8193-char buffer is not cached, so the next parser starts with its own 256-char
        // buffer.
        second.buffer = new char[8193];
        second.close();
        assertEquals("a large buffer is not kept", 256, new StoppedParser(0, 20).buffer.length);
    }
}
