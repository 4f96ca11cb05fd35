package app.matrix;

/** The performance monitor's experiment keys the app answers as text (see {@link MatrixDynamicConfig}). */
public enum ExptEnum {
    clicfg_matrix_resource_detect_interval_millis,
    clicfg_matrix_resource_detect_interval_millis_bg,
    clicfg_matrix_resource_max_detect_times
}
