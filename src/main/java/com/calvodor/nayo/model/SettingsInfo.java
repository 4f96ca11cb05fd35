package com.calvodor.nayo.model;

/** Answer of getSettings: the location the server keeps for me. */
public class SettingsInfo extends LocationInfo {
}
