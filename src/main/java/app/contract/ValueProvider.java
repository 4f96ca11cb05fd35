package app.contract;

/**
 * 值提供者接口
 */
public interface ValueProvider {
    /**
     * 获取字符串类型的值
     *
     * @return 字符串值
     */
    String getValue();
}
