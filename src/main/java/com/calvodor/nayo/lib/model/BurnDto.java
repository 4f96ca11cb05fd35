package com.calvodor.nayo.lib.model;

/** The name some callers use for {@link BurnDetailBean}. */
public class BurnDto extends BurnDetailBean {
}
