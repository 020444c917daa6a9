package com.jm.clearmaster.sp.model

/****
 *垃圾数据实体类
 *
 *
 */
class RubbishInfoBean(
    var mainTitle: String,
    var isOpen: Boolean,
    var rubbishData: String,
    var isMainCheck: Boolean,
    var rubbishTag: String
)
