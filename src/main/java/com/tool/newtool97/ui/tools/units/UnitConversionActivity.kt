/*
 * Hosts the unit conversion menu under a fixed title. initView places UnitConversionFragment into
 * fl_container and has ContainerLoader load content into binding.container. The back icon closes
 * the screen.
 */
package com.tool.newtool97.ui.tools.units

import android.os.Bundle
import android.view.View

import com.lsrklhc.cshd.R
import com.tool.newtool97.databinding.ActivityUnitConversionBinding
import com.viterbi.basecore.ContainerLoader
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter

class UnitConversionActivity : BaseActivity<ActivityUnitConversionBinding, BasePresenter>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_unit_conversion)
    }

    override fun initView() {
        binding.includeTitle.titleStr = "单位换算"
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_container, UnitConversionFragment())
        // Does not throw if the activity state is already saved, but this fragment change can then
        // be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
        ContainerLoader.getInstance().load(this, binding.container)
    }

    override fun bindEvent() {
        binding.setOnClickListener { onClickCallback(it) }
    }

    override fun onClickCallback(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> finish()
        }
    }
}
