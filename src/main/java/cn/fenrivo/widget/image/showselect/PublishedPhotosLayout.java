/*
 * Photo picker and preview: an ImageSwitcher shows one large image, and a single-row GridView
 * inside a HorizontalScrollView shows thumbnails. The grid ends with an "add" cell while fewer
 * than MAXPHOTO photos are held. Photos live in two parallel public lists, bitmaps in bmp and
 * their paths in drr, which must stay index-aligned. currentPosition ties the preview to the
 * lists: swipes on the preview step it, thumbnail taps jump to it, and adding or deleting moves it
 * to the last photo. Add, delete and empty-list events go out through the registered
 * OnPublishedPhotosClickLitener.
 */
package cn.fenrivo.widget.image.showselect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import cn.fenrivo.widget.R;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishedPhotosLayout extends LinearLayout implements AdapterView.OnItemClickListener, ViewSwitcher.ViewFactory {

    private GridView gridview;
    private HorizontalScrollView selectimg_horizontalScrollView;
    private GridAdapter adapter;
    /**
     * Exposed preview switcher; this layout's own touch events are also forwarded to it.
     */
    public ImageSwitcher back;
    /**
     * Index in bmp of the image in the preview; it is -1 after the last photo is deleted.
     */
    private int currentPosition;
    private float ten_dp;
    private float downX;
    /**
     * Replaced in the constructor by the photomax attribute, which falls back to 5.
     */
    private int MAXPHOTO = 5;//图片最大数
    /**
     * Index i here and in drr always describe the same photo; any outside change must keep both
     * lists the same length and order.
     */
    public List<Bitmap> bmp = new ArrayList<Bitmap>();
    public List<String> drr = new ArrayList<String>();//原图地址
    /**
     * When true, the next photo cell bound in getView pushes its own bitmap into the preview and
     * clears the flag. Deletion sets it again once one or no photos remain.
     */
    private boolean isAnimation = true;//switch的动画
    private OnPublishedPhotosClickLitener mOnItemClickLitener;
    public interface OnPublishedPhotosClickLitener {
        public void onAddClick();
        public void onDelClick(String path, int position);
        public void onBitmapListNull();
    }

    /**
     * Registers the single callback; a later call replaces the earlier one, and null disables all
     * events.
     */
    public void OnClickPublishedPhotosLitener(OnPublishedPhotosClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private LayoutInflater inflater;

    public PublishedPhotosLayout(Context context) {
        this(context, null);
    }
    public PublishedPhotosLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initViews, which looks up the switcher, scroll view and
     * grid inside it.
     */
    public PublishedPhotosLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.image_show_select_layout, this, true);
        TypedArray tTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PublishedPhotosLayout, defStyle, 0);
        MAXPHOTO = tTypedArray.getInteger(R.styleable.PublishedPhotosLayout_photomax, 5);
        tTypedArray.recycle();
        initViews();
    }

    /**
     * No limit is checked here; once the size reaches MAXPHOTO the grid just stops offering an add
     * cell. For example, with 2 photos, adding a third sets currentPosition to 2, and the
     * overridden notifyDataSetChanged widens the grid and rebinds the cells.
     */
    public void addBitmap(Bitmap bitmap,String drr) {
        bmp.add(bitmap);
        this.drr.add(drr);
        currentPosition = bmp.size() - 1;
        adapter.notifyDataSetChanged();
    }

    /**
     * ImageSwitcher calls this to build its two child views, which it alternates between; each
     * fills the switcher and fits the whole image inside.
     */
    @Override
    public View makeView() {
        ImageView i = new ImageView(getContext());
        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
        i.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        return i;
    }
    /**
     * Passes the event to the preview first, then runs the default LinearLayout handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        back.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Frees every non-null bitmap and empties both lists; the grid is not refreshed here, so call
     * notifyDataSetChanged before it draws again.
     */
    public void recycle() {
        for(int i = 0; i < bmp.size(); i++) {
            if (bmp.get(i) != null)
                bmp.get(i).recycle();
        }
        bmp.clear();
        drr.clear();
    }

    private void initViews() {
        // Base unit that notifyDataSetChanged uses for cell and column widths.
        ten_dp = getResources().getDimension(R.dimen.ten_dp);
        back = (ImageSwitcher) findViewById(R.id.back);
        back.setFactory(this);
        // Swipe detection keeps its own down coordinates in this listener, separate from the
        // layout's downX field.
        back.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    }
                    // Once the finger has moved horizontally past the paging slop, and more
                    // horizontally than vertically, the parent is told not to intercept, so a
                    // scrolling container cannot take over the swipe.
                    case MotionEvent.ACTION_MOVE: {
                        final ViewConfiguration configuration = ViewConfiguration.get(getContext()); // 获取常用的用于判断的距离
                        int mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
                        final float x = event.getX();
                        final float y = event.getY();
                        /* 判断是否是横向滑动 */
                        if (Math.abs(x - downX) > mTouchSlop
                                && Math.abs(x - downX) > Math.abs(y - downY)) {// 让ViewPager或其父控件不接收事件，让当前view接收，否则ViewPager将抢先
                            final ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                    }
                    // Only the horizontal distance between down and up is used. For example, with
                    // a slop of 16px, a down at 100 and an up at 130 gives 30 > 16, so the
                    // previous image is shown.
                    case MotionEvent.ACTION_UP: {
                        float absDownX = event.getX();
                        int mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
                        // Finger moved right shows the previous image; moved left shows the next.
                        // A drift within the paging slop changes nothing.
                        if(absDownX - downX > mTouchSlop){
                            // At index 0 only a toast appears; when the list is empty,
                            // currentPosition is -1 and neither branch changes anything.
                            if (currentPosition > 0) {
                                back.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_left_in));
                                back.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_right_out));
                                // 当您设置了inAnimation和outAnimation这个动画以后，显示方法将使用动画过程，否则将马上显示结果
                                currentPosition--;
                                Drawable drawable = new BitmapDrawable(bmp.get(currentPosition));
                                back.setImageDrawable(drawable);
                            }else{
                                ToastUtils.showToast(getContext(),"已经是第一张", Toast.LENGTH_SHORT);
                            }
                        }

                        if(downX - absDownX > mTouchSlop){
                            if(currentPosition < bmp.size() - 1) {
                                back.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_right_in));
                                back.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_lift_out));
                                currentPosition++;
                                Drawable drawable = new BitmapDrawable(bmp.get(currentPosition));
                                back.setImageDrawable(drawable);
                            }else {
                                ToastUtils.showToast(getContext(),"到了最后一张", Toast.LENGTH_SHORT);
                            }
                        }
                        break;
                    }
                }
                // Consuming every event, including ACTION_DOWN, is what keeps ACTION_MOVE and
                // ACTION_UP coming to this listener.
                return true;
            }
        });//监听图片滑动
        selectimg_horizontalScrollView = (HorizontalScrollView) findViewById(R.id.selectimg_horizontalScrollView);
        gridview = (GridView) findViewById(R.id.noScrollgridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridviewInit();
    }

    /**
     * Each call builds a fresh adapter, so the grid is shown again from the current bmp contents.
     */
    public void gridviewInit() {
        adapter = new GridAdapter(getContext());
        adapter.setSelectedPosition(0);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);
        // One-shot listener: just before the next draw it scrolls the strip back to its left edge
        // and removes itself. Returning false skips that one frame.
        selectimg_horizontalScrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                selectimg_horizontalScrollView.scrollTo(0,0);
                selectimg_horizontalScrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * Inner adapter that reads the outer bmp, currentPosition, MAXPHOTO and preview directly
     * instead of holding its own data.
     */
    public class GridAdapter extends BaseAdapter {
        private int selectedPosition = -1;
        private boolean shape;
        private LayoutInflater cellInflater;
        public class ViewHolder {
            public ImageView image;
            public Button bt;
        }

        public GridAdapter(Context context) {
            cellInflater = LayoutInflater.from(context);
        }
        public boolean isShape() {
            return shape;
        }
        public void setShape(boolean shape) {
            this.shape = shape;
        }

        @Override
        public int getCount() {
            // One cell per photo plus the add cell below the limit. With MAXPHOTO 5, 3 photos give
            // 4 cells and 5 photos give 5.
            return (bmp.size() < MAXPHOTO ? (bmp.size() + 1) : bmp.size());
        }

        @Override
        public Object getItem(int arg0) {
            // Cells read bmp by position, so no item object is provided.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int sign = position;
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = cellInflater.inflate(R.layout.image_select_for_gridview, null);
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                holder.bt = (Button) convertView.findViewById(R.id.item_grida_bt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position right after the last photo is the add cell; it hides the delete button
            // and only forwards taps to onAddClick.
            if (position == bmp.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_photo_item));
                holder.bt.setVisibility(View.GONE);
                if (position == MAXPHOTO) {
                    holder.image.setVisibility(View.GONE);
                }
                holder.image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickLitener != null)
                            mOnItemClickLitener.onAddClick();
                    }
                });
            } else {
                // A thumbnail tap picks the slide direction by comparing the old and new index, so
                // the preview slides the same way as a swipe would. Tapping the photo already
                // shown does nothing.
                holder.image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentPosition != position) {
                            if (currentPosition < position) {
                                back.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_right_in));
                                back.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_lift_out));
                            }
                            if (currentPosition > position) {
                                back.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_left_in));
                                back.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.published_right_out));
                            }
                            currentPosition = position;
                            Drawable drawable = new BitmapDrawable(bmp.get(position));
                            back.setImageDrawable(drawable);
                        }
                    }
                });
                holder.bt.setVisibility(View.VISIBLE);
                holder.image.setImageBitmap(bmp.get(position));
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                 // The first photo cell bound after the flag is set shows its own bitmap. After
                 // that, binding any cell other than 0 reshows bmp[currentPosition]. For example,
                 // after addBitmap with 3 photos, binding cell 1 or 2 shows bmp[2].
                 if (isAnimation) {
                     Drawable drawable = new BitmapDrawable(bmp.get(position));
                     back.setImageDrawable(drawable);
                     isAnimation = false;
                 } else if (position != 0) {
                     Drawable drawable = new BitmapDrawable(bmp.get(currentPosition));
                     back.setImageDrawable(drawable);
                 }
                Log.i("Test", currentPosition + "A");
                // sign is the position captured when this cell was bound; removing it from both
                // lists at once keeps bmp and drr aligned. The removed path and its index are
                // reported before the size checks.
                holder.bt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bmp.get(sign).isRecycled()) {
                            bmp.get(sign).recycle();
                        }
                        bmp.remove(sign);

                        String path = drr.remove(sign);
                        if(mOnItemClickLitener != null)
                            mOnItemClickLitener.onDelClick(path,sign);

                        if(bmp.size() == 0 && mOnItemClickLitener != null) {
                            mOnItemClickLitener.onBitmapListNull();
                            isAnimation = true;
                        }
                        if(bmp.size() == 1) {
                            isAnimation = true;
                        }
                        // Move the preview index to the new last photo, which gives -1 when the
                        // list becomes empty, then resize and rebind the grid.
                        currentPosition = bmp.size() - 1;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        /**
         * Sizes the grid so that all cells lie in one row, which the HorizontalScrollView then
         * scrolls. The cell count matches getCount. For example, with ten_dp of 10px and 4 cells,
         * the width is 4 × 94 = 376px, with 70px columns and no stretching.
         */
        @Override
        public void notifyDataSetChanged() {
            int i;
            if(bmp.size() < MAXPHOTO) {
                i = bmp.size() + 1;
            }else {
                i = bmp.size();
            }
            ViewGroup.LayoutParams params = gridview.getLayoutParams();
            params.width = i * (int) (ten_dp * 9.4f);
            gridview.setLayoutParams(params);
            gridview.setColumnWidth((int) (ten_dp * 7));
            gridview.setStretchMode(GridView.NO_STRETCH);
            gridview.setNumColumns(i);
            super.notifyDataSetChanged();
        }
    }

    /**
     * Taps are handled by listeners on each cell's image and button, so this grid-level callback
     * does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
