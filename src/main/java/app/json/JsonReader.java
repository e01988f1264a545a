/*
 * Wraps a JsonParser and a JsonState. When AutoCloseSource is enabled, close() checks that the
 * parser has consumed all of the text and throws if it has not. simpleTypes is a fixed set made up
 * of the primitive and boxed number and boolean classes, BigInteger, BigDecimal and String.
 */
package app.json;

import com.alibaba.fastjson.JSONException;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class JsonReader implements Closeable {
    /**
     * Filled once by the static block below; nothing in this class adds to it or removes from it
     * afterwards.
     */
    private static final Set<Class<?>> simpleTypes = new HashSet<Class<?>>();

    static {
        simpleTypes.add(boolean.class);
        simpleTypes.add(byte.class);
        simpleTypes.add(short.class);
        simpleTypes.add(int.class);
        simpleTypes.add(long.class);
        simpleTypes.add(float.class);
        simpleTypes.add(double.class);

        simpleTypes.add(Boolean.class);
        simpleTypes.add(Byte.class);
        simpleTypes.add(Short.class);
        simpleTypes.add(Integer.class);
        simpleTypes.add(Long.class);
        simpleTypes.add(Float.class);
        simpleTypes.add(Double.class);

        simpleTypes.add(BigInteger.class);
        simpleTypes.add(BigDecimal.class);
        simpleTypes.add(String.class);
    }

    public  JsonParser parser;

    protected  JsonState state;

    public JsonState getState() {
        return this.state;
    }

    public static class Options {
    }

    /**
     * parser is dereferenced directly, so it must be set before this is called. The finally block
     * closes the parser even when the leftover-token check throws a JSONException.
     */
    public void close() {
        try {
            if (parser.isEnabled(Feature.AutoCloseSource)) {
                int token = parser.getTokenType();
                // any token other than 20 (end of input) means text is left unread
                if (token != 20) {
                    throw new JSONException("not close json text, token : " + JsonToken.nameOf(token));
                }
            }
        } finally {
            parser.close();
        }
    }

}
