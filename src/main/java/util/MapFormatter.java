package util;

import org.json.JSONObject;

import java.util.Map;

public class MapFormatter {

    /**
     * The map as JSON object text.
     */
    public static String format(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
