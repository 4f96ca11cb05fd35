/*
 * Timed sub-operation of an IntervalEvent; its map adds the step name.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalStep internal constructor(val name: String) : TimeConsumingOperation() {
    override fun toMap(): MutableMap<String, Any> {
        val map = super.toMap()
        map["step"] = name
        return map
    }
}
