/*
 * Joins five argument strings, in the order given, into one CommandParams for an ffmpeg command
 * line.
 */
package media;

import com.coder.ffmpeg.utils.CommandParams;

final public class FfmpegCommands {
    public static CommandParams buildParams(String ff, String i, String in, String preset, String out) {
        return new CommandParams()
                .append(ff).append(i).append(in).append(preset).append(out);
    }
}
