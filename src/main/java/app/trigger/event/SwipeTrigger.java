/*
 * Fires the listener when a touch lifts or is cancelled after moving far enough in the configured
 * direction. On each event, fire refreshes direction and distance from params and then passes the
 * event to onTouch. onTouch records the DOWN point. On UP or CANCEL it converts the x and y deltas
 * with DensityUtils.pxToDp and measures them along the chosen direction.
 */
package app.trigger.event;

import ugeno.engine.core.template.widget.GestureHost;
import app.util.DensityUtils;
import app.util.ParseUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

/**
 * 滑动手势，在手势执行范围来判断，是否执行抬手命令
 */
public class SwipeTrigger extends BaseTrigger {

    private String direction;
    private float x, y;
    /**
     * Minimum travel. When it is 0, any UP or CANCEL fires, whatever the direction.
     */
    private int distance = 0;


    public SwipeTrigger(Context appContext) {
        super(appContext);
        // Used only while params is null; with params present, an empty direction becomes all.
        direction = "up";
    }

    private boolean onTouch(GestureHost host, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is handled like UP, so an interrupted swipe can still fire.
            case MotionEvent.ACTION_UP: {
                final float curX = event.getX();
                final float curY = event.getY();
                if (distance == 0 && listener != null) {
                    listener.onTrigger(host, name, config.getArgs());
                    return true;
                }
                int targetDistance = DensityUtils.pxToDp(appContext, curX - x);
                int distanceY = DensityUtils.pxToDp(appContext, curY - y);

                //根据方向来计算距离
                switch (direction) {
                    case "up":
                        targetDistance = -distanceY;
                        break;
                    case "down":
                        targetDistance = distanceY;
                        break;
                    case "left":
                        targetDistance = -targetDistance;
                        break;
                    case "right":
                        break;
                    default:
                        //斜着滑也属于滑动
                        targetDistance = (int) Math.abs(Math.sqrt(Math.pow(targetDistance, 2) + Math.pow(distanceY, 2)));
                        break;
                }
                //小于限制距离不会触发
                if (targetDistance < distance) {
                    return false;
                }

                if (listener != null) {
                    x = 0;
                    y = 0;
                    listener.onTrigger(host, name, config.getArgs());
                    return true;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public boolean fire(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        if (params != null) {
            direction = TextUtils.isEmpty(params.get("direction")) ? "all" : params.get("direction");
            distance = ParseUtils.parseInt(params.get("distance"), 0);
        }
        MotionEvent event = (MotionEvent) args[0];
        return onTouch(target, event);
    }
}
