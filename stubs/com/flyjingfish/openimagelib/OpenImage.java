// Stand-in for OpenImage's viewer builder (com.flyjingfish.openimagelib, not served). The full-screen
// viewer is the library's UI and isn't rebuilt: show() keeps what was asked for (the items, the first
// index, the source views) as the viewer that is open, and draws nothing.
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenImage {

    /** Gives the id of the image view inside a list item that shows the given item. */
    public interface SourceImageViewIdGet {
        int getImageViewId(Object data, int position);
    }

    private static OpenImage shown;

    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private final List<ImageView> sourceViews = new ArrayList<>();
    private ImageView.ScaleType scaleType;
    private int index;
    private Object longClickListener;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /** The scale type of the source views, and whether it applies to the viewer too. */
    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean forViewer) {
        this.scaleType = scaleType;
        return this;
    }

    public OpenImage setImageUrlList(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public OpenImage setClickPosition(int index) {
        this.index = index;
        return this;
    }

    public OpenImage setOnItemLongClickListener(Object longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    public OpenImage setClickImageView(ImageView sourceView) {
        return setClickImageViews(Collections.singletonList(sourceView));
    }

    public OpenImage setClickImageViews(List<ImageView> sourceViews) {
        this.sourceViews.clear();
        this.sourceViews.addAll(sourceViews);
        return this;
    }

    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet idGet) {
        sourceViews.clear();
        return this;
    }

    /** No source views: the viewer opens without a shared-element transition. */
    public OpenImage setNoneClickView() {
        sourceViews.clear();
        return this;
    }

    public void show() {
        shown = this;
    }

    public static OpenImage getShown() {
        return shown;
    }

    public List<Object> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }
}
