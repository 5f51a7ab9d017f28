/*
 * Shows strings as tappable rows in a dialog and passes a tap on a row to a
 * DialogInterface.OnClickListener together with the dialog and the row index. Rows are reused
 * through a ViewHolder kept in the view tag.
 */
package cn.fenrivo.blood.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.List;

public class DialogAdapter extends BaseAdapter {

    private List<String> mDate;   //初始化数据
    private DialogInterface.OnClickListener listener;
    private Dialog mDialog;
    private Context mContext;

    public DialogAdapter(Context context, List<String> mDate, Dialog dialog, DialogInterface.OnClickListener listener) {
        this.mDate = mDate;
        this.listener = listener;
        this.mDialog = dialog;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDate.size();
    }

    @Override
    public Object getItem(int position) {
        return mDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        if (convertView == null) {
            convertView = View.inflate(mContext,R.layout.dialog_item,null);
            holder = new ViewHolder();
            // Setting the tag before the lookups is harmless, because the same holder object is
            // filled just below.
            convertView.setTag(holder);
            holder.re =(RelativeLayout) convertView.findViewById(R.id.dialog_re_tag);
            holder.text =(TextView) convertView.findViewById(R.id.dialog_tv_tag);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(mDate.get(position));

        String s = mDate.get(position);

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        holder.re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap does nothing, and the dialog is not dismissed here.
                if (listener != null){
                    listener.onClick(mDialog, position);
                }
            }
        });

        return convertView;
    }

    private class  ViewHolder{
        private RelativeLayout re;
        private TextView text;

    }



}
