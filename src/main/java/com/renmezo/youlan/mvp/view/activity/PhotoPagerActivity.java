/*
 * Pages through the image URLs in the "photos" extra, one full-screen ImageView per page, starting
 * at the "current_item" extra. Glide loads each image when its page is created. The anonymous
 * PagerAdapter and the static TitlePageChangeListener both read mPhotos and mViewPager, so those
 * fields are set before the adapter and listener are installed. The action bar title shows the
 * one-based position over the list size, set once here and again on every scroll callback.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renmezo.youlan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题配图的大图浏览：左右翻页，标题栏显示第几张/共几张
 */
public class PhotoPagerActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<String> mPhotos;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The sender has to put a List of String; the cast is unchecked. A missing extra becomes
        // an empty list, so getCount and the title never see null.
        mPhotos = (List<String>) getIntent().getSerializableExtra("photos");
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        mViewPager = (ViewPager) findViewById(R.id.vp_photos);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With zero photos the pager is empty and the title reads 1 over 0, since
                // getCurrentItem returns 0.
                return mPhotos.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide.with ties the load to this activity's lifecycle.
                Glide.with(PhotoPagerActivity.this).load(mPhotos.get(position)).into(imageView);
                // The view is both added to the container and returned as the page key.
                // isViewFromObject matches the key by identity, and destroyItem removes it.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Set after the adapter, and ViewPager clamps it to the page range. With 5 photos and
        // current_item 2, the third image shows and the title reads 3 over 5.
        mViewPager.setCurrentItem(getIntent().getIntExtra("current_item", 0));
        // Added after setCurrentItem, so the initial jump doesn't reach the listener. The
        // updateActionBarTitle call below sets that first title instead.
        mViewPager.addOnPageChangeListener(new TitlePageChangeListener(this));
        updateActionBarTitle();
    }

    /**
     * 标题: 当前第几张/共几张
     */
    public void updateActionBarTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // getCurrentItem is zero-based, hence the + 1.
            actionBar.setTitle(getString(R.string.image_index, mViewPager.getCurrentItem() + 1, mPhotos.size()));
        }
    }

    @NBSInstrumented
    static class TitlePageChangeListener implements ViewPager.OnPageChangeListener {
        final PhotoPagerActivity activity;

        TitlePageChangeListener(PhotoPagerActivity activity) {
            this.activity = activity;
        }

        /**
         * The title is refreshed on every scroll frame rather than on page selection, so it changes
         * during a drag. onPageSelected only reports to instrumentation.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.activity.updateActionBarTitle();
        }

        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
