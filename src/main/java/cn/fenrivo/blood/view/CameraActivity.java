/*
 * Lets a logged-in user pick or shoot one square-cropped photo, record a short voice clip, type a
 * caption and submit them together. A gallery result is stored in selectPhoto and handed to
 * mHandler, which resizes it, shows it and uploads it as Base64 through AiliuyingDao. Touches on
 * the voice row drive AudioUtils, whose callbacks post message 200 for progress and message 1 for
 * end of recording to mHandler, and mHandler uploads the clip after a delay. The header's right
 * button or an upward fling calls startUpload, which waits on the isPhotoUploading and
 * isVoiceUploading flags, then sends the caption, location and avatar URL. All listeners, the
 * dialog and AudioUtils are built in onStart, and only when the network is up and the user is
 * logged in.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityCameraBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.ImageLoaderLoadingListener;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.common.MediaPlayUtils;
import cn.fenrivo.blood.common.PhotoBase64Utils;
import cn.fenrivo.blood.control.AudioDialog;
import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.AlyApiHttpResponseHandler;
import cn.fenrivo.blood.listener.ShakeListener;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.audio.AudioUtils;
import cn.fenrivo.widget.audio.RecordOption;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.galleryfinal.GalleryConfig;
import cn.fenrivo.widget.galleryfinal.GalleryFinal;
import cn.fenrivo.widget.galleryfinal.loader.GlideImageLoader;
import cn.fenrivo.widget.galleryfinal.model.PhotoInfo;
import cn.fenrivo.widget.limitededittext.LimitedEditTextControl;
import cn.fenrivo.widget.utils.BitmapUtils;
import cn.fenrivo.widget.utils.CameraUtils;
import cn.fenrivo.widget.utils.ConvertUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the gesture callbacks so that the GestureDetector built in onCreate reports here;
 * only onFling does anything, and the other callbacks return false or are empty.
 */
public class CameraActivity extends BaseActivity implements GestureDetector.OnGestureListener {
    /**
     * 是否上传了语音
     */
    public static boolean isUploadVoice = false;
    /**
     * Created in initLocation and closed either after the first location callback or in onDestroy,
     * whichever comes first.
     */
    private BaiduMapUtils locationUtils;
    private Context mContext;
    private TextView tvName, txt_location, txt_time;
    private ImageView image, iv_image, iv_photo, voice_image, voice_btn;
    private LinearLayout llLocation, lly_ailiuying, voice_ll, palyer_ll;
    private RelativeLayout rly_camera;
    private ActivityCameraBinding binding;
    private LimitedEditTextControl etPhotoText;

    private GalleryConfig config;
    private CameraUtils cameraUtils;
    /**
     * locationStr stays empty until a location fix succeeds. photoStr is the avatar URL sent by
     * startUpload and loaded into the image view, and it is reset on every onStart.
     */
    private String locationStr = "", photoStr = "";
    ShakeListener mShakeListener = null;
    private boolean isLogin = false;
    private final int maxPhotoCount = 1; // 照片限制数
    private UserModel userModel;
    private AiliuyingDao ailiuyingDao;
    private GestureDetector detector;

    private int width;
    private int height;

    private Float y_down = 0F;
    private Float y_up = 0F;
    Message msg = null;
    private Drawable drawable;
    private Button palyer_begin_btn,palyer_close_btn;
    private TextView palyer_time_tv;
    private AudioDialog dialog;
    private AudioUtils audio;
    /**
     * mRecordTime and mVoiceValue are written by the recording() callback and read later when
     * mHandler handles messages 200 and 1.
     */
    private int MaxTime = 20; // 录音最大时间
    private int MinTime = 1; // 录音最小时间
    private int mRecordTime = 0; // 录音时长 (单位 : 秒)
    private int mVoiceValue = 0; // 录音时最大振幅

