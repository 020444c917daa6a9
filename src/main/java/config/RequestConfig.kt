package config

/**
 * 请求配置：把响应体转换成调用方需要的数据，供 ResponseCallback 使用。
 */
interface RequestConfig {
    /**
     * @param body 响应体文本
     * @return 转换后的数据
     */
    @Throws(Exception::class)
    fun convert(body: String): Any?
}
