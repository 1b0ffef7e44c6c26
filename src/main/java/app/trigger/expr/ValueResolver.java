/*
 * Maps a key to an Extractor that pulls a typed value from JSON arguments.
 */
package app.trigger.expr;

import org.json.JSONObject;

public interface ValueResolver {
    Extractor getExtractor(String key);

    interface Extractor {
        <T> T extract(JSONObject args);
    }
}
