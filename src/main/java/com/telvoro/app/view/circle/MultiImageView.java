/*
 * Lays out one or more image URLs as tiles loaded with Glide: a single image as a square two
 * thirds of the width, four images as a 2x2 grid, and any other count above one as rows of three.
 * The width is unknown until the first measure pass, so setList first lays out a placeholder.
 * onMeasure then stores MAX_WIDTH from an exact spec and calls setList again, which computes tile
 * sizes and layout params and builds the real tiles. Each tile reports its list position to the
 * OnItemClickListener. Created ImageViews are kept by position so clearImageViews can cancel their
 * loads.
 */
package com.telvoro.app.view.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvoro.app.R;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 朋友圈多张图片的控件
 */
public class MultiImageView extends LinearLayout {

    /**
     * 照片的Url列表
     */
    public List<String> imageUrls;

    /**
     * 长度 单位为Pixel
     **/
    public int MAX_WIDTH = 0;

    /**
     * 宫格模式下每张图片的边长
     **/
    public int gridImageWidth = 0;

    /**
     * 照片的间距
     **/
    public int IMAGE_SPACE = (int) getResources().getDimension(R.dimen.dp_3);

    /**
     * 单张图片时默认大小
     **/
    public int defaultSinleImageSize;

    /**
     * Tiles keyed by list position; createImageView stores each one and clearImageViews looks them
     * up by keys 0 up to the array size.
     */
    public final SparseArray<ImageView> imageViews = new SparseArray<>();

    // 九宫格时每行的列数
    public int columnCount = 3;

