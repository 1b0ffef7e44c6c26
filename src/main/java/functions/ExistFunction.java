package functions;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistFunction implements ParserFunction {

    @Override
    public Object call(JSONObject item, Object[] args) {
        return exist(item, args);
    }

    /**
     * Needs exactly two args, JSON object text and key, as find takes them. A wrong count, empty
     * text or key, or bad JSON gives false.
     */
    public Boolean exist(JSONObject item, Object[] args) {
        if (args == null || args.length != 2) {
            return false;
        }
        String json = String.valueOf(args[0]);
        String key = String.valueOf(args[1]);
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            return new JSONObject(json).has(key);
        } catch (JSONException e) {
            return false;
        }
    }
}
