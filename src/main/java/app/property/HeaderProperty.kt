/*
 * Binds a String property to one key of a map that the lambda supplies again on every read and
 * write.
 */
package app.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 请求头属性委托：读写 [map] 当前给出的 map 中 [key] 对应的值，未设置时读到空字符串。
 */
class HeaderProperty(
    private val map: () -> MutableMap<String, String>,
    private val key: String
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = map()[key] ?: ""

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // Writing inserts the key or replaces its value in the map returned at that moment.
        map()[key] = value
    }
}
