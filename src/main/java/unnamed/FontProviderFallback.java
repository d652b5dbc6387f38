/*
 * Stub font provider whose loading and family-name lookup methods each return null for any input,
 * so callers must handle a null result.
 */
package unnamed;

import android.graphics.Typeface;

public class FontProviderFallback {

    public Typeface loadTypeface(String fontPath){
        return null;
    }

    public String getFamilyName(String fontName){
        return null;
    }

    public Typeface loadTypefaceFromProvider(String fontFamilyName, String authority, String systemFontFamilyName) {
        return null;
    }

    public String queryFamilyName(String fontFamilyName, String authority, String pkgName) {
        return null;
    }
}
