/*
 * Records one API call for reporting: the start time is taken when the object is built, callers
 * attach ids and parameters, and setResult stamps the end time and duration. toMap then flattens
 * everything into the report map, with the parameters sent as a single JSON string.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson

class ApiEvent(private val methodName: String) : Event {

  /**
   * Captured at construction, so the measured duration covers everything between creating the
   * event and calling setResult.
   */
  private val startTime: Long = System.currentTimeMillis()
  private var endTime: Long = 0
  private var duration: Long = 0
  private var code: Int = 0
  private var msg: String? = null
  private var privateParams: String? = null
  private var userId: String? = null
  private var id1: String? = null
  private var id2: String? = null
  private var extension: String? = null

  private val params = mutableMapOf<String, Any>()

  fun setUserId(userId: String?) {
    this.userId = userId
  }

  fun setId1(id1: String?) {
    this.id1 = id1
  }

  fun setId2(id2: String?) {
    this.id2 = id2
  }

  fun setExtension(extension: String?) {
    this.extension = extension
  }

  fun setParamsForce(params: String) {
    this.privateParams = params
  }

  /**
   * Replaces, rather than merges, any params added earlier.
   */
  fun setParams(params: Map<String, Any>) = apply {
    this.params.clear()
    this.params.putAll(params)
  }

  fun addParam(key: String, value: Any?) = apply {

    // A null value leaves the map unchanged, so an earlier value under the same key survives.
    if (value != null) {
      params[key] = value
    }
  }

  fun setResult(code: Int, msg: String? = null) = apply {
    this.code = code
    this.msg = msg
    endTime = System.currentTimeMillis()
    // For example, an event created at 1000 ms and finished at 1250 ms gets a duration of 250;
    // until this runs, endTime and duration stay 0.
    duration = endTime - startTime
  }

  override val eventId: String
    get() = "XKit_API_Event"

  override val priority: EventPriority
    get() = EventPriority.NORMAL

  override fun toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    map["code"] = code
    map["startTime"] = startTime
    map["endTime"] = endTime
    map["duration"] = duration
    map["timeStamp"] = startTime
    map["methodName"] = methodName
    map.putIfNotNull("userId", userId)
    map.putIfNotNull("id1", id1)
    map.putIfNotNull("id2", id2)
    map.putIfNotNull("extension", extension)
    map.putIfNotNull("message", msg)

    // forced params take precedence over the collected params
    if (!privateParams.isNullOrEmpty()) {
      map["params"] = privateParams!!
    } else if (params.isNotEmpty()) {
      val paramsString = Gson().toJson(params)
      map["params"] = paramsString
    }

    return map
  }
}
