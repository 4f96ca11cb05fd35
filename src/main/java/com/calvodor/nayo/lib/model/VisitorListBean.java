/*
 * Models a visitor list response: a list of DetailsBean entries, one per visitor, and a
 * VisitorMsgBean summary that itself holds a list of MsgUsersBean entries. All three nested
 * classes are static and serializable, so the whole tree can be serialized with the outer object
 * when its list implementations are serializable too. A checkVisited flag appears separately in
 * DetailsBean, VisitorMsgBean and MsgUsersBean, and no code here keeps those copies in step.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VisitorListBean implements Serializable {
    /**
     * Returned and stored by reference and null until set, so callers must check before iterating.
     */
    private List<DetailsBean> details;
    private VisitorMsgBean visitorMsg;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public VisitorMsgBean getVisitorMsg() {
        return visitorMsg;
    }

    public void setVisitorMsg(VisitorMsgBean visitorMsg) {
        this.visitorMsg = visitorMsg;
    }

    /**
     * One visitor entry with an avatar, account id, nickname, text, time, a target url and several
     * boolean flags.
     */
    public static class DetailsBean  implements Serializable {

        private String avatarGif;
        private boolean checkVisited;
        private String accountId;
        /**
         * Field-based mappers use the key isReal, while bean introspection of isReal and setReal
         * names the property real.
         */
        private boolean isReal;
        /**
         * msgId and time are long and stay 0 when never set; this class attaches no unit to time.
         */
        private long msgId;
        /**
         * Kept as a String separate from the isReal boolean, and the two are not reconciled here.
         */
        private String realAuthStatus;
        private String nickName;
        private String text;
        private long time;
        /**
         * Stored as given, with no url validation; each entry can carry its own target,
         * independent of the summary's gotoUrl.
         */
        private String gotoUrl;
        /**
         * Primitive flag, false until set.
         */
        private boolean superExposure;

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public boolean isReal() {
            return isReal;
        }

        public void setReal(boolean real) {
            isReal = real;
        }

        public long getMsgId() {
            return msgId;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public String getRealAuthStatus() {
            return realAuthStatus;
        }

        public void setRealAuthStatus(String realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public boolean isSuperExposure() {
            return superExposure;
        }

        public void setSuperExposure(boolean superExposure) {
            this.superExposure = superExposure;
        }
    }

    /**
     * Summary block with a title, button name, target url, a checkVisited flag and a list of
     * message users.
     */
    public static class VisitorMsgBean  implements Serializable {

        private boolean checkVisited;
        private String gotoUrl;
        private String title;
        private String btnName;
        /**
         * Elements are MsgUsersBean entries; the list is shared with callers, not copied.
         */
        private List<MsgUsersBean> msgUsers;

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public List<MsgUsersBean> getMsgUsers() {
            return msgUsers;
        }

        public void setMsgUsers(List<MsgUsersBean> msgUsers) {
            this.msgUsers = msgUsers;
        }

        /**
         * Static nested within VisitorMsgBean, so it carries no reference to either enclosing
         * instance.
         */
        public static class MsgUsersBean  implements Serializable {

            private String avatarGif;
            private boolean checkVisited;
            private String accountId;
            private String gotoUrl;
            /**
             * Field-based mappers use the key isChecked, while bean introspection of isChecked and
             * setChecked names the property checked; it is independent of checkVisited.
             */
            private boolean isChecked;

            public String getAvatarGif() {
                return avatarGif;
            }

            public void setAvatarGif(String avatarGif) {
                this.avatarGif = avatarGif;
            }

            public boolean isCheckVisited() {
                return checkVisited;
            }

            public void setCheckVisited(boolean checkVisited) {
                this.checkVisited = checkVisited;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