    /**
     * onRequestPermissionsResult matches LocationPCode and PhotoPCode to resume the action that
     * was waiting for the grant.
     */
    private final int LocationPCode = 100;
    private final int PhotoPCode = 101;
    private final int AudioPCode = 102;
    /**
     * Each flag is set to true just before its upload request and cleared in both the success and
     * fail callbacks; startUpload refuses to send while either one is set.
     */
    private boolean isVoiceUploading = false;
    private boolean isPhotoUploading = false;

    /**
     * 录音振幅显示
     */
    protected void setDialogImage(ImageView dialog_img) {

        // Maps the amplitude to one of seven images in bands of ten, and the branches cover every
        // int value. For example, 25 gives voice_1, 55 gives voice_4 and 95 gives voice_7.
        if (mVoiceValue < 30) {
            dialog_img.setImageResource(R.drawable.voice_1);
        } else if (mVoiceValue >= 30 && mVoiceValue < 40) {

            dialog_img.setImageResource(R.drawable.voice_2);
        } else if (mVoiceValue >= 40 && mVoiceValue < 50) {

            dialog_img.setImageResource(R.drawable.voice_3);
        } else if (mVoiceValue >= 50 && mVoiceValue < 60) {

            dialog_img.setImageResource(R.drawable.voice_4);
        } else if (mVoiceValue >= 60 && mVoiceValue < 70) {

            dialog_img.setImageResource(R.drawable.voice_5);
        } else if (mVoiceValue >= 70 && mVoiceValue < 80) {

            dialog_img.setImageResource(R.drawable.voice_6);
        } else if (mVoiceValue >= 80) {

            dialog_img.setImageResource(R.drawable.voice_7);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding receives the headerBarViewModel provided by BaseActivity, and setHeaderBar
        // fills in its title, button text and clicks.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        // The screen height in pixels is kept for the upward-fling threshold in onFling.
        height = getResources().getDisplayMetrics().heightPixels;
        txt_location = (TextView) this.findViewById(R.id.activity_camera_location);
        etPhotoText = (LimitedEditTextControl) this.findViewById(R.id.et_phototext);
        image = (ImageView) this.findViewById(R.id.activity_camera_image);
        lly_ailiuying = (LinearLayout) findViewById(R.id.lly_ailiuying);
        rly_camera = (RelativeLayout) this.findViewById(R.id.rly_camera);
        iv_image = (ImageView) this.findViewById(R.id.iv_image);
        iv_photo = (ImageView) this.findViewById(R.id.iv_photo);
        txt_time = (TextView) this.findViewById(R.id.activity_camera_time);
        tvName = (TextView) this.findViewById(R.id.activity_camera_name);
        llLocation = (LinearLayout) this.findViewById(R.id.activity_camera_locationcontainer);

        etPhotoText.setBackgroundColor(this.getResources().getColor(R.color.white));
        txt_time.setText(DateTimeUtils.getCurDateTime());


        // The detector is fed from dispatchTouchEvent and onTouchEvent, so the gesture callbacks
        // below see touches on this screen.
        detector = new GestureDetector(this, this);// 创建GestureDetector对象
        palyer_ll = (LinearLayout) findViewById(R.id.palyer_ll); // 播放层
        palyer_begin_btn = (Button) findViewById(R.id.palyer_begin_btn);// 播放按钮
        palyer_time_tv = (TextView) findViewById(R.id.palyer_time_tv);// 播放时间 (单位 : 秒)
        palyer_close_btn = (Button) findViewById(R.id.palyer_close_btn);// 叉

        palyer_begin_btn.setOnClickListener(new View.OnClickListener() {// 开始播放

            @Override
            public void onClick(View v) {
                // audio is only assigned in onStart when the user is logged in.
                audio.palyBegin();
            }

        });

        palyer_close_btn.setOnClickListener(new View.OnClickListener() {// 停止播放

            @Override
            public void onClick(View v) {
                // Stops playback and deletes the recorded file. It then swaps the player row back
                // to the record row and resets voice_btn from the drawable applied in message 200
                // to R.drawable.voice.
                audio.playStop();
                audio.deleteSingleFile();
                voice_ll.setVisibility(View.VISIBLE);
                palyer_ll.setVisibility(View.GONE);
                voice_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice));

            }
        });


