// Stand-in for the ad SDK's cross-process listener (outside code, not served): the cards only hand
// it on.
package com.bytedance.sdk.openadsdk.core.multipro.listener;

public interface MultiProcessListener {
}
