/*
 * Looks up one key in a JSON object given as text and returns that key's value as a string.
 */
package functions;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFunction implements ParserFunction {

    @Override
    public Object call(JSONObject item, Object[] args) {
        return find(item, args);
    }

    /**
     * Arguments are positional: JSON text, key, default value. Any other argument count returns
     * null, and JSON text that fails to parse also yields null after its stack trace is printed.
     */
    public String find(JSONObject item, Object[] args) {
        if (args == null || args.length != 3) {
            return null;
        }
        String json = String.valueOf(args[0]);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            String key = String.valueOf(args[1]);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            String defValue = String.valueOf(args[2]);
            return object.optString(key, defValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
