/*
 * Accepts file names that are not empty and do not end in ".lock", in any letter case.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public class LockFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File f, String name) {
        return !TextUtils.isEmpty(name) && !name.toLowerCase().endsWith(".lock");
    }
}
