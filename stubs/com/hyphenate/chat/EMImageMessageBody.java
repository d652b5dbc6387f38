// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;
    private String thumbnailUrl = "";
    private Uri localThumbUri;
    private int width;
    private int height;

    public EMImageMessageBody(File imageFile) {
        super(imageFile == null ? null : Uri.fromFile(imageFile));
        localThumbUri = getLocalUri();
    }

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
        localThumbUri = imageUri;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) { this.sendOriginalImage = sendOriginalImage; }
    public boolean isSendOriginalImage() { return sendOriginalImage; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public Uri thumbnailLocalUri() { return localThumbUri; }
    public String thumbnailLocalPath() { return localThumbUri == null ? null : localThumbUri.getPath(); }
    public void setThumbnailLocalPath(String path) { localThumbUri = path == null ? null : Uri.fromFile(new File(path)); }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }

    @Override
    public String toString() {
        return "image:" + getFileName();
    }
}
