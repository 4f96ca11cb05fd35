/*
 * Wraps another event with module and user context, reusing its id and priority; the network type
 * is read once at construction.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleUserEvent(
  val moduleInfo: ModuleInfo,
  private val userId: String?,
  private val event: Event
) : Event {

  val appKey: String?
    get() = moduleInfo.appKey

  private val networkType = NetworkTypeProvider.getNetworkType()

  override val eventId: String
    get() = event.eventId

  override val priority: EventPriority
    get() = event.priority

  /**
   * Later puts win, so moduleInfo keys override same-named keys from the wrapped event.
   */
  override fun toMap(): Map<String, Any> = buildMap {
    putIfNotEmpty("userId", userId)
    put("networkType", networkType)
    putAll(event.toMap())
    putAll(moduleInfo.toMap())
  }
}
