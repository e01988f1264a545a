package app.json;

/**
 * The reader's place in the text it reads.
 */
public class JsonState {
}
