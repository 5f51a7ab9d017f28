/*
 * Spinner-style popup list of strings, sized from a given view, that reports the tapped string to
 * an OnPopSpinnerSelectorListener. The constructor inflates the caller's layout id, which must
 * contain a ListView with id down_spinner_pop_listview, and initView attaches an adapter over the
 * string list and an item click handler. Each row is inflated from spinner_blood_adatper and shows
 * one string.
 */
package cn.fenrivo.widget.picker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.List;

public class SwitchBloodTypePopupWindow extends PopupWindow {
    private Context mContext;
    private List<String> mContant = null;
    private ListView mListView;
    private View rootView;
    private LinearLayout gone_layout;
    private OnPopSpinnerSelectorListener mSpinnerSelectorListener;

    public SwitchBloodTypePopupWindow(Context context,
                                      View view,
                                      List<String> contant, int xmlID) {
        super(context);
        mContant = contant;
        mContext = context;
        // The width equals the view's width and the height is four times its height, e.g. a 300×60
        // view gives a 300×240 popup; an unmeasured view gives 0.
        setWidth(view.getWidth());
        setHeight(view.getHeight() * 4);

        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        // The later call sets the value that stays, so the popup ends up outside-touchable.
        setOutsideTouchable(true);
        LayoutInflater mLayoutInflater =
                LayoutInflater.from(context);
        rootView = mLayoutInflater.inflate(xmlID, null);
        initView();
        setContentView(rootView);
    }

    public void setOnPopSpinnerSelectorListener(OnPopSpinnerSelectorListener mSpinnerSelectorListener) {
        this.mSpinnerSelectorListener = mSpinnerSelectorListener;
    }

    private void initView() {
        mListView = (ListView) rootView.findViewById(R.id.down_spinner_pop_listview);
        // The adapter is set only for a non-null list; with null the list view shows no rows.
        if (mContant != null) {
            mListView.setAdapter(new MyAdapter());
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Passes the string at the clicked row; nothing happens when no listener is set.
                if (mSpinnerSelectorListener != null) {
                    mSpinnerSelectorListener.onSpinnerSelector(mContant.get(position));
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Calls update before showing and, unlike the other popups here, does not toggle when
        // already visible.
        update();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mContant == null && mContant.isEmpty() ? 0 : mContant.size();
        }
        @Override
        public Object getItem(int position) {
            // Rows are not looked up through getItem or getItemId; the click handler reads
            // mContant directly.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated once and its TextView is cached in the tag, and reused rows
            // take the holder back from that tag.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.spinner_blood_adatper, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.mTv = (TextView) convertView.findViewById(R.id.downspinner_tv);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTv.setText(mContant.get(position));
            return convertView;
        }
    }

    private class ViewHolder {
        TextView mTv;
    }

    public interface OnPopSpinnerSelectorListener {
        void onSpinnerSelector(String item);
    }
}
