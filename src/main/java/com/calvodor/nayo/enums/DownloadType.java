package com.calvodor.nayo.enums;

/** How a resource download ended. */
public enum DownloadType {
    Downloaded, FileExist
}
