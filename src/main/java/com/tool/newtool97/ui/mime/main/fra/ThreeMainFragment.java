/*
 * Shows a grid of tools and opens one activity per tapped image: compass, ruler, magnifier,
 * flashlight, decibel meter and unit conversion. It prepares no view state; clicks arrive through
 * the binding's listener, and each resume is reported to CoreManager under PageKeys.MAIN_THREE.
 */
package com.tool.newtool97.ui.mime.main.fra;

import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FraMainThreeBinding;
import com.tool.newtool97.ui.tools.CompassActivity;
import com.tool.newtool97.ui.tools.DecibelActivity;
import com.tool.newtool97.ui.tools.FlashlightActivity;
import com.tool.newtool97.ui.tools.MagnifierActivity;
import com.tool.newtool97.ui.tools.RulerActivity;
import com.tool.newtool97.ui.tools.units.UnitConversionActivity;
import com.viterbi.basecore.PageKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        // Routes the layout's clicks to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Left empty because this page has nothing to prepare; all its work happens on clicks.
     */
    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View v) {
        // Each of iv_01 to iv_06 maps to exactly one activity opened through skipAct, and any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.iv_01:
                // 指南针
                skipAct(CompassActivity.class);
                break;
            case R.id.iv_02:
                // 尺子
                skipAct(RulerActivity.class);
                break;
            case R.id.iv_03:
                // 放大镜
                skipAct(MagnifierActivity.class);
                break;
            case R.id.iv_04:
                // 闪光灯
                skipAct(FlashlightActivity.class);
                break;
            case R.id.iv_05:
                // 分贝仪
                skipAct(DecibelActivity.class);
                break;
            case R.id.iv_06:
                // 单位转换
                skipAct(UnitConversionActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this tab is reported again.
        CoreManager.getInstance().
                onPageResume(getActivity(), PageKeys.MAIN_THREE);
    }

}
