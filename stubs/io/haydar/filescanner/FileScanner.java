// Stand-in for the FileScanner library (not served by any registry here): walks external storage on
// a background thread for files whose name ends in the set type and keeps them until clear().
// Listener calls come from that thread: onScanBegin, then onScanning for every file seen and
// onScanningFiles for every match, then onScanEnd. Scans run one after another.
package io.haydar.filescanner;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileScanner {
    private static FileScanner instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FileScanner");
        thread.setDaemon(true);
        return thread;
    });
    private final List<FileInfo> files = new ArrayList<>();
    private volatile String type = "";

    private FileScanner() {
    }

    public static synchronized FileScanner getInstance(Context context) {
        if (instance == null) {
            instance = new FileScanner();
        }
        return instance;
    }

    /** The file name ending to look for, such as ".apk" (case ignored). */
    public FileScanner setType(String type) {
        this.type = type;
        return this;
    }

    public void start(ScannerListener listener) {
        final String suffix = type.toLowerCase(Locale.ROOT);
        worker.execute(() -> scan(suffix, listener));
    }

    private void scan(String suffix, ScannerListener listener) {
        listener.onScanBegin();
        Deque<File> dirs = new ArrayDeque<>();
        dirs.push(Environment.getExternalStorageDirectory());
        int seen = 0;
        int found = 0;
        while (!dirs.isEmpty()) {
            File[] children = dirs.pop().listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    dirs.push(child);
                    continue;
                }
                seen++;
                listener.onScanning(child.getAbsolutePath(), seen);
                if (child.getName().toLowerCase(Locale.ROOT).endsWith(suffix)) {
                    FileInfo info = new FileInfo(child.getAbsolutePath(), child.length());
                    synchronized (files) {
                        files.add(info);
                    }
                    found++;
                    listener.onScanningFiles(info, found);
                }
            }
        }
        listener.onScanEnd();
    }

    /** The files found since the last clear(). */
    public List<FileInfo> getAllFiles() {
        synchronized (files) {
            return new ArrayList<>(files);
        }
    }

    public void clear() {
        synchronized (files) {
            files.clear();
        }
    }

    public interface ScannerListener {
        void onScanBegin();

        /** path: the file being looked at; count: files looked at so far. */
        void onScanning(String path, int count);

        /** fileInfo: a match; count: matches so far. */
        void onScanningFiles(FileInfo fileInfo, int count);

        void onScanEnd();
    }
}
