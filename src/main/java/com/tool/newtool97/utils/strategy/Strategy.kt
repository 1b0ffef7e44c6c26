package com.tool.newtool97.utils.strategy

import android.content.Context

/**
 * Converts a value between two units of one category. Units are named as in the category's
 * string-array, and a name that the category does not hold throws IllegalArgumentException.
 */
interface Strategy {
    fun Convert(from: String?, to: String?, value: Double): Double
}

/**
 * A category whose units are multiples of one base unit. factors[i] is the size in base units of
 * the i-th name of the string-array; for example 千米 is 1000 when the base is 米.
 */
open class FactorStrategy(context: Context, arrayId: Int, protected val factors: DoubleArray) : Strategy {
    private val units: Array<String> = context.resources.getStringArray(arrayId)

    override fun Convert(from: String?, to: String?, value: Double): Double =
        value * factors[indexOf(from)] / factors[indexOf(to)]

    protected fun indexOf(unit: String?): Int {
        val index = units.indexOf(unit)
        require(index >= 0) { "unknown unit $unit" }
        return index
    }
}