    // 每张图片Layoutparams设置
    public LayoutParams singleImageParams;
    /**
     * imageParams is used for grid tiles after the first in a row and carries a left margin of
     * IMAGE_SPACE; firstImageParams has no margin, so each row starts flush with the left edge.
     */
    public LayoutParams imageParams;
    public LayoutParams firstImageParams;
    /**
     * rowParams makes each row exactly MAX_WIDTH wide.
     */
    public LayoutParams rowParams;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_WIDTH is set only once, from the first pass whose spec resolves to a positive width;
        // later passes skip this block.
        if (MAX_WIDTH == 0) {
            int width = resolveSize(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imageUrls != null && imageUrls.size() > 0) {
                    // Running setList again now that the width is known computes the tile sizes
                    // and replaces the placeholder with real tiles.
                    setList(imageUrls);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据测量规格计算宽度，只有EXACTLY时才返回给定的大小。
     *
     * @param measureSpec 参数
     * @return int
     */
    public final int resolveSize(int measureSpec) {
        int result = 0;
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY spec yields the parent's size; UNSPECIFIED gives 0, so onMeasure keeps
        // waiting for a later pass.
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:

                result = 0;

                break;

            case MeasureSpec.AT_MOST:

                result = Math.min(0, specSize);

                break;

            case MeasureSpec.EXACTLY:

                // 父控件给了精确的大小，直接返回即可
                result = specSize;

                break;

            default:
                break;

        }

        return result;
    }

    /**
     * 取消所有ImageView的图片加载
     */
    public void clearImageViews() {
        // Loads are cleared only while the context is an Activity that is not finishing.
        if (getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            for (int i = 0, len = imageViews.size(); i < len; i++) {
                Glide.with(getContext()).clear(imageViews.get(i));
            }
        }
    }

    /**
     * 设置图片列表
     *
     * @param list 参数
     */
    public void setList(List<String> list) throws IllegalArgumentException {
        if (list == null) {
            // A null list is rejected; an empty list is accepted and lays out nothing.
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else {
            imageUrls = list;
            if (MAX_WIDTH > 0) {
                // Three tiles plus two gaps fill the width; for example, MAX_WIDTH 300 and
                // IMAGE_SPACE 6 give (300 - 12) / 3 = 96 px per tile, and a single image gets 300
                // * 2 / 3 = 200 px.
                gridImageWidth = (MAX_WIDTH - IMAGE_SPACE * 2) / 3;
                defaultSinleImageSize = MAX_WIDTH * 2 / 3;
                // Must come after the size computation because the params capture gridImageWidth
                // and MAX_WIDTH.
                initLayoutParams();
            }
            layoutImages();
        }

    }

    public final void layoutImages() {
        setOrientation(VERTICAL);
        // Every call rebuilds all children from scratch, so repeated setList calls do not stack
        // tiles.
        removeAllViews();

        if (MAX_WIDTH == 0) {
            // 宽度还未知时先加一个View占位，等onMeasure()测量出最大宽度后再布局
            addView(new View(getContext()));
            return;
        }

        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }

        if (imageUrls.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int numLines;
            int URLsSize = imageUrls.size();
            // Four images get two columns so they form a 2x2 block instead of a row of 3 plus 1;
            // the tiles still use the one-third gridImageWidth.
            if (URLsSize == 4) {
                columnCount = 2;
                numLines = URLsSize / columnCount;
                numLines += URLsSize % columnCount > 0 ? 1 : 0;
            } else {
                columnCount = 3;
                // Rows round up: 5 images give 5 / 3 = 1, plus 1 for the remainder, so 2 rows.
                numLines = URLsSize / columnCount;
                numLines += URLsSize % columnCount > 0 ? 1 : 0;
            }

            for (int i = 0; i < numLines; i++) {
                // 创建一个水平方向的LinearLayout，作为一行图片的容器
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);

                if (i != 0) {// 如果不是第一行，那么我们要在上面添加个间隔
                    rowLayout.setPadding(0, IMAGE_SPACE, 0, 0);
                }

                int columns = columnCount;
                int lastRowColumns;

                // The last row holds the remainder, or a full row when the count divides evenly;
                // for 5 images that is 2 tiles.
                if (URLsSize % columnCount == 0) {
                    lastRowColumns = columnCount;
                } else {
                    lastRowColumns = URLsSize % columnCount;
                }

                if (i == numLines - 1) {// 这里是最后一行，要计算一下列数
                    columns = lastRowColumns;
                }

                // 将这个水平容器添加到根容器里
                addView(rowLayout);

                // 根据每行的列计算，得到每张图片
                int rowOffset = i * columnCount; // 行偏移

                for (int columnIndex = 0; columnIndex < columns; columnIndex++) {
                    // For example, with three columns, row 1 column 1 is position 4.
                    int position = columnIndex + rowOffset;

                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    public final void initLayoutParams() {
        singleImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        firstImageParams = new LayoutParams(gridImageWidth, gridImageWidth);
        imageParams = new LayoutParams(gridImageWidth, gridImageWidth);
        imageParams.setMargins(IMAGE_SPACE, 0, 0, 0);
        rowParams = new LayoutParams(MAX_WIDTH, LayoutParams.WRAP_CONTENT);
    }

    public final ImageView createImageView(final int position, final boolean isGrid) {
        final String url = imageUrls.get(position);
        ColorFilterImageView iv = new ColorFilterImageView(getContext());

        if (isGrid) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Position modulo columnCount is 0 for the first tile of each row, which gets the
            // margin-free params.
            if (position % columnCount == 0) {
                iv.setLayoutParams(firstImageParams);
            } else {
                iv.setLayoutParams(imageParams);
            }
        } else {
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A single image is a square of defaultSinleImageSize, cropped to fill it.
            iv.setLayoutParams(new LayoutParams(defaultSinleImageSize, defaultSinleImageSize));
        }
        iv.setId(url.hashCode());
        iv.setOnClickListener(new ImageClickListener(position));
        iv.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));

        // Glide loads asynchronously into the view, using its automatic disk cache strategy.
        Glide.with(getContext()).load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(iv);

        imageViews.put(position, iv);
        return iv;
    }

    /**
     * 图片点击监听和实现
     */
    public class ImageClickListener implements OnClickListener {
        public int position;

        /**
         * The position is fixed when the listener is created, so the callback receives the tile's
         * index into imageUrls.
         */
        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Clicks are ignored until a listener is set.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }

        }

    }

    /**
     * 图片点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
