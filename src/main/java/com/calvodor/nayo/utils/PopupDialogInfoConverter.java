package com.calvodor.nayo.utils;

import com.calvodor.nayo.model.PopupDialogInfo;

/** The key pending popups are sorted by: when each one is to be shown. */
final class PopupDialogInfoConverter {
    private PopupDialogInfoConverter() {}

    static Object convert(PopupDialogInfo info) {
        return info.getPopTime();
    }
}
