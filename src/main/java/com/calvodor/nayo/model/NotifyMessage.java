/*
 * Describes one in-app banner and is filled only through the nested Builder, because the fields
 * have no setters. Each Builder variant picks a kind (message, notify or push), sets the type and
 * the fields that kind uses, while setContent and setLocalGotoUrl change their own field without
 * touching the type. Fields the chosen kind does not use keep their defaults (null, or 0 for
 * icon), so a reader should branch on getType before reading the rest. A Builder on which no kind
 * setter ran yields a null type.
 */
package com.calvodor.nayo.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

/** What an in-app notice banner shows: an IM message, a plain notice (icon or avatars and text), or a push. */
public class NotifyMessage implements Serializable {

    public enum Type {
        MESSAGE, NOTIFY, PUSH
    }

    private Type type;
    private IMMessage message;
    private int icon;
    private String iconUrl;
    private List<String> avatars;
    private String content;
    private String localGotoUrl;
    private PushMessage pushBean;
    private List<PushMessage> pushBeanList;

    public Type getType() {
        return type;
    }

    public IMMessage getMessage() {
        return message;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public String getContent() {
        return content;
    }

    public String getLocalGotoUrl() {
        return localGotoUrl;
    }

    public PushMessage getPushBean() {
        return pushBean;
    }

    public List<PushMessage> getPushBeanList() {
        return pushBeanList;
    }

    public static class Builder {
        /**
         * The one instance every setter changes; build() returns this same object, so Builder
         * calls made after build() still change the message already handed out.
         */
        private final NotifyMessage data = new NotifyMessage();

        public Builder setMessage(IMMessage message) {
            data.type = Type.MESSAGE;
            data.message = message;
            return this;
        }

        /**
         * A later setNotify or setPush overwrites type and content but leaves earlier fields in
         * place: setNotify(icon, a) then setNotify(url, b) leaves icon, iconUrl and content b all
         * set.
         */
        public Builder setNotify(int icon, String content) {
            data.type = Type.NOTIFY;
            data.icon = icon;
            data.content = content;
            return this;
        }

        public Builder setNotify(String iconUrl, String content) {
            data.type = Type.NOTIFY;
            data.iconUrl = iconUrl;
            data.content = content;
            return this;
        }

        public Builder setNotify(List<String> avatars, String content) {
            data.type = Type.NOTIFY;
            data.avatars = avatars;
            data.content = content;
            return this;
        }

        /**
         * The single pushBean and the list are both kept as given; either may be null.
         */
        public Builder setPush(String content, PushMessage pushBean, List<PushMessage> pushBeanList) {
            data.type = Type.PUSH;
            data.content = content;
            data.pushBean = pushBean;
            data.pushBeanList = pushBeanList;
            return this;
        }

        /**
         * Changes only the text; the type stays whatever an earlier kind setter chose.
         */
        public Builder setContent(String content) {
            data.content = content;
            return this;
        }

        public Builder setLocalGotoUrl(String localGotoUrl) {
            data.localGotoUrl = localGotoUrl;
            return this;
        }

        public NotifyMessage build() {
            return data;
        }
    }
}
