/*
 * Runs a screen for composing a community post with text, up to nine images, an optional topic and
 * an optional location. Picked images are deduplicated into localImageList, and a background
 * worker turns each one into a compressed Base64 JPEG cached in the view model; the worker waits
 * on a lock condition until the next selection arrives. Submitting uploads only the images that
 * have no stored link, then builds attachments from the cached sizes and links and asks the view
 * model to create the post. Both view models report outcomes as string keys to successCallback and
 * failCallback, which chain upload, post creation, topic picking and the points step, ending with
 * RESULT_OK.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityCirclePostBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ImageSelectorAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.model.CirclePhotoBase64Model;
import cn.fenrivo.blood.model.CirclePhotoModel;
import cn.fenrivo.blood.model.CirclePostModel;
import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.model.base.CodeWithPermissionRequest;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.common.image.DataImageSelector;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.viewmodel.CircleViewModel;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.widget.circlefriends.SpannableClickable;
import cn.fenrivo.widget.utils.BitmapUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.ed.InsertModel;
import com.welvavik.lib.view.ed.RichEditor;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements IactionListener<String> so that CircleViewModel and PowerIntegralViewModel can both
 * report their outcomes as string keys to this screen.
 */
public class CirclePostActivity extends BaseActivity implements IactionListener<String> {


    /**
     * Bundle extra keys: the string holds the Gson JSON of a CircleTopicModel, and the boolean
     * says whether a topic was chosen before the screen opened.
     */
    public static final String STATE_HAS_SELECT_TOPIC_STRING = "state_has_select_topic_string";
    public static final String STATE_HAS_SELECT_TOPIC_BOOLEAN = "state_has_select_topic_boolean";

    /**
     * Request code placed in the image picker config, so the picker's result is matched under this
     * code in onActivityResult.
     */
    public static final int REQUEST_SHOW_LOCAL_IMAGE_LIST_ACTIVITY_CODE = 100;
    /**
     * The JPEG quality and the bitmap bound used by getImageBase64ByImageUrl; the bound is passed
     * for both width and height.
     */
    private static final int IMAGE_COMPRESS_QUALITY = 70;
    private static final int MAX_IMAGE_SIZE = 1280;
    /**
     * Caps both the picker selection and the adapter; the images-left count is 9 minus the list
     * size, so 3 images leave 6.
     */
    public static final int IMAGE_COUNT_MAX = 9;
    /**
     * Word budget used by afterTextChanged(CharSequence): 120 characters leave 680, and the value
     * is not clamped, so text longer than 800 gives a negative count.
     */
    public static final int WORD_COUNT_MAX = 800;

    private final int MaxUploadFailCount = 5;
    private BaiduMapUtils baiduUtils;
    private LocationModel locationModel;
    private CircleViewModel mViewModel;
    private PowerIntegralViewModel piViewModel;
    private ActivityCirclePostBinding mBinding;
    private ImageSelectorAdapter mAdapter;
    private ImageConfig mImageConfig;

    /**
     * True when the screen was started with a topic; the topic fetch then uses it to find that
     * topic's default index in the full list.
     */
    private boolean stateHasSelectTopic;

    /**
     * Index of the chosen topic in obsAllTopicList, or -1 when none is chosen; it is set by the
     * topic picker result or by indexOf on the preselected topic.
     */
    private int selectIndex = -1;

    /**
     * Holds the editor's rich content after each edit; submit rejects it when empty, and
     * createEssay sends it trimmed.
     */
    public ObservableField<CharSequence> obsPostContent = new ObservableField<>(new SpannableStringBuilder(""));
    public ObservableField<Integer> obsImageCountLeft = new ObservableField<>(IMAGE_COUNT_MAX);
    public ObservableField<Integer> obsWordCountLeft = new ObservableField<>(WORD_COUNT_MAX);
    /**
     * Topic label shown to the user; it falls back to this text whenever the topic marker is
     * removed from the editor.
     */
    public ObservableField<String> obsSelectedTopic = new ObservableField<>("选择话题");
    /**
     * Location text and its switch; createEssay adds an address only when the switch is on and the
     * text is neither empty nor the failure text.
     */
    public ObservableField<String> obsLocation = new ObservableField<>();
    public ObservableField<Boolean> obsLocationEnabled = new ObservableField<>(true);

