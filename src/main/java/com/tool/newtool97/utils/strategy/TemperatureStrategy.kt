package com.tool.newtool97.utils.strategy

import android.content.Context

import com.lsrklhc.cshd.R

/**
 * 摄氏度, 华氏度, 开尔文 and 兰氏度 (the order of R.array.temp). For each unit,
 * kelvin = (value + offset) * factor, so a conversion goes through kelvin and back.
 */
class TemperatureStrategy(context: Context) :
    FactorStrategy(context, R.array.temp, doubleArrayOf(1.0, 5.0 / 9, 1.0, 5.0 / 9)) {
    private val offsets = doubleArrayOf(273.15, 459.67, 0.0, 0.0)

    override fun Convert(from: String?, to: String?, value: Double): Double {
        val kelvin = (value + offsets[indexOf(from)]) * factors[indexOf(from)]
        return kelvin / factors[indexOf(to)] - offsets[indexOf(to)]
    }
}
