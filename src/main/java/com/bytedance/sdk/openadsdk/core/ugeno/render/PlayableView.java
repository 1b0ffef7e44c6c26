/*
 * Renders a playable ad card and turns the viewer's first tap on it into one click report.
 * putExtras registers this object as the renderer's render listener, so touches on the card arrive
 * in onTouch, and findViews keeps the child with id fl_count_down. A touch-down stores the raw
 * position and time and hides that count-down view. The following touch-up stores its position and
 * reports the click, after which the clicked flag makes every later touch return at once.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import ugeno.engine.core.template.render.RenderHost;
import ugeno.engine.core.template.widget.GestureHost;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkStatus;
import com.bytedance.sdk.openadsdk.core.event.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.event.RenderResultListener;
import com.bytedance.sdk.openadsdk.core.model.AdMaterial;
import com.bytedance.sdk.openadsdk.core.model.ClickInfo;
import com.bytedance.sdk.openadsdk.core.multipro.listener.MultiProcessListener;
import com.bytedance.sdk.openadsdk.core.utils.MaterialUtils;
import com.bytedance.sdk.openadsdk.core.utils.ScreenUtils;

import org.json.JSONObject;

public class PlayableView extends BaseUgenoView implements RenderHost {
    /**
     * Set by findViews and null until then; hideCountDown does nothing while it is null.
     */
    private GestureHost countDownView;
    /**
     * Raw screen coordinates and time of the last touch-down, kept so the touch-up can report both
     * ends together. If an up arrives with no down first, these are still zero.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private long downTime;
    /**
     * Once true, onTouch ignores all further events, so this view reports at most one click.
     */
    private boolean clicked;

    public PlayableView(Activity context, ViewGroup rootView, RenderResultListener renderCallback, AdMaterial material, String dynamicType, int renderType,
                        MultiProcessListener callback) {
        super(context, rootView, renderCallback, material, dynamicType, renderType, callback);
    }

    /**
     * Besides hiding the view, cancels any animation running on its underlying View, so the hidden
     * count-down stops animating.
     */
    private void hideCountDown() {
        if (countDownView != null) {
            countDownView.setVisibility(View.GONE);
            View view = countDownView.getView();
            if (view != null) {
                Animation animation = view.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }

    /**
     * 按倒计时百分比计算剩余时间
     */
    private int getRemainTime() {
        // The cast truncates toward zero: a duration of 30 with a percent of 50 gives 15, and with
        // a percent of 33 gives 9.9, which becomes 9.
        return (int) (MaterialUtils.getDuration(material) * material.getCountDownPercent() / 100.0);
    }

    @Override
    protected void putExtras(JSONObject extras) {
        // Registering here makes the renderer pass its touch events to onTouch below.
        ugenoRenderer.setRenderListener(this);
        try {
            // A JSON error is caught and printed rather than thrown, so a failed put leaves the
            // later extras unset.
            extras.put("isPlayable", "true");
            extras.put("remainTime", getRemainTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The count-down is hidden after the base teardown has run.
        hideCountDown();
    }

    @Override
    protected void findViews(GestureHost<View> view) {
        countDownView = view.findChildById("fl_count_down");
    }

    private void reportClick(MotionEvent event) {
        if (!clicked) {
            //只上报一次
            int maxWidth = ScreenUtils.getMaxWidth(SdkContext.getContext());
            float density = ScreenUtils.getDensity(SdkContext.getContext());
            float densityDpi = ScreenUtils.getDensityDpi(SdkContext.getContext());
            // Combines the stored down data with the up event's time, the first pointer's tool
            // type and the device id, plus screen width and density. Status is 1 when SdkStatus is
            // enabled and 2 otherwise.
            ClickInfo clickInfo = new ClickInfo.Builder()
                    .setDownX(downX)
                    .setDownY(downY)
                    .setUpX(upX)
                    .setUpY(upY)
                    .setDownTime(downTime)
                    .setUpTime(event.getEventTime())
                    .setToolType(event.getToolType(0))
                    .setDeviceId(event.getDeviceId())
                    .setTouchData(touchData)
                    .setStatus(SdkStatus.getInstance().isEnabled() ? 1 : 2)
                    .setMaxWidth(maxWidth)
                    .setDensity(density)
                    .setDensityDpi(densityDpi)
                    .build();
            AdEventReporter.reportEvent("click", material, clickInfo, eventTag, true, null, -1, false);
        }
        // Set even on a repeated call, so onTouch drops every later touch.
        clicked = true;
    }

    @Override
    public void onTouch(GestureHost view, MotionEvent event) {
        if (event == null || clicked) return;
        int action = event.getAction();
        // Only plain down and up are handled; moves and cancels fall through with no effect.
        if (action == MotionEvent.ACTION_DOWN) {
            //隐藏倒计时的view
            downTime = event.getDownTime();
            downX = event.getRawX();
            downY = event.getRawY();
            hideCountDown();
        } else if (action == MotionEvent.ACTION_UP) {
            //记录up的位置
            upX = event.getRawX();
            upY = event.getRawY();
            //上报点击事件
            reportClick(event);
        }
    }
}
