/*
 * Binds one UnitConversionEntity to a row: tv_unit shows its name, and tv_value shows the value
 * followed by its unit text.
 */
package com.tool.newtool97.ui.tools.units

import android.content.Context

import com.lsrklhc.cshd.R
import com.tool.newtool97.entitys.UnitConversionEntity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder

class UnitConversionAdapter(
    private val context: Context,
    list: List<UnitConversionEntity>,
    layoutId: Int,
) : BaseRecylerAdapter<UnitConversionEntity>(context, list, layoutId) {
    override fun convert(holder: MyRecylerViewHolder?, position: Int) {
        holder?.setText(R.id.tv_unit, mDatas[position].name)
        // Rows from setData have an empty unit, so only the Float's own text appears here; for
        // example, 0.0001f is shown as "1.0E-4".
        holder?.setText(R.id.tv_value, "${mDatas[position].value}${mDatas[position].unit}")

    }
}
