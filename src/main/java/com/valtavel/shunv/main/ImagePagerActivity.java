/*
 * Shows a swipeable set of full-screen images. The pager adapter inflates one page per address on
 * demand, loads it into a zoomable view with Glide and hides that page's spinner once loading
 * either succeeds or fails. The indicator follows page changes through the listener and is also
 * set once after the starting page is chosen. Each page's save button writes the image currently
 * shown into the media store.
 */
package com.valtavel.shunv.main;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtavel.shunv.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 图片查看: pages full-screen, zoomable images from the "image_urls" extra (full addresses),
 * starting at "image_index". The indicator shows "n/total"; each page can be saved to the album.
 */
public class ImagePagerActivity extends AppCompatActivity {
    /**
     * Set once in onCreate. getCount, the pages and the indicator all read this list.
     */
    private ArrayList<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.image_detail_pager);

        urls = getIntent().getStringArrayListExtra("image_urls");
        // With no index extra the pager starts on the first image.
        int index = getIntent().getIntExtra("image_index", 0);

        indicator = findViewById(R.id.indicator);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The listener is added first, so a move to another page updates the indicator.
        pager.setCurrentItem(index);
        // Moving to page 0 while already on page 0 fires no selection, hence the direct call.
        // ViewPager clamps the index, so asking for index 5 with 3 images shows "3/3".
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are zero-based: position 0 of 4 images reads "1/4".
        indicator.setText((position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object returned by instantiateItem is the page view itself, so identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, then added to the container further down, as
            // PagerAdapter requires.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.image_detail_fragment, container, false);
            final PhotoView image = page.findViewById(R.id.image);
            final ProgressBar loading = page.findViewById(R.id.loading);
            TextView saveimg = page.findViewById(R.id.saveimg);
            // The spinner is shown until Glide reports success or failure.
            loading.setVisibility(View.VISIBLE);
            Glide.with(ImagePagerActivity.this)
                    .load(urls.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its own handling of the
                            // failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);
                            // Returning false lets Glide put the image into the view as usual.
                            return false;
                        }
                    })
                    .into(image);
            // The drawable is read at tap time, so a tap before loading finishes saves whatever
            // the view holds at that moment.
            saveimg.setOnClickListener(v -> saveImage(image.getDrawable()));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Drops the page view when the pager releases that position.
            container.removeView((View) object);
        }
    }

    //保存到相册
    private void saveImage(Drawable drawable) {
        // insertImage returns the new entry's URI string, or null when inserting fails. The
        // current time in the title keeps names distinct.
        String saved = null;
        if (drawable instanceof BitmapDrawable) {
            saved = MediaStore.Images.Media.insertImage(getContentResolver(),
                    ((BitmapDrawable) drawable).getBitmap(), "shunv" + System.currentTimeMillis(), null);
        }
        // A failed insert and a drawable that is not a BitmapDrawable both lead to the "not loaded
        // yet" message.
        Toast.makeText(this, saved != null ? "图片保存到相册成功" : "图片还没有加载完成,保存失败", Toast.LENGTH_SHORT).show();
    }
}
