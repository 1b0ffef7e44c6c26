/*
 * Turns a URI string into a callback config: scheme, action, and query parameters whose values are
 * resolved against the input JSON. Empty text yields null.
 */
package app.gesture;

import android.net.Uri;
import android.text.TextUtils;

import app.trigger.expr.PlaceholderResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Uri 手势配置解析器
 */
public class UriConfigParser {


    public static GestureConfig.CallbackConfig parse(String uriString, JSONObject input){
        if(TextUtils.isEmpty(uriString))
            return null;

        GestureConfig.CallbackConfig callbackConfig = new GestureConfig.CallbackConfig();
        Uri uri = Uri.parse(uriString);
        if(uri == null)
            return null;

        if(!TextUtils.isEmpty(uri.getScheme())){
            callbackConfig.setScheme(uri.getScheme());
        }

        String action = uri.getAuthority();
        action = TextUtils.isEmpty(action) ? uri.getPath() : action;
        callbackConfig.setAction(action);

        Map<String,String> params = new HashMap<>();

        Set<String> names = uri.getQueryParameterNames();
        if(names != null && names.size() > 0){

            for(String name : names){
                // For a name that appears more than once, getQueryParameter gives only the first
                // decoded value.
                params.put(name, PlaceholderResolver.resolve(uri.getQueryParameter(name),input));
            }

        }
        // Set even when there is no query, in which case the map is empty.
        callbackConfig.setParams(params);
        return callbackConfig;
    }
}
