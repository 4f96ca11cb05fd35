package com.calvodor.nayo.lib.model;

/** Answer of requestTrialTimes: the trial views granted, shown as a bottom tip. */
public class TrialTimesInfo extends BottomTipBean {
}
