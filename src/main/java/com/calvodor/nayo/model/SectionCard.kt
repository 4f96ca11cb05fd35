/*
 * Describes one display section whose integer type selects its layout. The companion factories
 * each set only the fields their layout uses and leave the rest at their defaults: null lists and
 * trend, null baseInfo, and empty title and content.
 */
package com.calvodor.nayo.model

import com.calvodor.nayo.lib.model.ContactNumberInfo
import com.calvodor.nayo.lib.model.MediaPost
import com.calvodor.nayo.lib.model.TagItem

/**
 * description：板块信息，type 区分板块样式
 */
class SectionCard(
    val type: Int = 0,
    var baseInfo: UserProfile3? = null,
    var title: String? = "",
    val content: String? = "",
    val tags: List<TagItem>? = null,
    val contacts: List<ContactNumberInfo>? = null,
    val trend: MediaPost? = null,
    /**
     * 是否显示一致TIP
     */
    var showSameTip:Boolean = false,

    ) {

    /**
     * Type numbers by factory: ofBaseInfo keeps the default 0, ofTitleContent uses 1, ofTitleTags
     * 2, ofTitleContacts 3, ofTitleTagsStyle2 4, ofLieBox 5, ofHorizontalTags 6 and ofTrend 7, and
     * each number comes from exactly one factory.
     */
    companion object{

        /**
         * Only this factory and ofBaseInfo set baseInfo, and this one also pairs it with a title.
         */
        fun ofLieBox(title: String, baseInfo: UserProfile3) = SectionCard(type = 5, title = title, baseInfo = baseInfo)

        /** 基本信息版块 */
        fun ofBaseInfo(baseInfo: UserProfile3) = SectionCard(baseInfo = baseInfo)

        /**
         * 文字标题 + 横向标签
         */
        @JvmOverloads
        fun ofHorizontalTags(title: String, tags: List<TagItem>, showSameTip:Boolean = false) =
            SectionCard(type = 6, title = title, tags = tags, showSameTip=showSameTip)


        /**
         * 文字标题 + 文字内容
         */
        fun ofTitleContent(title: String, content: String?) =
            SectionCard(type = 1, title = title, content = content)

        /**
         * 文字标题 + 标签
         */
        @JvmOverloads
        fun ofTitleTags(title: String, tags: List<TagItem>, showSameTip:Boolean = false) =
            SectionCard(type = 2, title = title, tags = tags, showSameTip=showSameTip)

        /**
         * 文字标题 + 标签，样式二
         */
        fun ofTitleTagsStyle2(title: String, tags: List<TagItem>) =
            SectionCard(type = 4, title = title, tags = tags)

        /**
         * 文字标题 + 联系方式
         */
        fun ofTitleContacts(title: String, contacts: List<ContactNumberInfo>) =
            SectionCard(type = 3, title = title, contacts = contacts)


        /** 动态板块 */
        fun ofTrend(trend: MediaPost) = SectionCard(type = 7, trend = trend)
    }

}
