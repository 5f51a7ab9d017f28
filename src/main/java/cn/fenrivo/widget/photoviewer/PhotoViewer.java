/*
 * Shows a list of bitmaps as swipeable pages on a black full-size overlay that starts hidden;
 * setViewer supplies the photos, and a tap on any page calls hide. The adapter reads the viewer's
 * own photo list, so each setViewer call replaces that list and forces every page to be rebuilt.
 */
package cn.fenrivo.widget.photoviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen pager of photos over the page; a tap on a photo hides it again. Hidden until
 * shown; hiding fades out when animation is on.
 */
public class PhotoViewer extends FrameLayout {
    /**
     * The viewer's own list, filled by setViewer; the adapter reads it directly for the page count
     * and each page's bitmap.
     */
    private final List<Bitmap> photos = new ArrayList<>();
    private final ViewPager pager;
    private boolean animation;

    public PhotoViewer(Context context) {
        this(context, null);
    }

    public PhotoViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageBitmap(photos.get(position));
                image.setOnClickListener(v -> hide());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting POSITION_NONE makes notifyDataSetChanged discard every existing page
                // and build it again, so replaced bitmaps appear even at positions that already
                // had a page.
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The photos the viewer pages through. */
    public void setViewer(List<Bitmap> list) {
        // Clearing first means a null list empties the viewer instead of keeping the old photos.
        photos.clear();
        if (list != null) {
            photos.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        if (animation) {
            // Fades out over 200 ms, then hides and restores alpha to 1 so the view is not fully
            // transparent the next time it is made visible.
            animate().alpha(0f).setDuration(200).withEndAction(() -> {
                setVisibility(GONE);
                setAlpha(1f);
            });
        } else {
            setVisibility(GONE);
        }
    }
}
