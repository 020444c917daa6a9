package app.http

import app.property.HeaderProperty

/**
 * HttpHeaders 类用于管理 HTTP 请求头。
 * 该类实现了只读的 Map<String, String> 接口，修改类操作会抛出 UnsupportedOperationException。
 */
class HttpHeaders(private var data: HashMap<String, String>) : Map<String, String> {
    // Map 接口的各项查询基于当前持有的请求头，随 setData 变化。
    private val headers: HashMap<String, String> get() = data

    // [setData]替换当前持有的请求头数据。
    fun setData(data: HashMap<String, String>) {
        // The Map queries, the header properties and getMutableData all read the new map from here on.
        this.data = data
    }

    // 获取当前 HttpHeaders 对象的可变数据。
    fun getMutableData(): HashMap<String, String> {
        // This returns the held map itself, so edits to it show through the Map queries until
        // setData replaces it.
        return data
    }
    /**
     * 检查指定键名的请求头是否存在。
     * @param key 请求头的键名
     * @return 如果存在则返回 true，否则返回 false
     */
    fun hasHeader(key: String): Boolean = headers.containsKey(key)

    /**
     * 检查指定值的请求头是否存在。
     * @param value 请求头的值
     * @return 如果存在则返回 true，否则返回 false
     */
    fun containsHeaderValue(value: String): Boolean = headers.containsValue(value)

    /**
     * HashMap keys are case-sensitive, so a lookup must match the exact spelling used when the
     * header was stored.
     */
    override fun containsKey(key: String): Boolean = hasHeader(key)

    override fun containsValue(value: String): Boolean = containsHeaderValue(value)

    /**
     * These are live views of the held map, so later changes to that map show up in them.
     */
    override val entries: Set<Map.Entry<String, String>>
        get() = headers.entries

    /**
     * 获取指定键名的请求头值。
     * @param key 请求头的键名
     * @return 对应的请求头值，如果不存在则返回 null
     */
    fun getHeader(key: String): String? = headers[key]

    override fun get(key: String): String? = getHeader(key)

    override val keys: Set<String>
        get() = headers.keys

    override val size: Int
        get() = headers.size

    override fun isEmpty(): Boolean = headers.isEmpty()

    override val values: Collection<String>
        get() = headers.values


    /**
     * 以下代码片段定义了一些常用的 HTTP 请求头及其对应的值。
     * 可根据具体需求选择使用适当的请求头和值。
     */
    var ACCEPT: String by HeaderProperty({ data }, "Accept")// HTTP 客户端可接受的 MIME 类型列表。
    /**
     * Each delegate reads and writes the map held at the time, so after setData the new one.
     */
    var PRAGMA: String by HeaderProperty({ data }, "Pragma")// 用于防止缓存的请求头，通常用于指示缓存的行为。
    var PROXY_CONNECTION: String by HeaderProperty({ data }, "Proxy-Connection")// 用于指定代理服务器与客户端之间的连接控制。
    var USER_AGENT: String by HeaderProperty({ data }, "User-Agent")// 客户端应用程序的名称和版本，用于服务器识别客户端类型。
    /**
     * The key is lowercase here, so reading it back needs "accept-encoding" in that exact case.
     */
    var ACCEPT_ENCODING: String by HeaderProperty({ data }, "accept-encoding")// 客户端支持的内容编码方式，例如 gzip、deflate 等。
    var CACHE_CONTROL: String by HeaderProperty({ data }, "Cache-Control")// 控制缓存行为的请求头，例如缓存有效期、缓存策略等。
    var CONTENT_ENCODING: String by HeaderProperty({ data }, "Content-Encoding")// 服务器返回的内容所使用的编码方式，例如 gzip、deflate 等。
    var CONNECTION: String by HeaderProperty({ data }, "Connection")// 控制与服务器之间的连接状态和处理方式。
    /**
     * The key is spelled "Content-length", and only that exact spelling finds it.
     */
    var CONTENT_LENGTH: String by HeaderProperty({ data }, "Content-length")// 服务器返回的内容的长度，以字节为单位。
}
/*
  Pragma	                  防止缓存的请求头，通常用于指示缓存的行为。
  Proxy-Connection	        用于指定代理服务器与客户端之间的连接控制。
  User-Agent	              客户端应用程序的名称和版本，用于服务器识别客户端类型。
  accept-encoding	          客户端支持的内容编码方式，例如 gzip、deflate 等。
  Cache-Control	            控制缓存行为的请求头，例如缓存有效期、缓存策略等。
  Content-Encoding	        服务器返回的内容所使用的编码方式，例如 gzip、deflate 等。
  Connection	              控制与服务器之间的连接状态和处理方式。
  Content-length	          服务器返回的内容的长度，以字节为单位。
  HTTP Methods	            请求方法，例如 GET、POST、PUT 等。
  Content-Type	            指定请求和响应的 MIME 类型，通常用于上传文件等操作。
  Cookie/Set-Cookie	        用于在客户端和服务器之间传递 HTTP Cookie。
 */
