// Stand-in for the FileScanner library's FileInfo (not served by any registry here): a found file's
// path and size in bytes.
package io.haydar.filescanner;

public class FileInfo {
    private final String filePath;
    private final long fileSize;

    public FileInfo(String filePath, long fileSize) {
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }
}