        voice_btn = (ImageView) this.findViewById(R.id.voice_btn);
        voice_ll = (LinearLayout) findViewById(R.id.voice_ll);
        cameraUtils = new CameraUtils(this);
        // Follows the same path as the SELECT_PHOTO_SUCCESS branch of mHandler for a bitmap that
        // CameraUtils has already clipped, and also applies margins. The margins are -10dp left,
        // 1dp top, 10 unconverted pixels right and 5dp bottom.
        cameraUtils.setClipPhotoFinished(new CameraUtils.IClipPhotoFinished() {
            @Override
            public void getClipPhoto(Bitmap bm) {
                String base64 = PhotoBase64Utils.bitmapToBase64(bm);
                iv_image.setVisibility(View.GONE);
                iv_photo.setVisibility(View.VISIBLE);
                iv_photo.setImageBitmap(bm);
                RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                int iv_photoMargins = ConvertUtils.dip2px(gContext, 5);
                lparams.setMargins(ConvertUtils.dip2px(gContext, -10), ConvertUtils.dip2px(gContext, 1), 10, iv_photoMargins);
                iv_photo.setLayoutParams(lparams);
                // Set before the request so that a submit during the upload is refused with a wait
                // message.
                isPhotoUploading = true;
                ailiuyingDao.uploadPhoto(StationId, userModel.userID, base64, new AlyApiHttpResponseHandler() {
                    @Override
                    public void onSuccessEvent(cn.fenrivo.blood.model.AlyApiResultModel successmodel) {
                        isPhotoUploading = false;

                    }

                    @Override
                    public void onFail(cn.fenrivo.blood.model.AlyApiResultModel failmodel) {
                        isPhotoUploading = false;
                        Toast.makeText(mContext, failmodel.Result, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // The dao is created last in onCreate, but every use of it sits inside a callback that
        // fires later.
        ailiuyingDao = new AiliuyingDao();

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_ailiuying);
        headerBarViewModel.setRightTextResourceId(R.string.upload);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                CameraActivity.this.onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // A submit needs a displayed photo first and then valid caption text. If the text
                // is invalid, nothing happens here, and any feedback is left to
                // LimitedEditTextControl.
                if (iv_photo.getDrawable() == null) {
                    ToastUtils.showToast(gContext, "请选择上传照片!", Toast.LENGTH_SHORT);
                } else if (etPhotoText.isValid()) {
                    startUpload();
                }
            }
        });

    }

    /**
     * Passed unchanged as the first argument of every AiliuyingDao call in this class.
     */
    private int StationId = 4;

    @Override
    protected void onStart() {
        super.onStart();
        // Loaded here and applied to voice_btn once a recording has lasted long enough (message
        // 200).
        drawable = getResources().getDrawable(R.drawable.voice_green);
        // Without a network connection none of the setup below runs, so taps on the photo area and
        // voice row do nothing.
        if (!appContext.isNetworkConnected()) {
            appContext.displayNotConnectedNetwork();
        } else {

            // Default avatar URL, replaced below by the user's own photo when that is non-empty.
            photoStr = "http://images.example/uploads/head/head_default.jpg";
            isLogin = appContext.isLogin(this);
            if (isLogin) {
                // initLocation runs at once if the location permission is already held; otherwise
                // it runs from onRequestPermissionsResult with LocationPCode after a grant.
                getPermission(new OnResultActivity.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        initLocation();
                    }
                }, LocationPCode,P_LocationGroup );
                userModel = appContext.getUserModel(this);
                if (!"".equals(userModel.getUserPhoto())) {
                    photoStr = appContext.getUserModel(this).getUserPhoto();
                }

                tvName.setText(userModel.userName);
                rly_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The config is stored in a field because onRequestPermissionsResult
                        // reopens the gallery with it after a late grant. It allows a single photo
                        // with camera, crop, edit, rotate and automatic square crop.
                        config = new GalleryConfig
                                .Builder(CameraActivity.this)
                                .singleSelect()
                                .enableCrop()
                                .enableEdit()
                                .enableRotate()
                                .showCamera()
                                .imageloader(new GlideImageLoader())
                                .cropSquare()
                                .setAutoCrop()
                                .build();
                        getPermission(new OnResultActivity.PermissionCallback() {
                            @Override
                            public void hasPermission() {
                                GalleryFinal.open(config);
                            }
                        }, PhotoPCode,P_CameraAndPhoto );
                    }
                });