    /**
     * Accumulates topic id, attachments, address and content over the screen's life before being
     * sent by createEssay.
     */
    public CirclePostModel circlePostModel = new CirclePostModel();

    private int uploadFailCount = MaxUploadFailCount;

    /**
     * Topic names are built once, from the first successful fetch, and the same list is reused for
     * later pickers.
     */
    private ArrayList<String> allTopicNameList;

    /**
     * Created on the first image selection; later selections wake the same worker through the
     * condition instead of starting a new thread.
     */
    private ImageProcessThread mImageProcessThread;

    /**
     * 静态开启此activity
     *
     * @param flag 是否有话题
     */
    public static void startCirclePostActivity(boolean flag, CircleTopicModel topic) {
        // Launches from whatever activity AppManager reports as current, using REQUEST_CIRCLE_POST
        // as the request code.
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        Bundle bun = new Bundle();
        bun.putBoolean(STATE_HAS_SELECT_TOPIC_BOOLEAN, flag);
        // A non-null topic forces the boolean to true whatever flag was passed, so initState finds
        // the JSON it decodes.
        if (topic != null) {
            Gson gson = new Gson();
            String topicString = gson.toJson(topic);
            bun.putString(STATE_HAS_SELECT_TOPIC_STRING, topicString);
            bun.putBoolean(STATE_HAS_SELECT_TOPIC_BOOLEAN, true);
        }
        baseActivity.startActivityForResult(CirclePostActivity.class, CodeWithStartActivityForResult.REQUEST_CIRCLE_POST, bun);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog cannot be cancelled because it stays up while images are converted or
        // uploaded. initViewModel has to run before initState, which writes the passed topic into
        // mViewModel.
        loadingDialog.setCancelable(false);

        //关联布局
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_circle_post);
        //初始化viewModel
        initViewModel();
        //初始化标识
        initState();
        //初始化数据
        initView();
        //初始化图片选择器
        initImageConfig();
        //初始化定位
        initLocation();
    }

    private void initState() {
        // 获取路由跳转传递数据
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            if (bun.containsKey(STATE_HAS_SELECT_TOPIC_BOOLEAN)) {
                stateHasSelectTopic = bun.getBoolean(STATE_HAS_SELECT_TOPIC_BOOLEAN, false);
            }
        }
        // With a preselected topic, the decoded model is stored in the view model for the later
        // topic fetch, and its name and id are applied to the label and the post.
        if (stateHasSelectTopic) {
            String topicModelString = bun.getString(STATE_HAS_SELECT_TOPIC_STRING);
            Gson gson = new Gson();
            CircleTopicModel circleTopicModel = gson.fromJson(topicModelString, CircleTopicModel.class);
            // 保存选中的话题
            mViewModel.obsSelectTopicUsedByCreateEssay.set(circleTopicModel);
            CircleTopicModel t = mViewModel.obsSelectTopicUsedByCreateEssay.get();
            obsSelectedTopic.set(t.getName());
            circlePostModel.setTopicId(t.getId());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for the view model's callbacks on every start, so results are reported to this
        // instance.
        mViewModel.setActionListener(this);
    }

    private void initViewModel() {
        // Binds the header, this activity and the view model into the layout. The points view
        // model reports to the same callbacks as the post view model.
        mBinding.setHeaderViewModel(headerBarViewModel);
        mBinding.setActivity(this);
        // 初始化发帖ViewModel
        mViewModel = new CircleViewModel(gContext);
        mBinding.setViewModel(mViewModel);
        // 积分能量
        piViewModel = new PowerIntegralViewModel(gContext);
        piViewModel.setActionListener(this);
    }

    /**
     * 绑定数据和view
     */
    private void initView() {
        RecyclerView recyclerView = mBinding.recyclerView;
        // Four-column grid. The adapter is given the same localImageList object, so each later
        // change to that list only needs notifyDataSetChanged.
        recyclerView.setLayoutManager(new GridLayoutManager(gContext, 4));
        mAdapter = new ImageSelectorAdapter(gContext, localImageList, IMAGE_COUNT_MAX);
        recyclerView.setAdapter(mAdapter);

        mBinding.contenEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("addTextChangedListener-----afterTextChanged--Editable:" + s.toString());
                // Copies the editor's rich content into obsPostContent after every edit, so submit
                // and createEssay read the text as it was last typed.
                String richContent = mBinding.contenEd.getRichContent();
                obsPostContent.set(richContent);
            }
        });

        mBinding.contenEd.setmListener(new RichEditor.OnRemoveListener() {
            @Override
            public void onRemove(InsertModel insertModel) {
                // When the inserted topic marker is deleted from the editor, the label resets and
                // the topic id is cleared, so the post is sent without a topic.
                obsSelectedTopic.set("选择话题");
                circlePostModel.setTopicId(null);
            }
        });
    }

    /**
     * 初始化图片选择器配置
     */
    private void initImageConfig() {
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Picker thumbnails are loaded by Glide with a placeholder and centre-crop.
                Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().into(imageView);
            }
        };
        // Multi-select is capped at nine, and pathList hands over localImageList so images already
        // chosen show as selected; photos taken with the camera are saved under the given path.
        mImageConfig = new ImageConfig.Builder(loader)
                .steepToolBarColor(getResources().getColor(R.color.blue))
                .titleBgColor(getResources().getColor(R.color.blue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选时的最大数量
                .mutiSelectMaxSize(IMAGE_COUNT_MAX)
                // 已选择的图片路径
                .pathList(localImageList)
                // 拍照后存放的图片路径
                .filePath("/blood/ImageSelector/Pictures")
                // 开启拍照功能
                .showCamera()
                //自定义请求码
                .requestCode(REQUEST_SHOW_LOCAL_IMAGE_LIST_ACTIVITY_CODE)
                .build();
    }

    private void initLocation() {
        baiduUtils = new BaiduMapUtils(gContext);
        // On the first success the client is closed and the model kept, and the label becomes
        // province plus city, for example "Guangdong Guangzhou"; a failure only changes the label.
        baiduUtils.setOnLocationSuccess((location) -> {
            if (location.isSuccess) {
                baiduUtils.closeLocationClient();
                locationModel = location;
                obsLocation.set(location.province + " " + location.cityFull);
            } else {
                obsLocation.set("定位失败");
            }
        });
        // getPermission receives the same request code that onRequestPermissionsResult checks, so
        // a permission granted at the prompt also opens location there.
        getPermission(() -> {
            baiduUtils.openLocation();
        }, CodeWithPermissionRequest.REQUEST_BAIDU_LOCATION, P_LocationGroup);

        // Counts a statistics event each time the location switch changes, with one event name for
        // on and another for off.
        obsLocationEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (obsLocationEnabled.get()) {
                    UMengStatistics.addEventCount(gContext, "find_jlq_kqdw");
                } else {
                    UMengStatistics.addEventCount(gContext, "find_jlq_gbdw");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A granted prompt resumes whatever the request code stands for. A denied location request
        // shows the failure text, while a denied image request does nothing.
        if (requestCode == CodeWithPermissionRequest.REQUEST_BAIDU_LOCATION) {
            if (verifyPermissions(grantResults)) {
                baiduUtils.openLocation();
            } else {
                obsLocation.set("定位失败");
            }
        } else if (requestCode == CodeWithPermissionRequest.REQUEST_SELECT_IMAGE_AND_TAKE_PHOTO) {
            if (verifyPermissions(grantResults)) {
                DataImageSelector.open(CirclePostActivity.this, mImageConfig);
            }
        }
    }

    public void toStartLocationClick(View v) {
        // Location is requested again only while no successful location is stored; after a success
        // the client is closed and further taps are ignored.
        if (locationModel == null) {
            baiduUtils.getLocation();
        }
    }

    public void afterTextChanged(CharSequence s) {
        // Recomputes the words-left count from the full text length on each change.
        obsWordCountLeft.set(WORD_COUNT_MAX - s.length());
    }

    /**********************************图片选择*****************************************/

    /**
     * 处理选中图片,根据选中数量新增添加按钮样式
     *
     * @param photoList 返回的图片列表
     */
    private void initImageList(ArrayList<String> photoList) {

        // A selection that arrives while the worker is converting, or that fails the
        // repeated-click check, is dropped without touching the list.
        if (isTransform) return;
        if (!DoubleClickUtils.isClickAllowed()) {
            return;
        }

        // An empty or null selection clears every image.
        if (ObjectUtils.isEmpty(photoList)) {
            localImageList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            //处理重复数据

            removeSameImage(photoList);
            mAdapter.notifyDataSetChanged();
            obsImageCountLeft.set(IMAGE_COUNT_MAX - localImageList.size());
            //子线程操作
            // 加载提示框
            loadingDialog.show();
            AppContext.handler.postDelayed(() -> {
                // The first selection starts the worker thread. Later ones signal the condition so
                // the waiting worker runs another pass over the current list.
                if (mImageProcessThread == null) {
                    mImageProcessThread = new ImageProcessThread();
                    new Thread(mImageProcessThread).start();
                } else {
                    // Signalling requires holding the lock. The worker holds it while converting
                    // and releases it inside await, so this waits until the worker is idle.
                    lock.lock();
                    try {
                        condition.signal();
                    } catch (Exception e) {
                        return;
                    }finally {
                        lock.unlock();
                    }
                }
            }, 1500);

        }
    }

    public void deleteImage(View v) {
        // The view's tag holds the image path.
        Object object = v.getTag();
        String url = object.toString();
        if (TextUtils.isEmpty(url)) return;
        // Removes only the first matching path. The break ends the loop right after the removal,
        // so iteration does not go on over the changed list; the cached Base64 and upload link for
        // that path stay in the view model.
        for (String path : localImageList) {
            if (url.equals(path)) {
                localImageList.remove(path);
                mAdapter.notifyDataSetChanged();
                obsImageCountLeft.set(IMAGE_COUNT_MAX - localImageList.size());
                break;
            }
        }
    }

    public void chooseImages(View v) {
        // Opens the picker once camera and photo permission are held; a prompt's answer is handled
        // under the same request code in onRequestPermissionsResult.
        getPermission(() -> {
            DataImageSelector.open(CirclePostActivity.this, mImageConfig);
        }, CodeWithPermissionRequest.REQUEST_SELECT_IMAGE_AND_TAKE_PHOTO, P_CameraAndPhoto);
    }

    public void toImageShow(View v) {
        // The tag must be an Integer index. The viewer gets the whole list and a start index, and
        // its edited list returns under REQUEST_CIRCLE_POST_IMAGE_SHOW.
        int index = (int) v.getTag();
        Bundle bun = new Bundle();
        bun.putInt("STATE", ImageShowActivity.STATE_FROM_POST_EDIT);
        bun.putStringArrayList("data_image_url_list", localImageList);
        bun.putInt("data_image_start_index", index);
        startActivityForResult(ImageShowActivity.class, CodeWithStartActivityForResult.REQUEST_CIRCLE_POST_IMAGE_SHOW, bun);
    }

    public void selectTopic(View v) {
        UMengStatistics.addEventCount(gContext, "find_jlq_xzht");
        // Only starts the topic fetch; the picker itself is opened from successCallback on
        // "get_all_topic_success".
        mViewModel.getAllTopicList();
    }

    /**
     * 图片去重,保持原有的顺序
     *
     * @param resultImageList 将要新添加的用户选择的图片集合
     */
    private void removeSameImage(List<String> resultImageList) {
        //按照用户选择顺序存储，清除现有集合，重新添加
        localImageList.clear();
        // Keeps the first occurrence of each path in its original order, so [a, b, a, c] becomes
        // [a, b, c].
        if (!ObjectUtils.isEmpty(resultImageList)) {
            for (String localImagePath : resultImageList) {
                if (!localImageList.contains(localImagePath)) {
                    localImageList.add(localImagePath);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled; a cancelled picker, viewer or topic screen leaves
        // the state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SHOW_LOCAL_IMAGE_LIST_ACTIVITY_CODE:
                    // 相册选择的图片返回
                    //返回的图片列表
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    initImageList(pathList);
                    break;

                case CodeWithStartActivityForResult.REQUEST_EDIT_INFO_SELECT_TOPIC:
                    // 选择话题后的回调
                    selectIndex = data.getIntExtra("flag_result_select_index", -1);
                    if (selectIndex != -1) {
                        CircleTopicModel selectModel = mViewModel.obsAllTopicList.get(selectIndex);
                        circlePostModel.setTopicId(selectModel.getId());
                        refreshContent(selectModel.getName());

                    }
                    break;

                case CodeWithStartActivityForResult.REQUEST_CIRCLE_POST_IMAGE_SHOW:
                    // 重新选择图片后的回调
                    localImageList.clear();
                    localImageList.addAll(data.getStringArrayListExtra("data_image_url_list"));
                    mAdapter.notifyDataSetChanged();
                    obsImageCountLeft.set(IMAGE_COUNT_MAX - localImageList.size());
                    break;
            }
        }
    }

    private void refreshContent(String selectModelName) {

        // Shows the new topic name, removes every existing insert from the editor and inserts the
        // new topic, so the content holds one topic marker at a time.
        obsSelectedTopic.set(selectModelName);

        List<InsertModel> richInsertList = mBinding.contenEd.getRichInsertList();
        for (InsertModel insertModel : richInsertList) {
            mBinding.contenEd.removeInsertModel(insertModel);
        }

        mBinding.contenEd.insertSpecialStr(new InsertModel("#", selectModelName, "#475F94"));
    }

    @Override
    public void setHeaderBar() {
        // The right button is Submit. It checks for content, then the network, then a two-second
        // repeated-click window before posting.
        headerBarViewModel.setBarTitle("发帖")
                .setRightText("提交")
                .setRightClickble(true)
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {

                        if (StringUtils.isEmpty(obsPostContent.get().toString())) {
                            ToastUtils.showToast(gContext, "说点什么吧！", Toast.LENGTH_SHORT);
                            return;
                        }

                        if (!appContext.isNetworkConnected()) {
                            appContext.displayNotConnectedNetwork();
                            return;
                        }

                        if (DoubleClickUtils.valideTimeClick(2000)) {
                            // Disabling comes first because postEssayAction returns at once while
                            // the right button is still clickable.
                            headerBarViewModel.setRightClickble(false);
                            postEssayAction();
                        }
                    }
                });
    }

    private synchronized void postEssayAction() {

        // Proceeds only after the submit click has disabled the button, so calls made at other
        // times do nothing.
        if (headerBarViewModel.obsRightClickable.get()) {
            return;
        }

        // With no images the post is created at once, with no attachments.
        if (ObjectUtils.notEmpty(localImageList)) {

            //判断图片是否都已上传到服务器
            loadingDialog.show();
            // Only local paths that lack an upload link are uploaded. Once every path has a link,
            // the post is created straight from the links already stored.
            if (isTransform || !isAllUploadSuccess()) {
                List<String> pendingList = new ArrayList<>();
                for (String path : localImageList) {
                    if (!mViewModel.uploadSuccessImgMap.containsKey(path)) {
                        pendingList.add(path);
                    }
                }
                // This list can be empty when the worker was converting but every image already
                // had a link. For example, with links for a and b but not c, only c is uploaded.
                if (pendingList.isEmpty()) {
                    uploadSuccessPostEssay();
                } else {
                    upLoadImage(pendingList);
                }
            } else {
                uploadSuccessPostEssay();
            }

        } else {
            createEssay(null);
        }
    }

    private void upLoadImage(List<String> uploadImageList) {

        // Each path gets up to three conversion tries, the first plus two retries counted down by
        // i. A path that still cannot be converted is uploaded with an empty string, and each
        // upload reports back through the view model's callbacks.
        if (ObjectUtils.isEmpty(uploadImageList)) return;
        CirclePhotoBase64Model photoBase64Model;
        for (String imagePath : uploadImageList) {
            //转换图片
            int i = 2;
            photoBase64Model = getImageBase64ByImageUrl(imagePath);
            while (i > 0 && photoBase64Model == null) {
                photoBase64Model = getImageBase64ByImageUrl(imagePath);
                i--;
            }
            if (photoBase64Model == null) {
                mViewModel.uploadImages(imagePath, "");
            } else {
                mViewModel.uploadImages(imagePath, photoBase64Model.getBase64());
            }
        }
    }

    private void createEssay(List<CirclePhotoModel> imageList) {
        // Attachments are set only when there are some, so a null or empty list leaves the post's
        // attachments as they were.
        if (ObjectUtils.notEmpty(imageList)) {
            circlePostModel.setCircleAttachments(imageList);
        }

        // The failure text is excluded, so a failed location is never sent as an address.
        if (obsLocationEnabled.get() && !TextUtils.isEmpty(obsLocation.get()) && !"定位失败".equals(obsLocation.get())) {
            circlePostModel.setAddress(obsLocation.get());
        }
        circlePostModel.setContent(obsPostContent.get().toString().trim());
        // The outcome returns as "create_post_success" or "create_post_fail".
        mViewModel.postCreateEssay(circlePostModel);
    }

    /**
     * 检查是否所有的图片都上传成功
     *
     * @return 所有图片都已上传成功时返回 true
     */
    private boolean isAllUploadSuccess() {

        boolean isUploadImageSuccess;
        // 首先看上传成功的图片Map数量是否不少于本地图片的集合数量
        isUploadImageSuccess = mViewModel.uploadSuccessImgMap.size() >= localImageList.size();
        // 如果是的话,在表里遍历查找对应的图片url是否都存在
        if (isUploadImageSuccess) {
            for (String imagePath : localImageList) {
                if (!mViewModel.uploadSuccessImgMap.containsKey(imagePath)) {
                    isUploadImageSuccess = false;
                    break;
                }
            }
        }
        return isUploadImageSuccess;
    }

    /**
     * Worker loop flag, cleared in onDestroy to end the thread.
     */
    private boolean isRun = true;
    /**
     * True while the worker holds the lock and converts images; initImageList and postEssayAction
     * read it.
     */
    private boolean isTransform = false;

    /**
     * Shared by the worker and the main thread: the worker waits on the condition, and the main
     * thread signals it.
     */
    private Lock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();

    /**
     * One list shared by the adapter, the picker config, the worker thread and the upload code.
     */
    private ArrayList<String> localImageList = new ArrayList<>();

    private CirclePhotoBase64Model getImageBase64ByImageUrl(String localImageUrl) {

        CirclePhotoBase64Model photoBase64Model;
        // Returns a cached model when one exists, so the worker and the upload path convert each
        // path only once.
        if (mViewModel.mImageBase64Map.containsKey(localImageUrl)) {
            photoBase64Model = mViewModel.mImageBase64Map.get(localImageUrl);
        } else {
            Bitmap bitmap = BitmapUtils.getScaledBitmap(localImageUrl, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
            if (bitmap == null) {
                return null;
            }
            byte[] bytes = BitmapUtils.Bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, IMAGE_COMPRESS_QUALITY);
            // Android's DEFAULT Base64 mode inserts line breaks, and the next line strips them to
            // give a single-line string.
            String base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
            base64 = base64.replaceAll("\n", "");
            // Stores the scaled bitmap's width and height, which later become the attachment's
            // size; a null bitmap returns null without caching, so callers can try again.
            photoBase64Model = new CirclePhotoBase64Model(base64, bitmap.getWidth(), bitmap.getHeight());
            mViewModel.mImageBase64Map.put(localImageUrl, photoBase64Model);
        }

        return photoBase64Model;
    }

    /**
     * 上传图片成功后的发表帖子
     */
    private void uploadSuccessPostEssay() {

        CirclePhotoBase64Model base64Model;
        CirclePhotoModel imageModel;
        List<CirclePhotoModel> circlePhotoModelList = new ArrayList<>();
        // Builds one attachment per current path, in list order, from the stored link and the
        // cached size; it expects every listed path to have a Base64 entry.
        for (String localImagePath : localImageList) {
            imageModel = new CirclePhotoModel();
            base64Model = mViewModel.mImageBase64Map.get(localImagePath);
            String link = mViewModel.uploadSuccessImgMap.get(localImagePath);
            imageModel.setLink(link);
            imageModel.setMaxWidth(base64Model.getMaxWidth());
            imageModel.setMaxHeight(base64Model.getMaxHeight());
            circlePhotoModelList.add(imageModel);
        }

        createEssay(circlePhotoModelList);
    }


    /**
     * ViewModel 层传递的成功事件和数据
     *
     * @param result order的值
     */
    @Override
    public void successCallback(String result) {
        switch (result) {
            case "upload_images_success":
                // This key arrives once per uploaded image, so the post is made only on the
                // callback after which every listed path has a link: with three uploads the first
                // two pass and the third posts.
                if (isAllUploadSuccess()) {
                    uploadSuccessPostEssay();
                }
                break;

            case "create_post_success":
                // Keeps submit disabled. When a sign is present, points are granted first and the
                // screen finishes on the "add_power_integral_*" result; otherwise it finishes now.
                headerBarViewModel.setRightClickble(false);
                // 只有发表成功才传递积分
                if (appStates.currentSign != null) {
                    // 赠送积分和消耗能量
                    piViewModel.addPowerAndIntegralBySign();
                } else {
                    setResult("发帖成功");
                }
                break;
            case "get_all_topic_success":

                if (stateHasSelectTopic) {
                    CircleTopicModel t = mViewModel.obsSelectTopicUsedByCreateEssay.get();
                    // The default index comes from indexOf, which depends on CircleTopicModel's
                    // equality and gives -1 when the preselected topic is not in the list.
                    selectIndex = mViewModel.obsAllTopicList.indexOf(t);
                }

                if (ObjectUtils.isEmpty(allTopicNameList)) {
                    allTopicNameList = new ArrayList<>();
                    for (CircleTopicModel t : mViewModel.obsAllTopicList) {
                        allTopicNameList.add(t.getName());
                    }
                }

                // 显示请求到的话题下拉列表
                Bundle bun = new Bundle();
                // Opens the generic picker with a title, default index and names; the choice
                // returns under REQUEST_EDIT_INFO_SELECT_TOPIC.
                bun.putString("flag_title_text", "选择话题");
                bun.putInt("flag_select_default_index", selectIndex);
                bun.putStringArrayList("flag_select_list", allTopicNameList);
                startActivityForResult(EditInfoActivity.class, CodeWithStartActivityForResult.REQUEST_EDIT_INFO_SELECT_TOPIC, bun);
                break;
            //获取积分成功
            case "add_power_integral_success":
                setResult(piViewModel.tips);
                break;
            //获取积分失败
            case "add_power_integral_fail":
                setResult("发帖成功");
                break;
        }
    }

    /**
     * 设置结果ok，并结束界面
     *
     * @param toastStr 提示文字
     */
    private void setResult(String toastStr) {
        // Inside this String overload, setResult(RESULT_OK) passes an int, so it calls the
        // activity's own setResult rather than this method.
        ToastUtils.showToast(gContext, toastStr, Toast.LENGTH_SHORT);
        // Marks the result OK for the caller that started this screen with REQUEST_CIRCLE_POST,
        // then closes it.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void onDestroy() {

        if (mImageProcessThread != null) {
            // Clears the flag and then signals under the lock, so a waiting worker wakes, finds
            // isRun false and leaves its loop.
            isRun = false;
            lock.lock();
            try {
                condition.signal();
            } catch (Exception e) {
            }finally {
                lock.unlock();
            }
        }

        // Clears the view model's caches and preselected topic, so conversion and upload state
        // start fresh next time.
        mViewModel.mImageBase64Map.clear();
        mViewModel.uploadSuccessImgMap.clear();
        mViewModel.uploadFailImgList.clear();
        mViewModel.obsSelectTopicUsedByCreateEssay.set(null);
        super.onDestroy();
    }

    /**
     * 业务错误或者其他错误
     *
     * @param result order的值
     */
    @Override
    public void failCallback(String result) {
        switch (result) {
            case "upload_images_fail":
                // Both upload and creation failures hide the dialog and re-enable submit; only the
                // upload failure shows a message here.
                hideLoadingDialog();
                // Re-enables submit so the user can retry. Links already stored are kept, and the
                // next attempt uploads only the images still missing a link.
                headerBarViewModel.setRightClickble(true);
                ToastUtils.showToast(gContext, "网络不稳定上传出错，请重试", Toast.LENGTH_SHORT);
                break;

            case "create_post_fail":
                hideLoadingDialog();
                headerBarViewModel.setRightClickble(true);
                break;

            case "get_all_topic_fail":
                ToastUtils.showToast(gContext, "获取所有话题不成功！", Toast.LENGTH_SHORT);
                break;

            case "add_power_integral_error":
                // The post already exists at this stage, so a points error still ends the screen
                // as a successful post.
                setResult("发帖成功");
                break;
        }
    }

    private SpannableString setSpanToTopicDetail(String textStr, int collorId) {
        // The span covers the whole text as exclusive-exclusive, so text typed at either edge is
        // not absorbed; its click does nothing and only the colour id is set.
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(
                new SpannableClickable(textStr,
                        new SpannableClickable.MatchTextClickListener() {
                            @Override
                            public void onTextClick(String matchText, View view) {
                                // 点击话题不做处理
                            }
                        })
                        .setTextColorId(collorId),
                0,
                subjectSpanText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return subjectSpanText;
    }

    /**
     * Worker loop: it takes the lock, converts uncached paths, dismisses the dialog on the main
     * thread, then waits on the condition, which releases the lock. Each signal starts another
     * pass until isRun is false.
     */
    class ImageProcessThread implements Runnable {

        private ImageProcessThread() {
        }

        @Override
        public void run() {
            LogUtils.e(Thread.currentThread().getId() + Thread.currentThread().getName());
            while (isRun) {
                lock.lock();
                LogUtils.e("ImageProcessThread---lock");
                LogUtils.e("ImageProcessThread---run");
                isTransform = true;
                try {
                    // Checked again after taking the lock, because onDestroy may have cleared the
                    // flag while the worker waited for it.
                    if (isRun) {
                        // 预先将图片转换为Base64并缓存
                        for (String imagePath : localImageList) {
                            if (!mViewModel.mImageBase64Map.containsKey(imagePath)) {
                                CirclePhotoBase64Model model = getImageBase64ByImageUrl(imagePath);
                                if (model != null) {
                                    mViewModel.mImageBase64Map.put(imagePath, model);
                                }
                            }
                        }
                        LogUtils.e("ImageProcessThread---await");
                        isTransform = false;
                        // The dialog belongs to the UI, so its dismissal is posted to the main
                        // handler instead of being done on this thread.
                        AppContext.handler.post(() -> loadingDialog.dismiss());
                        // Skips waiting when a stop was requested during the pass, so the loop can
                        // end.
                        if (isRun) {
                            condition.await();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop then checks isRun again.
                    e.printStackTrace();
                } finally {
                    LogUtils.e("ImageProcessThread---unlock");
                    // Runs on every path, including interrupts, so the flag never stays set and
                    // the lock is always released.
                    isTransform = false;
                    lock.unlock();
                }
            }

            LogUtils.e("ImageProcessThread---die");
        }
    }

}
