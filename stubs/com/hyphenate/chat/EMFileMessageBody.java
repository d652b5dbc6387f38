// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

/** A message body backed by a file: local copy, remote URL, name and size. */
public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus { DOWNLOADING, SUCCESSED, FAILED, PENDING }

    private Uri localUri;
    private String remoteUrl = "";
    private String fileName = "";
    private long fileSize;
    private EMDownloadStatus downloadStatus = EMDownloadStatus.SUCCESSED;

    protected EMFileMessageBody(Uri localUri) {
        setLocalUri(localUri);
    }

    protected EMFileMessageBody(String localPath) {
        this(localPath == null ? null : Uri.fromFile(new File(localPath)));
    }

    public Uri getLocalUri() { return localUri; }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
        if (localUri != null) {
            String last = localUri.getLastPathSegment();
            if (last != null) fileName = last;
            if ("file".equals(localUri.getScheme()) && localUri.getPath() != null) {
                File f = new File(localUri.getPath());
                if (f.exists()) fileSize = f.length();
            }
        }
    }

    public String getLocalUrl() {
        if (localUri == null) return "";
        return "file".equals(localUri.getScheme()) ? localUri.getPath() : localUri.toString();
    }

    public void setLocalUrl(String localUrl) {
        setLocalUri(localUrl == null ? null : Uri.fromFile(new File(localUrl)));
    }

    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getFileSize() { return fileSize; }
    public void setFileLength(long fileSize) { this.fileSize = fileSize; }
    public EMDownloadStatus downloadStatus() { return downloadStatus; }
    public void setDownloadStatus(EMDownloadStatus status) { this.downloadStatus = status; }
}
