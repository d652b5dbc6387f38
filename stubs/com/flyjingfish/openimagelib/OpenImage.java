// Stand-in for OpenImage's viewer builder (com.flyjingfish.openimagelib, not served), under the name the
// code calls. The full-screen viewer is the library's UI and isn't rebuilt: show() keeps what was asked
// for (the items, the first index, the source views) as the viewer that is open, and draws nothing.
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class try_ {

    /** Gives the id of the image view inside a list item that shows the given item. */
    public interface SourceImageViewIdGet {
        int getImageViewId(Object data, int position);
    }

    private static try_ shown;

    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private final List<ImageView> sourceViews = new ArrayList<>();
    private ImageView.ScaleType scaleType;
    private int index;
    private Object longClickListener;

    private try_(Context context) {
        this.context = context;
    }

    public static try_ Y(Context context) {
        return new try_(context);
    }

    /** The scale type of the source views, and whether it applies to the viewer too. */
    public try_ P(ImageView.ScaleType scaleType, boolean forViewer) {
        this.scaleType = scaleType;
        return this;
    }

    public try_ u(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public try_ f(int index) {
        this.index = index;
        return this;
    }

    public try_ A(Object longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    public try_ b(ImageView sourceView) {
        return c(Collections.singletonList(sourceView));
    }

    public try_ c(List<ImageView> sourceViews) {
        this.sourceViews.clear();
        this.sourceViews.addAll(sourceViews);
        return this;
    }

    public try_ i(RecyclerView recyclerView, SourceImageViewIdGet idGet) {
        sourceViews.clear();
        return this;
    }

    /** No source views: the viewer opens without a shared-element transition. */
    public try_ x() {
        sourceViews.clear();
        return this;
    }

    public void W() {
        shown = this;
    }

    public static try_ getShown() {
        return shown;
    }

    public List<Object> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }
}
