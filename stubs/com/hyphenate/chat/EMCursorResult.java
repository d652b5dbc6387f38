// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

import java.util.List;

/** One page of a paged result, with the cursor for the next page ("" or null when there is none). */
public class EMCursorResult<T> {
    private List<T> data;
    private String cursor;

    public List<T> getData() { return data; }
    public void setData(List<T> data) { this.data = data; }
    public String getCursor() { return cursor; }
    public void setCursor(String cursor) { this.cursor = cursor; }
}
