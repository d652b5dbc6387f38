/*
 * Supplies banner pages from a list of image strings: each holder inflates banner_shop and hides
 * its counter label, and each bind loads the string through Glide and writes a page counter.
 */
package com.telvoro.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.telvoro.app.R;
import com.telvoro.common.http.glide.GlideApp;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import unnamed.StringDecoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class IBannerAdapter extends BannerAdapter<String, IBannerAdapter.BannerHolder> {

    public Context context;

    public IBannerAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerHolder bannerHolder = new BannerHolder(LayoutInflater.from(context).inflate(R.layout.banner_shop, parent, false));
        return bannerHolder;
    }

    @Override
    public void onBindView(BannerHolder holder, String data, int position, int size) {
        holder.image.setTag(position);
        GlideApp.with(context)
                .load(data)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) context.getResources().getDimension(R.dimen.dp_8))))
                .into(holder.image);
        // The counter is 1-based: position 0 of 5 gives 1, then the decoded separator, then 5.
        holder.position.setText((position + 1) + StringDecoder.decode("", "") + size);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView position;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            position = itemView.findViewById(R.id.position);

            // Hidden here, so the counter text set in onBindView stays invisible unless the view
            // is shown again.
            position.setVisibility(View.GONE);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
