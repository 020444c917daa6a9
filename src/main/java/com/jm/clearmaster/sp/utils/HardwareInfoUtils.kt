/*
 * Reports device memory in megabytes and the share of memory in use as a formatted string. Both
 * readers switch to the IO dispatcher: available memory comes from ActivityManager and total
 * memory from the first line of /proc/meminfo. getUsedMemoryRatio combines the two readers, and
 * each method falls back to a fixed number when a read fails or a value is out of range.
 */
package com.jm.clearmaster.sp.utils

import android.app.ActivityManager
import android.content.Context
import com.jm.clearmaster.sp.application.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.text.DecimalFormat

class HardwareInfoUtils {

     // 可用内存，单位 MB，获取失败时返回 1763
     suspend fun getAvailMemory(context: Context): Int {
         var availMemory=0
         withContext(Dispatchers.IO) {
             val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
             val info = ActivityManager.MemoryInfo()
             try{
                 manager.getMemoryInfo(info)
                 val avail = info.availMem
                 // availMem is in bytes, so two divisions by 1024 give MB: 2147483648 bytes
                 // becomes 2048.
                 availMemory =if (avail<0) 1763 else (avail / 1024 / 1024).toInt()
             }catch (ex:IOException){
                 availMemory = 1763
             }
         }

         return availMemory
    }

    // 总内存，单位 MB，取自 /proc/meminfo 第一行，无法解析时返回 12 * 1024
    suspend fun getTotalMemory(): Int {
        var totalMemory=0
        withContext(Dispatchers.IO) {
            var memInfo = "/proc/meminfo"

            try{
                val fileReader = FileReader(memInfo)
                val bufferedReader = BufferedReader(fileReader, 8192)
                memInfo = bufferedReader.readLine()
                val arr = memInfo.trim().split(Regex(" +")).toTypedArray()
                bufferedReader.close()
                // The line is "MemTotal:   16384000 kB": index 1 holds the kB count whatever the
                // padding. If that token contains "B", 12 * 1024 is used; otherwise kB / 1024 gives
                // MB, e.g. 16384000 becomes 16000.
                totalMemory = if(arr[1].contains("B")) 12*1024 else arr[1].toInt()/1024
            }catch (ex:IOException){
                totalMemory  = 12*1024
            }
        }
        return totalMemory
    }

    // 已用内存百分比，保留两位小数，出错时返回 "66.22"
    suspend fun getUsedMemoryRatio(): String {
        var ratioSt = "50%"
        try {
            // Used MB divided by one hundredth of total MB gives a percentage: a total of 8000 and
            // 2000 available give 6000 / 80 = 75.0. getTotalMemory runs twice, so the file is read
            // twice.
            val ratio = (getTotalMemory().toDouble() - getAvailMemory(AppContext.application.applicationContext)) / ((getTotalMemory()) / 100.0)
            withContext(Dispatchers.IO) {
                // The result has two decimals and no percent sign, so 75.0 becomes "75.00".
                ratioSt = if(ratio<0) "66.22" else DecimalFormat("#0.00").format(ratio)
            }
            return ratioSt
        }catch (ex:Exception){
           // Exceptions the readers do not catch, such as a failed number parse in getTotalMemory,
           // end here.
           return "66.22"
        }

    }
}
