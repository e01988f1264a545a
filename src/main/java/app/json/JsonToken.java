/*
 * Turns a token code into its name for error messages by indexing a fixed table of names.
 */
package app.json;

public class JsonToken {
    private final static String[] names = {
        null, "error", "int", "float", "string", "iso8601", "true", "false", "null", "new",
        "(", ")", "{", "}", "[", "]", ",", ":", "ident", "fieldName", "EOF"
    };

    /**
     * The token's name; EOF (20) is the end of input.
     */
    public static String nameOf(int value) {
        // Slot 0 is null, so only codes 1 to 20 index the table: 12 gives "{", while 0 or 21 gives
        // Unknown.
        if (value > 0 && value < names.length) {
            return names[value];
        }
        return "Unknown";
    }
}
