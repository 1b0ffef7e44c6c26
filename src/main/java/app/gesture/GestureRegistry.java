/*
 * Static, process-wide map from gesture name to item. findGesture returns null for an unknown
 * name.
 */
package app.gesture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手势管理类
 * 用于注册手势信息
 */
public class GestureRegistry {

    private static Map<String,GestureItem> registry = new HashMap<>();

    /**
     * 注册手势
     */
    public static void register(List<GestureItem> gestures){
        if(gestures != null && gestures.size() > 0){

            for(GestureItem gesture : gestures){
                if(gesture != null){
                    // Null items are skipped. A later item with the same name replaces the earlier
                    // one.
                    registry.put(gesture.getName(),gesture);
                }
            }

        }
    }

    /**
     * 根据手势名称查找注册好的手势
     */
    public static GestureItem findGesture(String name){
        return registry.get(name);
    }

}
