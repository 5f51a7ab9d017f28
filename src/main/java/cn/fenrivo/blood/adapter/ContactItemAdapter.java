/*
 * Shows a list of contacts, each row with an initial, a name and a phone number, plus an optional
 * group header. Rows past the last group start also get an invite button that sends an SMS. The
 * group table maps row positions to header titles. getItemViewType derives the row kind from the
 * table's largest key, and getView uses both that kind and the table to decide which containers to
 * show. Every row uses one layout whose holder is cached in the view's tag, so each visibility is
 * reset before being set for the current row.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.SmsUtils;
import cn.fenrivo.blood.model.ContactsModel;
import cn.fenrivo.blood.model.MyFriendsModel;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactItemAdapter extends BaseAdapter {

    private Context context = null;
    private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
    private LayoutInflater layoutInflater;

    //item type
    private static final int TYPEFRIEND = 1;
    private static final int TYPECONTACT = 2;
    //item layout count
    private static final int ITEM_LAYOUT_TYPE_COUNT = 3;

    /**
     * Row data indexed by list position. getCount is its size, so group keys and the
     * friend/contact boundary are positions into this list.
     */
    private List<ContactsModel> modelList;
    //分组
    private Hashtable<Integer, String> groupList;
    //我的好友
    private List<MyFriendsModel> friendModellist;


    public ContactItemAdapter(Context context, List<ContactsModel> lists,Hashtable<Integer,String> group, List<MyFriendsModel> _friendlist) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(inflater);
        this.modelList = lists;
        this.groupList = group;
        this.friendModellist = _friendlist;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_LAYOUT_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Scans every group key for the largest one. Positions before it are friend rows and
        // positions at or after it are contact rows. Example: keys {0, 5} give maxkey 5, so
        // position 3 is TYPEFRIEND and position 5 is TYPECONTACT. With no groups, maxkey stays -1
        // and every row is a contact.
        Iterator<Map.Entry<Integer, String>> entries = groupList.entrySet().iterator();
        int maxkey = -1;
        while (entries.hasNext()) {
            Map.Entry<Integer,String> entry = entries.next();
            if(entry.getKey() > maxkey)
            {
                maxkey = entry.getKey();
            }
        }

        return position >= maxkey ? TYPECONTACT : TYPEFRIEND;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ContactsModel currentModel = modelList.get(position);

        // Only a fresh view has its children looked up; a recycled one already carries its holder
        // in the tag read below.
        if (convertView == null) {
            ContactItemViewHolder viewHolder = new ContactItemViewHolder();

            convertView = layoutInflater.inflate(R.layout.adapter_contact_item, null);
            viewHolder.head = (TextView)convertView.findViewById(R.id.adapter_contact_head);
            viewHolder.name = (TextView)convertView.findViewById(R.id.adapter_contact_name);
            viewHolder.tele = (TextView)convertView.findViewById(R.id.adapter_contact_tele);
            viewHolder.groupcontainer = (LinearLayout)convertView.findViewById(R.id.adapter_contact_groupcontainer);
            viewHolder.invitecontainer = (LinearLayout)convertView.findViewById(R.id.adapter_contact_invitecontainer);
            viewHolder.btninvite = (Button) convertView.findViewById(R.id.adapter_contact_invate);
            convertView.setTag(viewHolder);
        }

        ContactItemViewHolder viewHolder = (ContactItemViewHolder) convertView.getTag();
        viewHolder.btninvite.setTag(position);

        // A new listener is set on every bind so that a recycled row texts the contact it
        // currently shows. The message is the string resource formatted with the short download
        // link.
        viewHolder.btninvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = String.format(context.getResources().getString(R.string.Message), AppConfig.AppDownloadLinkShort);
                SmsUtils.sendSms(context, currentModel.getContactPhone(), content);
            }
        });

        // The badge shows the first character of the name, so the name needs at least one
        // character.
        viewHolder.head.setText("" + currentModel.getContactName().charAt(0));
        viewHolder.name.setText(currentModel.getContactName());
        viewHolder.tele.setText(currentModel.getContactPhone());

        // Both containers are hidden first because a recycled view keeps the visibility of the row
        // it showed before.
        viewHolder.groupcontainer.setVisibility(View.GONE);
        viewHolder.invitecontainer.setVisibility(View.GONE);

        // A header appears only at positions that are keys in the group table, showing that key's
        // title.
        if(groupList.containsKey(position))
        {
            viewHolder.groupcontainer.setVisibility(View.VISIBLE);

            TextView tvgroupname = (TextView)viewHolder.groupcontainer.findViewById(R.id.adapter_contact_group);

            tvgroupname.setText(groupList.get(position));
        }


        if(getItemViewType(position) == TYPECONTACT)
        {
            viewHolder.invitecontainer.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    private class ContactItemViewHolder{
        public TextView head;
        public TextView name;
        public TextView tele;

        public Button btninvite;

        //分组
        public LinearLayout groupcontainer;

        //邀请容器
        public LinearLayout invitecontainer;
    }
}
