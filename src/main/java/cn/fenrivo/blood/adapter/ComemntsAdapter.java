/*
 * Renders comment rows, one per AggregatorCommentModel, with the author's avatar, name, time and
 * text. getView reuses row views through a ViewHolder kept in the view tag. The avatar is fetched
 * with Glide from a URL built from the author's BId. setData swaps the backing list that getCount,
 * getItem and getView read.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.dao.AggregatorDao;
import cn.fenrivo.blood.model.AggregatorCommentModel;
import cn.fenrivo.blood.model.base.URLs;

import com.bumptech.glide.Glide;

import java.util.List;

public class ComemntsAdapter extends BaseAdapter {

    private Context mContext = null;
    //布局转换
    private LayoutInflater layoutInflater;
    private AggregatorDao dao;
    //评论集合
    private List<AggregatorCommentModel> commentsList;

    private Resources res;

    public ComemntsAdapter(Context context, List<AggregatorCommentModel> commentsList){
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(this.mContext);
        this.commentsList= commentsList;
        this.dao = new AggregatorDao();
        this.res = mContext.getResources();
    }

    /**
     * Only replaces the list. The caller must call notifyDataSetChanged for the view to redraw,
     * and a null list makes getCount throw.
     */
    public void setData(List<AggregatorCommentModel> commentsList){
        this.commentsList= commentsList;
    };

    @Override
    public int getCount() {
        return commentsList.size();
    }

    @Override
    public AggregatorCommentModel getItem(int position) {
        return commentsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        //第一次加载
        if (convertView == null){

            holder = new ViewHolder();
            // Inflated without a parent, so the row is attached by the list itself.
            convertView = this.layoutInflater.inflate(R.layout.adapter_lyq_comments,null);
            holder.adapter_lyq_comments_userphoto = (CircleImageView) convertView.findViewById(R.id.adapter_lyq_comments_userphoto);
            holder.adapter_lyq_comments_username = (TextView) convertView.findViewById(R.id.adapter_lyq_comments_username);
            holder.adapter_lyq_comments_usertime = (TextView) convertView.findViewById(R.id.adapter_lyq_comments_usertime);
            holder.adapter_lyq_comments_usertext = (TextView) convertView.findViewById(R.id.adapter_lyq_comments_usertext);
            // Storing the holder lets reused rows skip the view lookups.
            convertView.setTag(holder);

        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        AggregatorCommentModel itemModel = this.getItem(position);
        if (itemModel != null){
            // The avatar URL is URLs.GET_USER_PHOTO formatted with the author's BId, so author
            // must be non-null for every item.
            String imageurl = String.format(URLs.GET_USER_PHOTO, itemModel.author.BId);
            //用户头像
            Glide.with(mContext).load(imageurl).placeholder(R.drawable.default_head).into(holder.adapter_lyq_comments_userphoto);
            //名称
            holder.adapter_lyq_comments_username.setText(itemModel.author.name);
            //时间
            holder.adapter_lyq_comments_usertime.setText(itemModel.getTime());
            //评论
            holder.adapter_lyq_comments_usertext.setText(itemModel.getText());
        }


        return convertView;
    }

    private class ViewHolder{
        CircleImageView adapter_lyq_comments_userphoto;
        TextView adapter_lyq_comments_username;
        TextView adapter_lyq_comments_usertime;
        TextView adapter_lyq_comments_usertext;
    }
}
