/*
 * Scans for files of one extension and returns the matches as checked RubbishItemInfoBean entries
 * through the result callback. The shared FileScanner instance is cleared and then started with
 * the type. Each scanned path is posted on EventBus as a FileScanFilesPathEvent. When the scan
 * ends, the collected files are converted, zero-size entries are dropped and the list is
 * delivered.
 */
package com.jm.clearmaster.sp.utils

import com.jm.clearmaster.sp.application.AppContext
import com.jm.clearmaster.sp.event.FileScanFilesPathEvent
import com.jm.clearmaster.sp.model.RubbishItemInfoBean

import com.blankj.utilcode.util.LogUtils

import org.greenrobot.eventbus.EventBus

import io.haydar.filescanner.FileInfo
import io.haydar.filescanner.FileScanner

class FileScannerUtils {
    fun fileScanner(
        selectType: String,
        result: (List<RubbishItemInfoBean>) -> Unit = {},
    ) {
        val list: MutableList<RubbishItemInfoBean> = mutableListOf()
        // For .jpg on a device whose model string contains AQM, no scan runs and an empty list is
        // delivered at once.
        if (selectType == ".jpg") {
            if (PhoneUtils().model.contains("AQM")) {
                result(listOf())
                return
            }
        }
        try {
            // clear() runs on the same instance that onScanEnd later reads allFiles from.
            FileScanner.getInstance(AppContext.application.applicationContext)
                .clear()
            FileScanner.getInstance(AppContext.application.applicationContext)
                .setType(selectType)
                .start(object : FileScanner.ScannerListener {
                    override fun onScanBegin() {
                    }

                    override fun onScanningFiles(fileInfo: FileInfo, fileTotalCount: Int) {
                    }

                    override fun onScanning(file: String, count: Int) {
                        EventBus.getDefault().post(FileScanFilesPathEvent(file));
                    }

                    override fun onScanEnd() {
                        val fileInfos: List<FileInfo> =
                            FileScanner.getInstance(AppContext.application.applicationContext).allFiles
                        for (i in fileInfos.indices) {
                            LogUtils.i(fileInfos[i].filePath)
                            if (selectType == ".jpg") {
                                // For .jpg, only paths containing "Screen" are kept, so
                                // /DCIM/Screenshots/a.jpg passes and /DCIM/Camera/b.jpg is
                                // dropped. The check is case-sensitive.
                                if (fileInfos[i].filePath.contains("Screen")) {
                                    list.add(
                                        RubbishItemInfoBean(
                                            filePath = fileInfos[i].filePath,
                                            fileStringSize = Formatter.formatFileSizeLabel(fileInfos[i].fileSize),
                                            fileLongSize = fileInfos[i].fileSize,
                                            isCheck = true,
                                        )
                                    )
                                }
                            } else {
                                list.add(
                                    RubbishItemInfoBean(
                                        filePath = fileInfos[i].filePath,
                                        fileStringSize = Formatter.formatFileSizeLabel(fileInfos[i].fileSize),
                                        fileLongSize = fileInfos[i].fileSize,
                                        isCheck = true,
                                    )
                                )
                            }

                        }


                        // Zero-byte files are removed at this point, so an empty file never
                        // reaches the result even though it was added to list.
                        val nonEmptyList = list.filter {
                            it.fileLongSize!! > 0L
                        }

                        result(nonEmptyList)
                    }
                })
        } catch (e: Exception) {
            // If setup or the scan throws, the callback receives whatever list holds at that
            // moment. That list is empty unless onScanEnd had already added entries.
            result(list)
        }
    }
}
