/*
 * Contract for expression functions, where item may be null and args are positional.
 */
package functions;

import org.json.JSONObject;

public interface ParserFunction {
    Object call(JSONObject item, Object[] args);
}
