// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        super(file == null ? null : Uri.fromFile(file));
    }

    public EMNormalFileMessageBody(Uri uri) {
        super(uri);
    }

    @Override
    public String toString() {
        return "normal file:" + getFileName();
    }
}
