// Stand-in for the security SDK's token observer (the SDK is not served by any registry): told
// when a token has loaded.
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
