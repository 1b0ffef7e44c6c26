/*
 * Holds one result row: a unit label, text shown after the number, and the converted value.
 */
package com.tool.newtool97.entitys

import java.io.Serializable

class UnitConversionEntity : Serializable {
    var name: String = ""
    var unit: String = ""
    var value: Float = 0f

    constructor()

    constructor(name: String, unit: String, value: Float) {
        this.name = name
        this.unit = unit
        this.value = value
    }
}
