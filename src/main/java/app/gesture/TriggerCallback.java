package app.gesture;

import ugeno.engine.core.template.widget.GestureHost;

import java.util.List;

/**
 * 手势触发回调接口
 */
public interface TriggerCallback {

    /**
     * 触发回调事件
     */
    void onTrigger(GestureHost host, String gesture,
                   List<GestureConfig.CallbackConfig> callbacks);
}
