package com.calvodor.nayo.model;

/** Answer of getAccountInfo for my gallery: my photo list. */
public class AccountInfo extends UserPhotosInfo {
}
