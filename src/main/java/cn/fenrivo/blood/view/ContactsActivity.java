/*
 * Shows the phone's address book as a two-section list, with the contacts of server-recognised
 * friends moved to the top. On start it uses the friend and contact lists cached by MyFriendsDao.
 * When no cache exists, it asks for the contacts permission and loads them. A load reads the
 * contacts on an AsyncTask and sends every phone number to the friends service. It then moves each
 * matched contact to the front in response order, records the header positions in groupMap, caches
 * both lists and refreshes the adapter through the Handler. The refresh button clears the shared
 * lists and runs the same path, and loadGeneration lets a newer load make an older one's results
 * be ignored.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityContactsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ContactItemAdapter;
import cn.fenrivo.blood.common.ContactsUtils;
import cn.fenrivo.blood.common.UiUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.MyFriendsDao;
import cn.fenrivo.blood.model.ContactsModel;
import cn.fenrivo.blood.model.MyFriendsModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.control.LoadingDialog;
import cn.fenrivo.widget.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.Header;

public class ContactsActivity extends BaseActivity {
    private ListView lvcontacts;
    /**
     * Friends shown in the top section, in server response order; the adapter holds this same list
     * object, so it is cleared and refilled in place.
     */
    private List<MyFriendsModel> freiendModellist;
    private ImageView icon_imageview;
    private MyFriendsDao myFriendsDao;
    /**
     * Full parse of the last friends response; only entries whose IsDonor is non-null are copied
     * into freiendModellist.
     */
    private List<MyFriendsModel> myfriendlist;

    /**
     * Number of friends placed at the head of contactModelList, which is also the position of the
     * second header; with 3 friends, rows 0 to 2 are friends and the phone section header sits at
     * 3.
     */
    private int groupindex = 0;
    private ContactItemAdapter contactadapter;
    private Hashtable<Integer, String> groupMap;//手机通讯录用户组索引，0，分血友好，>0 手机通讯录
    /**
     * Cache read by onCreate: slot 0 holds the friend list, slot 1 the contact list.
     */
    private List[] listArr;
    private List<ContactsModel> contactModelList;
    private ActivityContactsBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Incremented by every new GetDataTask; callbacks compare their captured id with it so that
     * results from a superseded load are dropped.
     */
    private int loadGeneration;

    /**
     * Created on the thread that builds the activity, so message 1, sent after a successful
     * friends response, refreshes the adapter on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    contactadapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        binding.setHeaderBarViewModel(headerBarViewModel);
        lvcontacts = binding.lvcontacts;
        icon_imageview = (ImageView) findViewById(R.id.include_header_right);
        this.freiendModellist = new ArrayList<MyFriendsModel>();
        this.contactModelList = new ArrayList<ContactsModel>();

        myFriendsDao = new MyFriendsDao();
        groupMap = new Hashtable<Integer, String>();
        listArr = new List[0];
        listArr = myFriendsDao.getMyFriends(this);
        // Both cached lists must be present to skip the contacts read; the headers then go at row
        // 0 and at the friend count.
        if (listArr[0] != null && listArr[1] != null) {
            freiendModellist = listArr[0];
            contactModelList = listArr[1];
            groupindex = freiendModellist.size();
            groupMap.put(0, getResources().getString(R.string
                    .blood_friends));
            groupMap.put(groupindex, getResources().getString(R.string
                    .moblie_friends));
        } else//第一次读取，需要读取通讯录
        {
            // With no cache and no network, this returns before the adapter is created, so the
            // list stays empty.
            if (!appContext.isNetworkConnected()) {
                appContext.displayNotConnectedNetwork();
                return;
            }
            requestPermission();
        }
        // The adapter keeps these list and map objects, which later loads mutate in place, so
        // notifyDataSetChanged is enough to show their results.
        contactadapter = new ContactItemAdapter(ContactsActivity.this, contactModelList, groupMap, freiendModellist);
        lvcontacts.setAdapter(contactadapter);
    }

    private void requestPermission() {
        // The callback starts loading only once the contacts permission is held; otherwise the
        // grant result arrives in onRequestPermissionsResult.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                getContects();
            }
        }, null, P_ContactsGroup);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, asking again reaches hasPermission and starts the load; after a denial
        // the refresh icon is hidden, so no reload can be tried.
        if (verifyPermissions(grantResults)) {
            requestPermission();
        } else {
            ToastUtils.showToast(gContext, "由于您关闭了读取通讯录权限，无法读取读取通讯录", Toast.LENGTH_LONG);
            icon_imageview.setVisibility(View.GONE);
        }
    }

    private void getContects() {
        loadingDialog = appContext.displayLoadingDialog(mContext, getResources().getString
                (R.string.loading_contact_tips), false);

        startTimeOut();
        new GetDataTask().execute();
    }

    //超时处理
    private void startTimeOut() {

        // The timer captures the dialog shown for this load, so a timer left over from an earlier
        // load never closes a dialog shown by a later refresh.
        final LoadingDialog dialog = loadingDialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(20000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // After 20 seconds, a dialog that is still showing means the load never finished;
                // it is dismissed and a timeout toast is posted to the UI thread.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    UiUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(gContext, "抱歉，网络错误请求超时", Toast.LENGTH_LONG);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.my_friend).setRightImgResourceId(R.drawable.refresh);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(ContactsActivity.this, R.anim.rotate_one);
                icon_imageview.startAnimation(rotateAnimation);
                if (appContext.isNetworkConnected()) {
                    // Cleared in place because the cache, the adapter and any running task share
                    // these objects.
                    freiendModellist.clear();
                    contactModelList.clear();
                    groupMap.clear();
                    loadingDialog = appContext.displayLoadingDialog(ContactsActivity.this,
                            getResources().getString(R.string
                                    .loading_contact_tips), true);
                    startTimeOut();
                    new GetDataTask().execute();
                    // A fresh adapter is bound to the same emptied lists and map, so the task's
                    // later additions appear in it.
                    contactadapter = new ContactItemAdapter(ContactsActivity.this, contactModelList, groupMap, freiendModellist);
                    lvcontacts.setAdapter(contactadapter);
                } else {
                    appContext.displayNotConnectedNetwork();
                }
            }
        });
    }

    /**
     * Moves the contact whose phone equals the given number to position index, shifting the others
     * down; for [A, B, C] with C matching at i = 2 and index 0, the add gives [C, A, B, C] and
     * remove(3) leaves [C, A, B].
     */
    protected void rankContact(String phone, int index) {
        for (int i = 0; i < contactModelList.size(); i++) {
            ContactsModel contact = contactModelList.get(i);
            if (contact.getContactPhone() != null && contact.getContactPhone().equals(phone)) {
                // Inserting at an index no greater than i pushes the original entry to i + 1,
                // which is why that position is removed next.
                contactModelList.add(index, contact);
                contactModelList.remove(i + 1);
            }
        }
    }

    private class GetDataTask extends AsyncTask<Void, Integer, List<ContactsModel>> {
        /**
         * Runs when the task is constructed, which marks every earlier task as stale.
         */
        private final int loadId = ++loadGeneration;

        @Override
        protected List<ContactsModel> doInBackground(Void... params) {
            // The address book is read off the UI thread.
            return ContactsUtils.ReadAllContacts(getApplication());
        }

        @Override
        protected void onPostExecute(List<ContactsModel> result) {
            // A refresh started after this task makes its result obsolete, so it is discarded
            // without touching the lists.
            if (loadId != loadGeneration) {
                return;
            }
            // 敷设新的item
            contactModelList.addAll(result);
            contactadapter.notifyDataSetChanged();
            super.onPostExecute(result);
            // run() is called directly, so the friends request starts here on the UI thread; the
            // new object captures the current generation, which equals this task's loadId.
            new myTheard().run();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    class myTheard implements Runnable {
        /**
         * Generation at construction; it equals the id of the GetDataTask that created this
         * object.
         */
        private final int loadId = loadGeneration;

        @Override
        public void run() {
            final Message message = new Message();
            message.what = 1;
            List<String> phoneslist = new ArrayList<String>();
            // Every contact's phone is sent, including null ones.
            for (int i = 0; i < contactModelList.size(); i++) {
                phoneslist.add(contactModelList.get(i).getContactPhone());
            }
            myFriendsDao.getFriends(phoneslist, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    if (loadId != loadGeneration) {
                        return;
                    }
                    Gson gson = new Gson();
                    myfriendlist = gson.fromJson(result, new TypeToken<List<MyFriendsModel>>() {

                    }.getType());
                    // Counting restarts at 0 so friends are moved into rows 0, 1, 2 and so on.
                    groupindex = 0;
                    for (int i = 0; i < myfriendlist.size(); i++) {
                        MyFriendsModel friend = myfriendlist.get(i);
                        if (friend.IsDonor != null) {

                            // Friends are moved in response order, so the first friend's contact
                            // ends up at row 0.
                            rankContact(friend.phone, groupindex);//调整通讯录排序
                            groupindex++;
                            freiendModellist.add(friend);
                        }
                    }
                    loadingDialog.dismiss();
                    // Saving both lists makes the next onCreate take the cached path and skip the
                    // contacts read.
                    myFriendsDao.saveMyFriends(getApplication(), freiendModellist, contactModelList);
                    groupMap.put(0, getResources().getString(R.string
                            .blood_friends));
                    // With no friends, groupindex is still 0, so this put replaces the first
                    // header and only the phone section header remains.
                    groupMap.put(groupindex, getResources().getString(R.string
                            .moblie_friends));
                    handler.sendMessage(message);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // On failure the dialog closes, but the contacts already read from the device
                    // stay listed without any friends section.
                    loadingDialog.dismiss();
                }
            });
        }
    }

}
