/*
 * Supplies the ad pager with one prebuilt page per ad. setImageUrls creates a RelativeLayout per
 * AdEntry result, holding a centred ImageView whose image URL is loaded by Universal Image Loader.
 * The pager then only adds and removes these stored views. isViewFromObject matches them by
 * identity because instantiateItem returns the view itself.
 */
package com.syvazo.module.ad;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvazo.model.AdEntry;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AdPagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Holds the page views in page order; getCount is its size, and the views are reused each time
     * a page is attached again.
     */
    ArrayList<View> pageViews = new ArrayList<>();
    private float imageAspectRatio = 0.635f;
    AdEntry adEntry;

    public AdPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view but keeps it in pageViews, so instantiateItem can add the same view
        // back later.
        container.removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    public void setImageUrls(AdEntry entry) {
        adEntry = entry;
        // Image width is the screen width minus 30 dp. For example, a 1080 px screen at density 3
        // gives 1080 - 90 = 990 px.
        int widthpx = activity.getWindowManager().getDefaultDisplay()
                .getWidth() - dipToPx(30);
        for (int i = 0; i < entry.getResult().size(); i++) {
            RelativeLayout layout = new RelativeLayout(activity);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Height is the width divided by 0.635, so each image is taller than it is wide. A
            // width of 990 px gives (int)(990 / 0.635) = 1559 px.
            RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
                    widthpx, (int) (widthpx / 0.635));
            rlParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ImageView view = new ImageView(activity);
            view.setLayoutParams(rlParam);
            // FIT_XY stretches the bitmap to exactly this box, whatever the bitmap's own
            // proportions.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(
                    entry.getResult().get(i).getImg(), view);
            layout.addView(view);
            pageViews.add(layout);

        }

    }

    /**
     * Converts dp to px using the display density and truncates the result. For example, 30 dp at
     * density 2.75 gives 82.
     */
    private int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, activity.getResources().getDisplayMetrics());
    }
}
