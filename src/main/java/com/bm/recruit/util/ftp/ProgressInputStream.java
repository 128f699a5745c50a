/*
 * Wraps the upload source and counts bytes as they pass through either read method. It turns the
 * running total into a percentage of the file length, which is taken once at construction.
 */
package com.bm.recruit.util.ftp;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream of a file being uploaded that reports each whole five per cent read to the listener.
 */
public class ProgressInputStream extends FilterInputStream {

    private final FTP.UploadProgressListener listener;
    private final File file;
    private final long total;
    private long read;
    private long lastPercent = -1;

    public ProgressInputStream(InputStream in, FTP.UploadProgressListener listener, File file) {
        super(in);
        this.listener = listener;
        this.file = file;
        this.total = file.length();
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            progress(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        if (n > 0) {
            progress(n);
        }
        return n;
    }

    private void progress(int n) {
        read += n;
        // An empty file, of length 0, never gets a report, though its bytes are still counted.
        if (total <= 0) {
            return;
        }
        long percent = read * 100 / total;
        // Reports when a new multiple of 5 is reached: with a 2000-byte file, the first 10 bytes
        // give 0 and are reported, 100 bytes give 5, and 6 through 9 pass silently.
        if (percent != lastPercent && percent % 5 == 0) {
            listener.onUploadProgress("ftp文件正在上传", percent, file);
        }
        lastPercent = percent;
    }
}
