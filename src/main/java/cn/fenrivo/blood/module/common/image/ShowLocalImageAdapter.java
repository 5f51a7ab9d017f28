/*
 * Binds DataImageModel items into a grid of thumbnails for ShowLocalImageListActivity, which it
 * finds through AppManager and notifies of each selection change. An item whose path equals
 * TYPE_CAMERA is drawn as a camera tile that starts the system camera; other items load through
 * the ImageConfig's image loader and get a check toggle capped by the config's max size.
 * setmImageConfig must be called before binding, since convert and the camera launch both read
 * that config.
 */
package cn.fenrivo.blood.module.common.image;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ShowLocalImageAdapterItemBinding;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.widget.utils.CameraUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.utils.FileUtils;

import java.util.List;

public class ShowLocalImageAdapter extends DataRecyclerViewAdapter<DataImageModel,DataViewHolder> {

    private ImageConfig mImageConfig;

    /**
     * Looked up once when the adapter is created, so the list activity must already be registered
     * with AppManager at that point.
     */
    private ShowLocalImageListActivity mShowLocalImageListActivity = AppManager.getAppManager().getActivity(ShowLocalImageListActivity.class);


    public ShowLocalImageAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(DataImageModel dataImageModel) {
        return 0;
    }

    public void setmImageConfig(ImageConfig mImageConfig) {
        this.mImageConfig = mImageConfig;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.data_imageselector_item_image;
    }


    @Override
    protected void convert(final DataViewHolder helper, final DataImageModel item) {
        final ShowLocalImageAdapterItemBinding binding = DataBindingUtil.bind(helper.itemView);

        // The camera tile gets a fixed icon and no check box.
        if (DataImageModel.TYPE_CAMERA.equals(item.path)) {
            binding.photoImage.setImageResource(R.mipmap.imageselector_select_photo);
            binding.photoCheck.setVisibility(View.GONE);
        }else{
            mImageConfig.getImageLoader().displayImage(mContext,
                    item.path,
                    binding.photoImage);
            binding.photoCheck.setVisibility(View.VISIBLE);
        }
        binding.photoCheck.setImageResource(item.isSelect() ? R.mipmap.imageselector_select_checked :
                R.mipmap.imageselector_select_uncheck);

        binding.photoCheck.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting is refused once the activity's selected path count equals the maximum,
                // while unselecting is always allowed; e.g. with a maximum of 9 and 9 chosen,
                // tapping an unchecked image only shows the toast.
                if (!item.isSelect() && mShowLocalImageListActivity.getmPathList().size() == mImageConfig.getMaxSize()) {
                    ToastUtils.showToast("最多选择" + mImageConfig.getMaxSize() + "张");
                } else {
                    item.setSelect(!item.isSelect());
                    mShowLocalImageListActivity.selectImage(item,item.isSelect());

                    binding.photoCheck.setImageResource(item.isSelect() ?
                            R.mipmap.imageselector_select_checked :
                            R.mipmap.imageselector_select_uncheck);

                }
            }
        });

        binding.photoImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataImageModel.TYPE_CAMERA.equals(item.path)) {
                    showCameraAction();
                } else {
                    ShowLocalImageListActivity activity = AppManager.getAppManager().getActivity(ShowLocalImageListActivity.class);
                    // Grid position 0 is the camera tile, so grid position 3 opens image index 2
                    // in the preview.
                    activity.showImagePop(getItemPositon(helper) - 1);//多出来一个没有真实地址
                }
            }
        });

        // Stores the item's current adapter position each time it is bound.
        item.setImageListIndex(getItemPositon(helper));
    }


    /**
     * 直接启动相机
     */
    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent is started only if some app can handle it; the photo goes to a
        // temporary file under the config's file path, and the result comes back to the hosting
        // activity under REQUEST_CAMERA.
        if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    CameraUtils.getOutputUri(mContext, FileUtils.createTmpFile(mContext,mImageConfig.getFilePath())));
            ((AppCompatActivity)mContext).startActivityForResult(cameraIntent, ShowLocalImageListActivity.REQUEST_CAMERA);
        } else {
            Toast.makeText(mContext, "没有相机", Toast.LENGTH_SHORT).show();
        }
    }



}
