package belsazo.device;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The session of a registered token config, under the handle that the native side gave it. The
 * native side signs requests; this build has only its stand-in, so a session adds no headers.
 */
final class TokenSession implements TokenManager.TokenCallback {
    private final TokenConfig config;
    private final Context context;
    private final long handle;

    TokenSession(TokenConfig config, Context context, Long handle) {
        this.config = config;
        this.context = context;
        this.handle = handle;
    }

    @Override
    public Map<String, String> fetchHeaders(String url, byte[] body) {
        return new HashMap<>();
    }

    @Override
    public void onTokenError(String error) {
    }

    @Override
    public void onTokenSuccess(String token) {
        TokenManager.notifyTokenLoaded(token);
    }
}
