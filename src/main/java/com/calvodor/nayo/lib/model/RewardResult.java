package com.calvodor.nayo.lib.model;

/** Answer of requestReward: the reward granted, shown as a bottom tip. */
public class RewardResult extends BottomTipBean {
}
