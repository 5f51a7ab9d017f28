/*
 * Shows a list of bitmaps in a GridView, one ImageView per cell, each scaled with CENTER_CROP.
 * getView reuses the view the grid hands back and only builds and sizes a new ImageView when there
 * is none, so a cell's size is fixed when it is created.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * The photo row of an activity's detail: one square, cropped photo per grid column.
 */
public class Detail_GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Bitmap> photos;

    public Detail_GridAdapter(Context context, List<Bitmap> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Bitmap getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled view is one this adapter built, so it is always an ImageView.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cells are made square from the grid's column width; a column width of 240 px gives a
            // 240 × 240 cell. A parent that is not a GridView, or a width not yet known (0), falls
            // back to full width with wrapped height.
            int side = parent instanceof GridView ? ((GridView) parent).getColumnWidth() : 0;
            image.setLayoutParams(new AbsListView.LayoutParams(side > 0 ? side : AbsListView.LayoutParams.MATCH_PARENT,
                    side > 0 ? side : AbsListView.LayoutParams.WRAP_CONTENT));
        }
        image.setImageBitmap(getItem(position));
        return image;
    }
}
