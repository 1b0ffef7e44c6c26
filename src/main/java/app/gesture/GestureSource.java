package app.gesture;

import java.util.List;

/**
 * 手势集合定义接口
 */
public interface GestureSource {

    /**
     * 获取手势集合
     */
    List<GestureItem> getGestures();
}
