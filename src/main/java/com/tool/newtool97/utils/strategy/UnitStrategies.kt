package com.tool.newtool97.utils.strategy

import android.content.Context

import com.lsrklhc.cshd.R

// The categories whose units are multiples of one base unit. Each factor is the size in base
// units of the unit at the same place in the category's string-array.

/** Base 千克. 斤 is the market jin of 0.5 kg. */
class WeightStrategy(context: Context) : FactorStrategy(
    context, R.array.weight,
    doubleArrayOf(1.0, 1e-3, 1e-6, 1e3, 0.5, 0.45359237, 0.028349523125),
)

/** Base 米. */
class LengthStrategy(context: Context) : FactorStrategy(
    context, R.array.length,
    doubleArrayOf(1.0, 1e3, 0.1, 0.01, 1e-3, 1e-6, 1609.344, 0.9144, 0.3048, 0.0254, 1852.0),
)

/** Base 瓦. 马力 is the metric horsepower, 英制马力 the mechanical one. */
class PowerStrategy(context: Context) : FactorStrategy(
    context, R.array.power,
    doubleArrayOf(1.0, 1e3, 1e6, 735.49875, 745.6998715822702),
)

/** Base 焦耳. 卡 is the international table calorie. */
class EnergyStrategy(context: Context) : FactorStrategy(
    context, R.array.energy,
    doubleArrayOf(1.0, 1e3, 4.1868, 4186.8, 3600.0, 3.6e6),
)

/** Base 米/秒. */
class VelocityStrategy(context: Context) : FactorStrategy(
    context, R.array.velocity,
    doubleArrayOf(1.0, 1 / 3.6, 0.44704, 1852 / 3600.0, 0.3048),
)

/** Base 平方米. 亩 is 10000/15 m². */
class AreaStrategy(context: Context) : FactorStrategy(
    context, R.array.area,
    doubleArrayOf(1.0, 1e6, 1e4, 1e4 / 15, 1e-4, 0.09290304, 4046.8564224),
)

/** Base 立方米. */
class VolumeStrategy(context: Context) : FactorStrategy(
    context, R.array.volume,
    doubleArrayOf(1.0, 1e-3, 1e-6, 1e-6, 0.003785411784, 0.00454609),
)

/** Base bps, with decimal prefixes; a byte is 8 bits. */
class BitrateStrategy(context: Context) : FactorStrategy(
    context, R.array.bitrate,
    doubleArrayOf(1.0, 1e3, 1e6, 1e9, 8.0, 8e3, 8e6),
)

/** Base 秒. 年 is 365 days. */
class TimeStrategy(context: Context) : FactorStrategy(
    context, R.array.time,
    doubleArrayOf(1.0, 1e-3, 60.0, 3600.0, 86400.0, 604800.0, 31536000.0),
)

/** Base 牛. */
class ForceStrategy(context: Context) : FactorStrategy(
    context, R.array.force,
    doubleArrayOf(1.0, 1e3, 9.80665, 4.4482216152605, 1e-5),
)

/** Base 千克/立方米. */
class DensityStrategy(context: Context) : FactorStrategy(
    context, R.array.density,
    doubleArrayOf(1.0, 1e3, 1e3, 16.018463373960138),
)

/** Base 人民币. The rates are the data of R.array.currency_rate: yuan for one unit of each. */
class CurrencyStrategy(context: Context) : FactorStrategy(
    context, R.array.currency,
    context.resources.getStringArray(R.array.currency_rate).map { it.toDouble() }.toDoubleArray(),
)
