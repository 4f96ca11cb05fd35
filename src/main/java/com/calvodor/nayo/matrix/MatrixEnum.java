package com.calvodor.nayo.matrix;

/** The performance monitor's setting keys the app answers (see app.matrix.MatrixDynamicConfig). */
public enum MatrixEnum {
    clicfg_matrix_resource_max_detect_times,
    clicfg_matrix_resource_detect_interval_millis,
    clicfg_matrix_resource_detect_interval_millis_bg,
    clicfg_matrix_trace_fps_report_threshold,
    clicfg_matrix_trace_fps_time_slice
}
