package app.download.listener;

/**
 * 可设置的允许标记
 */
public interface Flagged {

    /**
     * 获取使用标识
     *
     * @return 是否使用,默认false
     */
    boolean isAllowed();

    /**
     * 仅在尚未设置时设置使用标识
     *
     * @param allow 是否需要使用
     */
    void setAllowedOnce(boolean allow);

    /**
     * 设置使用标识
     *
     * @param allow 是否需要使用
     */
    void setAllowed(boolean allow);
}
