/*
 * Describes the conditions for a history message query: start time, maximum count, direction and
 * message types. Equality and hashing both use only startTime, limit and direction, so equal
 * options share a hash code, and the javaClass check keeps a subclass instance from ever equaling
 * a base instance.
 */
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * 历史消息查询条件
 *
 * @param startTime 开始时间
 * @param limit  查询的最多的消息数
 * @param direction 查询方向，枚举值
 * @param typeEnums 消息类型集合
 */
open class NEHistoryMessageSearchOption(
  open var startTime: Long,
  open var limit: Int,
  open var direction: QueryDirectionEnum,
  open var typeEnums: Array<MsgTypeEnum>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as NEHistoryMessageSearchOption

    if (startTime != other.startTime) return false
    if (limit != other.limit) return false
    if (direction != other.direction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = startTime.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + direction.hashCode()
    return result
  }
}
