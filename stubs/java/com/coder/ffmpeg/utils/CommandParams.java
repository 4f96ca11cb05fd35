// Stand-in for FFmpegCommand's com.coder.ffmpeg.utils.CommandParams: builds an ffmpeg argument list.
package com.coder.ffmpeg.utils;

import java.util.ArrayList;
import java.util.List;

public class CommandParams {
    private final List<String> params = new ArrayList<>();

    public CommandParams() {
        params.add("ffmpeg");
    }

    public CommandParams append(String param) {
        params.add(param);
        return this;
    }

    public String[] get() {
        return params.toArray(new String[0]);
    }
}
