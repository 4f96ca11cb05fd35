/*
 * Times an operation made of named steps kept in insertion order; setResult closes the latest step
 * along with the whole event, and toMap lists every step with its position.
 */
package com.netease.yunxin.kit.corekit.report

class IntervalEvent internal constructor(
  override val eventId: String,
  override val priority: EventPriority = EventPriority.NORMAL
) : TimeConsumingOperation(), Event {

  private var steps = linkedMapOf<String, IntervalStep>()

  /**
   * A repeated name returns the existing step without moving it: after beginStep("a"),
   * beginStep("b"), beginStep("a"), currentStep() is still b.
   */
  fun beginStep(name: String): IntervalStep {
    return if (steps.containsKey(name)) {
      steps[name]!!
    } else {
      val step = IntervalStep(name)
      steps[name] = step
      step
    }
  }

  fun getStep(name: String): IntervalStep? {
    return steps[name]
  }

  fun currentStep(): IntervalStep? {
    return steps.values.lastOrNull()
  }

  override fun setResult(
    code: Int,
    msg: String?,
    extension: String?,
    duration: Long
  ): TimeConsumingOperation {
    currentStep()?.setResult(code, msg, extension, duration)
    return super.setResult(code, msg, extension, duration)
  }

  override fun toMap(): MutableMap<String, Any> {
    val map = super.toMap()
    // Indexes follow insertion order, starting at 0.
    if (steps.values.isNotEmpty()) {
      map["steps"] =
          steps.values.mapIndexed { index, step ->
            step.toMap().also { it["index"] = index }
          }.toList()
    }
    return map
  }
}
