// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls:
// the pieces the kit's report events (src/main/java/.../corekit/report) build on. Nothing is sent anywhere.
package com.netease.yunxin.kit.corekit.report

enum class EventPriority { LOW, NORMAL, HIGH }

/** A timed operation: started when made, finished by setResult. */
abstract class TimeConsumingOperation {
    private val startTime: Long = System.currentTimeMillis()
    private var code: Int = 0
    private var msg: String? = null
    private var extension: String? = null
    private var duration: Long = 0

    open fun setResult(code: Int, msg: String?, extension: String?, duration: Long): TimeConsumingOperation {
        this.code = code
        this.msg = msg
        this.extension = extension
        this.duration = if (duration > 0) duration else System.currentTimeMillis() - startTime
        return this
    }

    open fun toMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>("code" to code, "startTime" to startTime, "duration" to duration)
        map.putIfNotNull("message", msg)
        map.putIfNotNull("extension", extension)
        return map
    }
}

/** Which kit module reports: its name, version and app key. */
data class ModuleInfo(val moduleName: String, val moduleVersion: String, val appKey: String?) {
    fun toMap(): Map<String, Any> = buildMap {
        put("component", moduleName)
        put("version", moduleVersion)
        putIfNotEmpty("appKey", appKey)
    }
}

fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    if (value != null) put(key, value)
}

fun MutableMap<String, Any>.putIfNotEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) put(key, value)
}
