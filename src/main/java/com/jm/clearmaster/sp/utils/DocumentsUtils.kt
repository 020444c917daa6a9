package com.jm.clearmaster.sp.utils

import android.content.Context
import android.provider.MediaStore
import java.io.File

object DocumentsUtils {

    /**
     * Deletes [file] (a folder with its contents). Where the file system refuses, the media store
     * entry for that path is deleted instead, which removes the file it indexes.
     * @return true when the file is gone
     */
    fun delete(context: Context, file: File): Boolean {
        // A file that is not there counts as deleted.
        if (!file.exists()) {
            return true
        }
        val deleted = if (file.isDirectory) file.deleteRecursively() else file.delete()
        // Success is judged by absence: delete may report false while the file is gone.
        if (deleted || !file.exists()) {
            return true
        }
        try {
            // Matches only the row whose DATA is exactly this absolute path; for a folder, only
            // the folder's own row.
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + " = ?",
                arrayOf(file.absolutePath)
            )
        } catch (e: Exception) {
            // No media entry to delete through, or no right to: the file stays.
        }
        // The result depends on whether the file still exists, not on how many rows were deleted.
        return !file.exists()
    }
}