                lly_ailiuying.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Moving focus to the container takes it from the caption field so that
                        // the soft keyboard can be hidden. Returning false lets the touch continue
                        // to the views beneath.
                        lly_ailiuying.setFocusable(true);
                        lly_ailiuying.setFocusableInTouchMode(true);
                        lly_ailiuying.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etPhotoText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return false;
                    }
                });

                // The dialog is given MaxTime (20) so that its progress can track the seconds
                // reported by recording().
                dialog = new AudioDialog(mContext, R.style.Theme_dialog, MaxTime);
                dialog.setCanceledOnTouchOutside(false);
                voice_image = dialog.getImage();

                RecordOption recordOption = new RecordOption();
                // Records to the file name "ailiuying", capped at MaxTime = 20 seconds, with a
                // minimum of MinTime = 1 second.
                recordOption.setFileName("ailiuying").setMaxTime(MaxTime).setMinTime(MinTime);

                audio = new AudioUtils(mContext, recordOption);

                audio.setOnAudioListener(new AudioUtils.OnAudioListener() {

                    @Override
                    public void startRecorder() {

                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }

                    @Override
                    public void outofMaxTime() {

                    }

                    // Called when a recording is shorter than MinTime. It closes the dialog and
                    // tells the user to hold the record button.
                    @Override
                    public void lessMinTime() {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        ToastUtils.showToast(mContext, "请长按录音按钮录音", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void endRecorder() {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Message 1 makes mHandler switch to the player row and upload the clip.
                        msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);

                    }

                    @Override
                    public void recording(int recordTime, int voiceValue) {

                        // The values are stored in fields, and the dialog and image updates are
                        // done in mHandler under message 200.
                        mRecordTime = recordTime;
                        mVoiceValue = voiceValue;

                        msg = new Message();
                        msg.what = 200;
                        mHandler.sendMessage(msg);


                    }

                    @Override
                    public void startPlay() {

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void endPlay() {

                    }
                });

                // Recording requires a photo to be shown first. ACTION_DOWN starts recording if
                // the audio permission is held; otherwise it requests the permission and calls
                // textAudioRecord. ACTION_UP stops recording, and the stop leads to endRecorder or
                // lessMinTime.
                voice_ll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (iv_photo.getDrawable() == null) {
                            ToastUtils.showToast(mContext, R.string.tips_ailiuying_notphoto, Toast.LENGTH_SHORT);
                        } else {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // 27 为录音操作的 AppOps 编号
                                    if (hastPermission(new int[]{27}, P_AudioGroup)){
                                        audio.recordBegin();
                                    } else {
                                        requestPermissions(AudioPCode, P_AudioGroup);
                                        audio.textAudioRecord();
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    audio.recordStop();
                                    break;
                            }
                        }

                        return false;
                    }
                });
            } else {
                // A user who is not logged in gets a toast, and 1000 ms later LoginActivity is
                // started on top of this activity without finishing it.
                Toast.makeText(getApplication(), getResources().getString(R.string.tips_not_arrowedailiuying), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(CameraActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ActivityEffectUtils.setActivityEffect(CameraActivity.this, 2);
                    }
                }, 1000);
            }

            // Runs for logged-in and logged-out users alike and shows photoStr in the image view
            // once loading completes.
            ImageLoaderUtils imageUtils = new ImageLoaderUtils(this);
            imageUtils.LoadImage(photoStr, new ImageLoaderLoadingListener(image) {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (image != null) {
                        super.onLoadingComplete(imageUri, image, loadedImage);
                        image.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the detector before normal dispatch, so a fling that starts over a
        // child view is still recognised.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Finger travel upward is positive, since the start y minus the end y grows as the finger
        // rises. The threshold uses integer division: a 1920 px screen gives 320 px, so a 400 px
        // upward fling submits and a 300 px one does not.
        float upwardDistance = e1.getY() - e2.getY();
        if (upwardDistance > height / 6) {
            if (iv_photo.getDrawable() == null) {
                Toast.makeText(this, "请选择上传照片!", Toast.LENGTH_SHORT).show();
            } else if (etPhotoText.isValid()) {
                startUpload();
            }
        }
        // Returning true reports the fling as consumed even when the distance is below the
        // threshold.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * The photo and voice have already been uploaded separately, so this sends only the user
     * details, avatar URL, location text and caption. On success it opens PrintPhotoActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and plays the beep set up by MediaPlayUtils. On failure it shows the
     * server's Result text.
     */
    public void startUpload() {
        // The caption is read before the busy checks, but it is only used when neither upload is
        // running.
        final String phototext = etPhotoText.getText();
        if (isPhotoUploading) {
            ToastUtils.showToast(mContext, "图片正在上传，请稍等", Toast.LENGTH_SHORT);
        } else if (isVoiceUploading) {
            ToastUtils.showToast(mContext, "语音正在上传，请稍等", Toast.LENGTH_SHORT);
        } else {
            // locationStr may still be empty here if no location fix has succeeded.
            ailiuyingDao.uploadExtraInfo(StationId, userModel.userID, userModel.userName, photoStr, locationStr, phototext, new AlyApiHttpResponseHandler() {
                @Override
                public void onSuccessEvent(cn.fenrivo.blood.model.AlyApiResultModel successmodel) {
                    Intent intent = new Intent();
                    intent.setClass(CameraActivity.this, PrintPhotoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.out_translate_top);
                    MediaPlayUtils.initBeepSound(CameraActivity.this);
                }

                @Override
                public void onFail(cn.fenrivo.blood.model.AlyApiResultModel failmodel) {
                    Toast.makeText(mContext, failmodel.Result, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Takes a single fix: the client is closed on the first callback whether or not it succeeded.
     * On success the city and district are joined with no separator, shown, and kept in
     * locationStr for startUpload.
     */
    public void initLocation() {
        locationUtils = new BaiduMapUtils(mContext);
        locationUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                locationUtils.closeLocationClient();
                if (location.isSuccess) {
                    txt_location.setText(location.city + location.district);
                    locationStr = location.city + location.district;
                    llLocation.setVisibility(View.VISIBLE);
                }
            }
        });
        locationUtils.openLocation();
    }

    /**
     * Created during field initialisation, so the Handler is bound to the looper of the thread
     * that builds the activity. All the view changes for photo selection and recording are made
     * here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage (Message msg){
            switch (msg.what) {
                case SELECT_PHOTO_SUCCESS:// 从相册选取照片成功处理方法

                    Bitmap bm = null;// 压缩后的图片
                    try {
                        // If resizing throws, nothing is shown or uploaded.
                        bm = BitmapUtils.revitionImageSize(selectPhoto.getPhotoPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // The resized bitmap, not the original file, is what gets encoded and
                    // uploaded.
                    String base64 = PhotoBase64Utils.bitmapToBase64(bm);

                    iv_image.setVisibility(View.GONE);
                    iv_photo.setVisibility(View.VISIBLE);
                    iv_photo.setImageBitmap(bm);

                    // Blocks startUpload until the photo request answers.
                    isPhotoUploading = true;
                    ailiuyingDao.uploadPhoto(StationId, userModel.userID, base64, new AlyApiHttpResponseHandler() {
                        @Override
                        public void onSuccessEvent(cn.fenrivo.blood.model.AlyApiResultModel successmodel) {
                            isPhotoUploading = false;

                        }

                        @Override
                        public void onFail(cn.fenrivo.blood.model.AlyApiResultModel failmodel) {
                            isPhotoUploading = false;
                            Toast.makeText(mContext, failmodel.Result, Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;

                case 1:
                    // Set at once, so that a submit during the 2000 ms delay and during the upload
                    // itself is refused.
                    isVoiceUploading = true;

                    Handler mhandle = new Handler();
                    mhandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The recording is read as Base64 only after the delay. Playback
                            // resources are released right after the request is issued, without
                            // waiting for its result.
                            ailiuyingDao.uploadVoice(StationId, userModel.userID, audio.getRecordBase64File(), new AlyApiHttpResponseHandler() {
                                @Override
                                public void onSuccessEvent(cn.fenrivo.blood.model.AlyApiResultModel successmodel) {
                                    isVoiceUploading = false;
                                }

                                @Override
                                public void onFail(cn.fenrivo.blood.model.AlyApiResultModel failmodel) {
                                    isVoiceUploading = false;
                                    Toast.makeText(mContext, failmodel.Result, Toast.LENGTH_SHORT).show();
                                }
                            });
                            // 录音播放销毁
                            audio.playDestroy();
                        }

                    }, 2000);

                    if (voice_ll.getVisibility() == View.VISIBLE) {
                        voice_ll.setVisibility(View.GONE);
                    }
                    palyer_ll.setVisibility(View.VISIBLE);
                    // Shows the last reported duration followed by a closing quote mark, for
                    // example 7”.
                    palyer_time_tv.setText(mRecordTime + "”");

                    break;

                case 200:
                    // The icon turns green only once mRecordTime exceeds MinTime, that is from the
                    // second tick reported as 2 onward.
                    if (mRecordTime > MinTime) {
                        voice_btn.setBackgroundDrawable(drawable);
                    }
                    // Both the progress bar and the time label of the dialog follow whole seconds,
                    // out of the MaxTime it was created with.
                    dialog.setProgress(mRecordTime);
                    dialog.setVoiceTime(mRecordTime);
                    setDialogImage(voice_image);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // locationUtils is null when initLocation never ran, for example when the user was not
        // logged in or the permission was denied.
        if (locationUtils != null){
            locationUtils.closeLocationClient();
        }

        super.onDestroy();
        // The dialog is closed here so that it is not left showing while the activity is
        // destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Message code 0 for a picked photo; it stays distinct from 1 (recording ended) and 200
     * (recording progress) in mHandler.
     */
    private final int SELECT_PHOTO_SUCCESS = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from GalleryFinal are handled. The first entry is used because the config
        // allows single selection only.
        if (requestCode == GalleryFinal.REQUEST_CODE && resultCode == GalleryFinal.RESULT_CODE) {
            final ArrayList<PhotoInfo> list = (ArrayList<PhotoInfo>) data.getSerializableExtra("gallery_result_list_data");
            selectPhoto = list.get(0);
            // Decoding and uploading happen in mHandler, which reads selectPhoto set on the line
            // above.
            mHandler.sendEmptyMessage(SELECT_PHOTO_SUCCESS);//通知handler
        }
    }

    private PhotoInfo selectPhoto;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant resumes either the location lookup or opening the gallery with the config stored
        // earlier. A denial, or any other request code, does nothing here.
        boolean granted = verifyPermissions(grantResults);
        if (requestCode == LocationPCode && granted){
            initLocation();
        } else if (requestCode == PhotoPCode && granted) {
            GalleryFinal.open(config);
        }
    }
}
