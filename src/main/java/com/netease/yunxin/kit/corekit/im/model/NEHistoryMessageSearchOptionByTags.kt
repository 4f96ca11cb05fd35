package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * 历史消息查询条件（按标签）
 *
 * @param startTime 开始时间
 * @param limit  查询的最多的消息数
 * @param direction 查询方向，枚举值
 * @param typeEnums 消息类型集合
 * @param tags 标签信息
 */
open class NEHistoryMessageSearchOptionByTags(
  override var startTime: Long,
  override var limit: Int,
  override var direction: QueryDirectionEnum,
  override var typeEnums: Array<MsgTypeEnum>,
  var tags: List<String>
) : NEHistoryMessageSearchOption(startTime, limit, direction, typeEnums)
