/*
 * Reports module initialization; its timestamp is taken each time toMap runs.
 */
package com.netease.yunxin.kit.corekit.report

class ModuleInitEvent(private val defaultAppKey: String, private val moduleInfo: ModuleInfo) : Event {

    override val eventId: String = "init"

    override val priority: EventPriority = EventPriority.NORMAL

    override fun toMap(): Map<String, Any> {
        return buildMap {
            putAll(moduleInfo.toMap())
            // A null or empty module key falls back to defaultAppKey; because it is put after
            // putAll, it overrides any appKey from moduleInfo.
            val key =
                    if (!moduleInfo.appKey.isNullOrEmpty()) moduleInfo.appKey else defaultAppKey
            put("appKey", key)
            put("reportType", "init")
            put("platform", "Android")
            put("timeStamp", System.currentTimeMillis())
        }
    }
}
