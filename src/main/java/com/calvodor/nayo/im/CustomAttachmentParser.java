/*
 * Turns a custom message's attachment JSON into an attachment object by reading an integer type
 * under typeKey and a nested object under dataKey. Type codeFileTransfer (6) becomes a
 * SnapChatVideoAttachment, codeLedBlink (5) a SnapChatAttachment, and any other value is handed to
 * the kit's shared CustomAttachParser. A JSONException is logged and the method returns null.
 */
package com.calvodor.nayo.im;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachParser;
import com.calvodor.nayo.im.attachment.SnapChatAttachment;
import com.calvodor.nayo.im.attachment.SnapChatVideoAttachment;

import decoding.DecoderHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息附件解析器
 *
 * 提供自定义消息附件的解析和反序列化功能，支持将JSON格式的自定义消息
 * 转换为对应的附件对象。该解析器根据消息类型标识符来决定使用哪个
 * 具体的解析器进行处理。
 */
public class CustomAttachmentParser implements MsgAttachmentParser {
    /**
     * Both keys are resolved once, when the class initializes, and every parse call looks fields
     * up by them.
     */
    public static final String dataKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String typeKey = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    @Override
    public MsgAttachment parse(String json) {
        // Stays null when a JSONException is thrown before any assignment, so unparsable input
        // yields null.
        MsgAttachment attachment = null;
        // optInt gives -1 when the type is missing or not numeric, which reaches the generic
        // parser; optJSONObject gives null for a missing data field, and that null is passed to
        // the SnapChat constructors as is.
        try {
            // 解析JSON字符串为JSONObject对象
            JSONObject object = new JSONObject(json);
            // 提取消息类型标识符，默认值为-1表示未知类型
            final int type = object.optInt(typeKey, -1);
            // 提取消息数据内容对象
            JSONObject dataObject = object.optJSONObject(dataKey);
            // 根据消息类型选择相应的解析器
            if (type == CodeConstants.codeFileTransfer){
                // 解析为SnapChat视频附件
                attachment = new SnapChatVideoAttachment(dataObject);
            } else if (type == CodeConstants.codeLedBlink) {
                // 解析为SnapChat附件
                attachment = new SnapChatAttachment(dataObject);
            } else {
               // Receives the original json string, not dataObject, so the generic parser reads
               // the whole payload itself.
               attachment = CustomAttachParser.Companion.getSInstance().parse(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attachment;
    }
}
