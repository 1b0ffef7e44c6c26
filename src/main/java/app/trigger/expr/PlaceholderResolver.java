/*
 * Replaces a placeholder that spans the whole string with a value taken from the args JSON through
 * the shared ParamParser resolver, and returns the raw text unchanged whenever that fails.
 */
package app.trigger.expr;

import sdk.core.interact.engine.ParamParser;

import android.text.TextUtils;

import org.json.JSONObject;

public class PlaceholderResolver {

    public static String resolve(String rawValue, JSONObject args) {
        if (TextUtils.isEmpty(rawValue) || args == null) {
            return rawValue;
        }
        try {
            // Only the whole-string form counts; for example, ${user.id} passes user.id to the
            // resolver, while text with ${ only in the middle is returned as is.
            if (!rawValue.startsWith("${") || !rawValue.endsWith("}")) {
                return rawValue;
            }
            ValueResolver resolver = ParamParser.getInstance().getResolver();
            if (resolver == null) {
                return rawValue;
            }

            final ValueResolver.Extractor extractor =
                    resolver.getExtractor(rawValue.substring(2, rawValue.length() - 1));
            if (extractor == null) {
                return rawValue;
            }
            // T is inferred as String, so a result of another type fails the cast and is caught
            // below, which returns rawValue.
            return extractor.extract(args);
        } catch (Throwable e) {
            e.printStackTrace();
            return rawValue;
        }
    }
}
