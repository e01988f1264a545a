/*
 * Minimal parser contract: a feature test, the current token type, and close.
 */
package app.json;

public interface JsonParser {
    boolean isEnabled(Feature feature);

    int getTokenType();

    void close();
}
