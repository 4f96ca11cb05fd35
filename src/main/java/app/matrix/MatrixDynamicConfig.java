/*
 * Supplies fixed values for the monitoring library's dynamic configuration. All four feature
 * switches return true. Each get overload matches a key by enum constant name, returns a
 * hard-coded value for a few keys, and returns the caller's default for every other key, including
 * null. The int and long overloads log the default they override for the resource-detection keys.
 */
package app.matrix;


import com.tencent.matrix.util.MatrixLog;
import com.tencent.mrs.plugin.IDynamicConfig;
import com.calvodor.nayo.matrix.MatrixEnum;

import decoding.DecoderHolder;

import java.util.concurrent.TimeUnit;

import app.main.JsScriptBuilder;

public class MatrixDynamicConfig implements IDynamicConfig {
    public static final String TAG = DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});

    public MatrixDynamicConfig() {}

    // The argument is ignored.
    public MatrixDynamicConfig(int i) {}

    public boolean isFPSEnable() {
        return true;
    }

    public boolean isTrackerEnable() {
        return true;
    }

    public boolean isMemoryEnable() {
        return true;
    }

    public boolean isResourceEnable() {
        return true;
    }

    /**
     * For example, a key equal to clicfg_matrix_trace_fps_time_slice with defInt 0 returns 12000.
     * The resource maximum-detect-times key returns 2.
     */
    @Override
    public int get(String key, int defInt) {
        if (MatrixEnum.clicfg_matrix_resource_max_detect_times.name().equals(key)) {
            //循环巡检次数
            StringBuilder builder = new StringBuilder();
            JsScriptBuilder.appendDecoded(DecoderHolder.StringNative, new byte[]{}, new byte[]{}, builder, key);
            MatrixLog.i(TAG, builder.append(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{})).append(defInt)
                    .append(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{})).append(2).toString());
            return 2;
        } else if (MatrixEnum.clicfg_matrix_trace_fps_report_threshold.name().equals(key)) {
            return 10000;
        } else if (MatrixEnum.clicfg_matrix_trace_fps_time_slice.name().equals(key)) {
            return 12000;
        }
        return defInt;
    }

    @Override
    public long get(String key, long defLong) {
        // The FPS report threshold here matches the int overload at 10000. The resource detection
        // interval is fixed at 2000 regardless of defLong.
        if (MatrixEnum.clicfg_matrix_trace_fps_report_threshold.name().equals(key)) {
            return 10000;
        } else if (MatrixEnum.clicfg_matrix_resource_detect_interval_millis.name().equals(key)) {
            //巡检轮询间隔
            StringBuilder builder = new StringBuilder(key);
            MatrixLog.i(TAG, builder.append(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{})).append(defLong)
                    .append(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{})).append(2000).toString());
            return 2000;
        }
        return defLong;
    }

    @Override
    public float get(String key, float defFloat) {
        return defFloat;
    }

    @Override
    public boolean get(String key, boolean defBool) {
        return defBool;
    }

    @Override
    public String get(String key, String defStr) {
        // The foreground and background interval keys both get 5 seconds, which TimeUnit turns
        // into the string "5000". The maximum-detect-times key gets "3" here but 2 from the int
        // overload, so the result depends on which overload the library calls.
        if (ExptEnum.clicfg_matrix_resource_detect_interval_millis.name().equals(key)
                || ExptEnum.clicfg_matrix_resource_detect_interval_millis_bg.name().equals(key)) {
            //巡检轮询间隔
            DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
            DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
            return String.valueOf(TimeUnit.SECONDS.toMillis(5));
        } else if (ExptEnum.clicfg_matrix_resource_max_detect_times.name().equals(key)) {
            //循环巡检次数
            DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
            DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
            return String.valueOf(3);
        }
        return defStr;
    }
}
