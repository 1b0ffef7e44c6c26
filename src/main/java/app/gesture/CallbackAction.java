/*
 * Turns a parsed gesture callback into a URI string and, on execute, hands that URI with the
 * gesture name and parameters to the host's event listener. Factory.create builds the object once,
 * and execute may then run any number of times.
 */
package app.gesture;

import android.net.Uri;
import android.text.TextUtils;

import ugeno.engine.core.template.render.ItemEventListener;
import ugeno.engine.core.template.widget.GestureHost;

import java.util.Map;

/**
 * 手势回调动作：把回调的 Uri（参数已解析）交给宿主的事件监听器
 */
public class CallbackAction {

    private final GestureHost host;
    private final String url;
    private final GestureConfig.Extra extra;

    private CallbackAction(GestureHost host, String url, GestureConfig.Extra extra) {
        this.host = host;
        this.url = url;
        this.extra = extra;
    }

    /**
     * Does nothing while the host has no event listener.
     */
    public void execute() {
        // The listener is looked up on each call, so one attached to the host after create still
        // receives the action.
        ItemEventListener listener = host.getEventListener();
        if (listener != null) {
            listener.onAction(host, url, extra);
        }
    }

    public static class Factory {

        /**
         * Null without a host, a callback or its action. The URI is rebuilt from the callback's
         * scheme, action and resolved parameters.
         */
        public static CallbackAction create(GestureHost host, String gesture, GestureConfig.CallbackConfig callback) {
            if (host == null || callback == null || TextUtils.isEmpty(callback.getAction())) {
                return null;
            }
            Uri.Builder builder = new Uri.Builder();
            if (TextUtils.isEmpty(callback.getScheme())) {
                builder.path(callback.getAction());
            } else {
                builder.scheme(callback.getScheme()).authority(callback.getAction());
            }
            Map<String, String> params = callback.getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // appendQueryParameter percent-encodes keys and values, so spaces and
                    // ampersands survive in the URI.
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            return new CallbackAction(host, builder.build().toString(),
                    new GestureConfig.Extra(gesture, params));
        }
    }
}
