/*
 * Names a gesture and builds its trigger; subclasses override createGesture, which here returns
 * null.
 */
package app.gesture;

import android.content.Context;

import app.trigger.event.BaseTrigger;

/**
 * 手势描述实体
 */
public class GestureItem {

    private String name;

    public GestureItem(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public BaseTrigger createGesture(Context context){
        return null;
    }
}
