/*
 * Carries a wallet snapshot: coin balances as ints, a flag and text, an optional WarnDto tip and a
 * list of CoinLogsBean entries. All three classes are Serializable value holders, and nothing here
 * computes, validates or links one balance to another, so the four counters are independent and
 * each can be zero or negative as given. The log list is stored and returned by reference, so
 * changes made through getCoinLogs are seen by every holder of this object.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class CoinWalletInfo implements Serializable {
    /**
     * Tip shown with the wallet; it is null when absent, so callers must check it before reading
     * its button, message or link.
     */
    private WarnDto tipDto;

    private boolean showWithdraw;

    private String text;

    /**
     * Separate coin counters; this class never sums them or keeps them consistent with each other
     * or with the log amounts.
     */
    private int leftCoin;

    private int waitCoin;

    private int withdrawCoin;

    private int frozenCoin;

    private String sex;

    private List<CoinLogsBean> coinLogs;

    public WarnDto getTipDto() {
        return tipDto;
    }

    public void setTipDto(WarnDto tipDto) {
        this.tipDto = tipDto;
    }

    public boolean isShowWithdraw() {
        return showWithdraw;
    }

    public void setShowWithdraw(boolean showWithdraw) {
        this.showWithdraw = showWithdraw;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLeftCoin() {
        return leftCoin;
    }

    public void setLeftCoin(int leftCoin) {
        this.leftCoin = leftCoin;
    }

    public int getWaitCoin() {
        return waitCoin;
    }

    public void setWaitCoin(int waitCoin) {
        this.waitCoin = waitCoin;
    }

    public int getWithdrawCoin() {
        return withdrawCoin;
    }

    public void setWithdrawCoin(int withdrawCoin) {
        this.withdrawCoin = withdrawCoin;
    }

    public int getFrozenCoin() {
        return frozenCoin;
    }

    public void setFrozenCoin(int frozenCoin) {
        this.frozenCoin = frozenCoin;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<CoinLogsBean> getCoinLogs() {
        return coinLogs;
    }

    public void setCoinLogs(List<CoinLogsBean> coinLogs) {
        this.coinLogs = coinLogs;
    }

    /**
     * One wallet log entry; amount is an int with no sign rule here, so the direction, if needed,
     * comes from inOutType as a string.
     */
    public static class CoinLogsBean implements Serializable {
        private String createTime;

        private String operateDesc;

        private int amount;

        private int id;

        private String inOutType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOperateDesc() {
            return operateDesc;
        }

        public void setOperateDesc(String operateDesc) {
            this.operateDesc = operateDesc;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getInOutType() {
            return inOutType;
        }

        public void setInOutType(String inOutType) {
            this.inOutType = inOutType;
        }
    }

    /**
     * Message plus an optional button label and target link for a wallet tip.
     */
    public static class WarnDto implements Serializable {

        private String btnName;

        private String msg;

        private String gotoUrl;

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }
}
