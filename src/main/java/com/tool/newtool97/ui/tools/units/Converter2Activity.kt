/*
 * Shows one unit category as a list where every row holds the typed number converted into one unit
 * of that category. initView reads the "POS" and "NAME" extras, creates an empty adapter and calls
 * setUpSpinnerAndStrategy. That call loads the category's unit names, stores the matching Strategy
 * and takes the first unit as the source, then calls setData. setData reads mArrUnit, fromUnit and
 * unitStrategy, so those must be set before it can build rows. After that, the text watcher runs
 * setData again after every edit.
 */
package com.tool.newtool97.ui.tools.units

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.lsrklhc.cshd.R
import com.tool.newtool97.databinding.VbstActivityUnitConverterListBinding
import com.tool.newtool97.entitys.UnitConversionEntity
import com.tool.newtool97.utils.strategy.AreaStrategy
import com.tool.newtool97.utils.strategy.BitrateStrategy
import com.tool.newtool97.utils.strategy.CurrencyStrategy
import com.tool.newtool97.utils.strategy.DensityStrategy
import com.tool.newtool97.utils.strategy.EnergyStrategy
import com.tool.newtool97.utils.strategy.ForceStrategy
import com.tool.newtool97.utils.strategy.LengthStrategy
import com.tool.newtool97.utils.strategy.PowerStrategy
import com.tool.newtool97.utils.strategy.Strategy
import com.tool.newtool97.utils.strategy.TemperatureStrategy
import com.tool.newtool97.utils.strategy.TimeStrategy
import com.tool.newtool97.utils.strategy.VelocityStrategy
import com.tool.newtool97.utils.strategy.VolumeStrategy
import com.tool.newtool97.utils.strategy.WeightStrategy
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.widget.view.SimplePaddingDecoration

/**
 * 单位转换
 */
