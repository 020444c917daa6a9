package com.jm.clearmaster.sp.event

/****
 *文件扫描时文件路径
 *
 *
 */
class FileScanFilesPathEvent(var path: String)
