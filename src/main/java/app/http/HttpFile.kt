package app.http

/**
 * 文件路径描述
 */
data class HttpFile(
    val fileType: String,
    val fileList: List<*>,
)
