/*
 * Reports a prebuilt map: toMap returns the given data map itself.
 */
package com.netease.yunxin.kit.corekit.report

class RawEvent(
  override val eventId: String,
  override val priority: EventPriority,
  val data: Map<String, Any>
) : Event {
  override fun toMap(): Map<String, Any> {
    return data
  }
}