class Converter2Activity : BaseActivity<VbstActivityUnitConverterListBinding, BasePresenter>() {
    /**
     * Category code from the "POS" extra; only 0 to 12 pick a unit list and strategy.
     */
    var pos: Int = 0
    /**
     * Source unit for every Convert call in setData; always the first entry of mArrUnit.
     */
    var fromUnit: String? = null
    var toUnit: String? = null
    /**
     * Unit names of the current category; setData builds exactly one row per entry, in array
     * order.
     */
    var mArrUnit: Array<String>? = null
    var adapter: UnitConversionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.vbst_activity_unit_converter_list)
    }

    var name: String? = null
    override fun initView() {
        // Defaults to 0, the temperature branch, when no "POS" extra is given. The codes must
        // match the branches in setUpSpinnerAndStrategy.
        pos = intent.getIntExtra("POS", 0)
        name = intent.getStringExtra("NAME")
        binding.includeTitle.titleStr = name
        binding.includeTitle.root.setBackgroundColor(Color.WHITE)
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        // Gap between rows is 14 dp converted to pixels for the current screen density.
        binding.rv.addItemDecoration(SimplePaddingDecoration(mContext, SizeUtils.dp2px(14f)))

        // Created empty before setUpSpinnerAndStrategy runs, because that call fills it through
        // adapter?.addAllAndClear; a null adapter there would silently skip the first fill.
        adapter = UnitConversionAdapter(
            mContext,
            emptyList(),
            R.layout.item_unit_conversion,
        )
        binding.rv.adapter = adapter
        setUpSpinnerAndStrategy(pos)
        binding.et.requestFocus()
    }

    override fun bindEvent() {
        binding.setOnClickListener { onClickCallback(it) }
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after each change, including clearing the field, so every row always reflects
            // the current text.
            override fun afterTextChanged(s: Editable) {
                setData()
            }
        })
    }

    /**
     * 设置数据
     */
    private fun setData() {
        // A blank or whitespace-only field becomes "0", so every row shows the conversion of zero
        // instead of keeping stale values.
        var inputStr: String = binding.et.text.toString().trim()
        if (TextUtils.isEmpty(inputStr)) {
            inputStr = "0"
        }
        // A fresh list on each call; the adapter receives the whole set at once.
        val list: MutableList<UnitConversionEntity> = ArrayList<UnitConversionEntity>()
        // Both must be set by setUpSpinnerAndStrategy first; otherwise no rows are built and the
        // adapter keeps its old contents.
        if (null != mArrUnit && null != unitStrategy) {
            for (i in mArrUnit!!.indices) {
                // Each row converts from fromUnit to one unit, including fromUnit itself. So the
                // first row shows the input converted to its own unit.
                list.add(
                    UnitConversionEntity(
                        mArrUnit!![i],
                        "",
                        unitStrategy!!.Convert(
                            fromUnit,
                            mArrUnit!![i],
                            inputStr.toDoubleOrNull() ?: 0.0,
                        ).toFloat(),
                    ),
                )
            }
            // Replaces the shown rows with the new list. Convert's Double result was narrowed to
            // Float above, so values keep about seven significant digits.
            adapter?.addAllAndClear(list)
        }
    }


    override fun onClickCallback(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> finish()
        }
    }


    val str = StringBuilder()

    /**
     * 根据点击的Tag位置设置UI内容以及转换类型
     *
     * @param pos
     */
    private fun setUpSpinnerAndStrategy(pos: Int) {
        // Starts from an empty array; each numbered branch then loads its own list.
        mArrUnit = arrayOf()
        when (pos) {
            0 -> {
                // Each branch pairs a string array with the strategy of the same category. The
                // array entries are passed as the unit strings to that strategy's Convert, so the
                // two must stay in step.
                mArrUnit = resources.getStringArray(R.array.temp)
                setStrategy(TemperatureStrategy(applicationContext))
            }

            1 -> {
                mArrUnit = resources.getStringArray(R.array.weight)
                setStrategy(WeightStrategy(applicationContext))
            }

            2 -> {
                mArrUnit = resources.getStringArray(R.array.length)
                setStrategy(LengthStrategy(applicationContext))
            }

            3 -> {
                mArrUnit = resources.getStringArray(R.array.power)
                setStrategy(PowerStrategy(applicationContext))
            }

            4 -> {
                mArrUnit = resources.getStringArray(R.array.energy)
                setStrategy(EnergyStrategy(applicationContext))
            }

            5 -> {
                mArrUnit = resources.getStringArray(R.array.velocity)
                setStrategy(VelocityStrategy(applicationContext))
            }

            6 -> {
                // This branch sets the strategy before the array. The order does not matter,
                // because neither is read until setData runs below.
                setStrategy(AreaStrategy(applicationContext))
                mArrUnit = resources.getStringArray(R.array.area)
            }

            7 -> {
                mArrUnit = resources.getStringArray(R.array.volume)
                setStrategy(VolumeStrategy(applicationContext))
            }

            8 -> {
                mArrUnit = resources.getStringArray(R.array.bitrate)
                setStrategy(BitrateStrategy(applicationContext))
            }

            9 -> {
                mArrUnit = resources.getStringArray(R.array.time)
                setStrategy(TimeStrategy(applicationContext))
            }

            10 -> {
                mArrUnit = resources.getStringArray(R.array.force)
                setStrategy(ForceStrategy(applicationContext))
            }

            11 -> {
                mArrUnit = resources.getStringArray(R.array.density)
                setStrategy(DensityStrategy(applicationContext))
            }

            12 -> {
                mArrUnit = resources.getStringArray(R.array.currency)
                setStrategy(CurrencyStrategy(applicationContext))
            }

            else -> {
            }
        }
        // For example, with pos 2 the typed number is taken in the first entry of R.array.length,
        // and the first row repeats it unchanged.
        fromUnit = mArrUnit?.get(0)
        toUnit = mArrUnit?.get(0)
        // Labels the input field with the source unit, so the user knows what the number is
        // measured in.
        binding.tvUnit.text = fromUnit
        setData()
    }

    /**
     * Stays null until setUpSpinnerAndStrategy chooses a branch. While it is null, setData builds
     * nothing.
     */
    var unitStrategy: Strategy? = null
    /**
     * Only stores the strategy; nothing is recomputed until setData runs.
     */
    fun setStrategy(s: Strategy?) {
        unitStrategy = s
    }

    companion object {
        /**
         * pos selects the category in setUpSpinnerAndStrategy (0 temperature through 12 currency).
         * name becomes the page title.
         */
        fun startActivity(context: Context, pos: Int, name: String) {
            // The "POS" and "NAME" keys must match those read in initView, or pos falls back to 0
            // and the title is null.
            val intent = Intent(context, Converter2Activity::class.java)
            intent.putExtra("POS", pos)
            intent.putExtra("NAME", name)
            context.startActivity(intent)
        }
    }

}
