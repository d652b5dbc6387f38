// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private Uri localThumbUri;
    private String thumbnailUrl = "";
    private int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long fileLength) {
        super(videoPath);
        this.localThumbUri = thumbPath == null ? null : Uri.fromFile(new File(thumbPath));
        this.duration = duration;
        if (fileLength > 0) setFileLength(fileLength);
    }

    public EMVideoMessageBody(Uri videoUri, Uri thumbUri, int duration, long fileLength) {
        super(videoUri);
        this.localThumbUri = thumbUri;
        this.duration = duration;
        if (fileLength > 0) setFileLength(fileLength);
    }

    public Uri getLocalThumbUri() { return localThumbUri; }
    public void setLocalThumb(Uri uri) { localThumbUri = uri; }
    public String getLocalThumb() { return localThumbUri == null ? "" : localThumbUri.getPath(); }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public int getDuration() { return duration; }
    public long getVideoFileLength() { return getFileSize(); }

    @Override
    public String toString() {
        return "video:" + getFileName() + " " + duration + "s";
    }
}
