/*
 * Pages through a list of image paths full screen in a ViewPager, one image per page. Each page is
 * inflated and loaded with Glide when the pager requests it, and is removed from the container
 * when discarded. The page view itself serves as the key object, which is why isViewFromObject
 * compares identity. Tapping an image acts as the back button of the hosting Activity.
 */
package com.renmezo.youlan.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PhotoPagerAdapter
 * @PackageName: com.renmezo.youlan.adapter
 * @Description: (查看头多头像是，viewpgqer的适配器)
 */
public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list directly.
     */
    private List<String> paths =new ArrayList<>();

    public PhotoPagerAdapter(Context context,List<String> list) {
        this.mContext = context;
        this.paths = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.picker_item_pager, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pager);

        String path = paths.get(position);
        // Paths starting with "http", which also covers https, are parsed as URLs; anything else
        // is read as a local file, so /storage/x.jpg becomes a file URI.
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));

        // A thumbnail at one tenth size appears first, and decoding is capped at 800 by 800
        // pixels; a broken-image icon replaces any image that fails to load.
        Glide.with(mContext)
                .load(uri)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.mipmap.ic_photo_black_48dp)
                .error(R.mipmap.ic_broken_image_black_48dp)
                .into(imageView);



        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast; back is skipped once the Activity
                // is already finishing.
                if (!((Activity) mContext).isFinishing()) {
                    ((Activity) mContext).onBackPressed();
                }
            }
        });

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
        // existing ones.
        return POSITION_NONE;
    }
}
