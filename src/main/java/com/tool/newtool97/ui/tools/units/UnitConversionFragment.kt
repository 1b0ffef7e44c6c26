package com.tool.newtool97.ui.tools.units

import android.view.View

import com.lsrklhc.cshd.R
import com.tool.newtool97.databinding.FraUnitConversionBinding
import com.viterbi.common.base.BaseFragment
import com.viterbi.common.base.BasePresenter

class UnitConversionFragment : BaseFragment<FraUnitConversionBinding, BasePresenter>() {

    override fun onSetLayoutId(): Int {
        return R.layout.fra_unit_conversion
    }

    override fun initView() {

    }

    override fun bindEvent() {
        binding.setOnClickListener {
            onClickCallback(it)
        }
    }

    /**
     * Each icon opens Converter2Activity with a category code: 2 length, 7 volume, 6 area, 1
     * weight, 9 time, 12 currency. Each code must stay in step with its title text and with the
     * branches in setUpSpinnerAndStrategy.
     */
    override fun onClickCallback(v: View?) {
        when (v?.id) {
            R.id.iv_02 -> {
                Converter2Activity.startActivity(mContext, 2, "长度换算")
            }

            R.id.iv_03 -> {
                Converter2Activity.startActivity(mContext, 7, "体积换算")
            }

            R.id.iv_04 -> {
                Converter2Activity.startActivity(mContext, 6, "面积换算")
            }

            R.id.iv_05 -> {
                Converter2Activity.startActivity(mContext, 1, "重量换算")
            }

            R.id.iv_06 -> {
                Converter2Activity.startActivity(mContext, 9, "时间换算")
            }

            R.id.iv_07 -> {
                Converter2Activity.startActivity(mContext, 12, "汇率换算")
            }
        }
    }
}
