/*
 * Returns the localized text stored at item.i18n[language][key], or a fallback when any step of
 * that path is missing.
 */
package functions;

import android.text.TextUtils;

import org.json.JSONObject;

public class TranslateFunction implements ParserFunction {

    @Override
    public Object call(JSONObject item, Object[] args) {
        // Arguments are key, language and fallback. For example, item
        // {"i18n":{"en":{"hi":"Hello"}}} with ("hi","en","Hi") gives "Hello", while language "fr"
        // gives "Hi".
        if (args == null || args.length != 3) {
            return null;
        }
        String fallback = String.valueOf(args[2]);
        String language = String.valueOf(args[1]);
        String key = String.valueOf(args[0]);
        if (TextUtils.isEmpty(key)) {
            return fallback;
        }
        if(item == null)
        {
            return fallback;
        }
        JSONObject i18n = item.optJSONObject("i18n");
        if(i18n == null)
        {
            return fallback;
        }
        JSONObject lang = i18n.optJSONObject(language);
        if(lang == null)
        {
            return fallback;
        }
        // optString returns an empty string for a missing key, and the next check turns that into
        // the fallback.
        String text = lang.optString(key);
        if(TextUtils.isEmpty(text))
        {
            return fallback;
        }
        return text;
    }

}
