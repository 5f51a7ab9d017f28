/*
 * Shows every image in the device's external media store as a three-column grid, lets the user
 * choose some, and returns the chosen file paths to the caller. A loader queries the media store,
 * and each cursor it delivers is turned into a camera placeholder followed by one entry per image.
 * The chosen images are kept in one list, which starts from the paths in the shared image config
 * and changes through selectImage, whether the tap comes from the grid or from the full-screen
 * pager. showImagePop opens that pager and gives it its own header. setDataFinish turns the list
 * into the activity result.
 */
package cn.fenrivo.blood.module.common.image;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ShowLocalImageListActivityBinding;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.yancy.imageselector.ImageConfig;

import java.util.ArrayList;
import java.util.List;

public class ShowLocalImageListActivity extends BaseActivity {

    public static final int REQUEST_CAMERA = 100;

    private ShowLocalImageListActivityBinding mShowLocalImageActivityBinding;

    /**
     * Header of the full-screen pager; null until showImagePop first runs, so selectImage checks
     * it before updating the pager's count.
     */
    private HeaderBarViewModel popHeaderBarViewModel;

    /**
     * Chosen images in the order they were chosen. It holds the same objects as the grid adapter,
     * and the pager reads it through getmPathList to enforce the maximum.
     */
    private ArrayList<DataImageModel> mPathList = new ArrayList<>();

    private ShowLocalImageAdapter mShowLocalImageAdapter;

    private ImageConfig mImageConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowLocalImageActivityBinding = DataBindingUtil.setContentView(this, R.layout.show_local_image_list_activity_layout);
        mShowLocalImageActivityBinding.setHeaderBarViewModel(headerBarViewModel);
        // Must be read before initView, which hands the config to the adapter, and before the
        // loader, whose callback reads the preselected paths and the maximum from it.
        mImageConfig = DataImageSelector.getImageConfig();
        initView();
        getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("所有图片").setRightText("完成").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View view) {
                setDataFinish();
            }
        });
    }

    private void initView() {
        RecyclerView recyclerView = mShowLocalImageActivityBinding.rvGalleryImage;
        // Three columns; position 0 is always the camera entry, so images start in the second cell
        // of the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mShowLocalImageAdapter = new ShowLocalImageAdapter(new ArrayList<>());
        mShowLocalImageAdapter.setmImageConfig(mImageConfig);
        recyclerView.setAdapter(mShowLocalImageAdapter);
    }

    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>(){

        // Callback code reads columns by position in this array: 0 is the file path, 1 the display
        // name, 2 the date added.
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID };

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // No selection filter, so every external image is returned, newest first by date
            // added.
            return new CursorLoader(ShowLocalImageListActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                    null, null, IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if(data != null){
                int count = data.getCount();
                // An empty result adds nothing, not even the camera entry, so the grid stays
                // empty. A later cursor (the media store changed) replaces the grid, and the
                // images chosen so far stay chosen.
                if (count > 0) {
                    // A non-empty adapter means an earlier cursor was already shown, so this one
                    // is a refresh rather than the first load.
                    boolean isReload = !mShowLocalImageAdapter.getData().isEmpty();
                    List<DataImageModel> tempImageList = new ArrayList<>();
                    // first grid entry is the camera placeholder
                    DataImageModel cameraImage = new DataImageModel("TYPE_CAMERA", "", -1L);
                    tempImageList.add(cameraImage);
                    // The cursor may have been read before, so it is rewound; count > 0 guarantees
                    // the first do-while pass has a row.
                    data.moveToFirst();
                    do{
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        DataImageModel image = new DataImageModel(path, name, dateTime);
                        if (isReload) {
                            // On a refresh the new objects are matched against the kept selection,
                            // so this relies on DataImageModel's equality rather than on object
                            // identity.
                            image.setSelect(mPathList.contains(image));
                        } else if(mImageConfig.getPathList() != null && !mImageConfig.getPathList().isEmpty()){
                            // On the first load, images whose path equals one in the config's list
                            // start selected and are added to the chosen list; a path matching no
                            // row is simply dropped.
                            for(String selectedPath : mImageConfig.getPathList()){
                                if(selectedPath.equals(path)){
                                    image.setSelect(true);
                                    mPathList.add(image);
                                    break;
                                }
                            }
                        }
                        tempImageList.add(image);
                    }while (data.moveToNext());
                    // Shows the chosen count over the config maximum, for example 2 chosen with a
                    // maximum of 9 gives 2/9 before the finish label.
                    headerBarViewModel.setRightText("（"+mPathList.size()+"/"+mImageConfig.getMaxSize()+"）完成");
                    if (isReload) {
                        // A refresh replaces the adapter contents. The first load appends to the
                        // empty list made in initView.
                        mShowLocalImageAdapter.setNewData(tempImageList);
                    } else {
                        mShowLocalImageAdapter.addData(tempImageList);
                    }
                }

            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * Returns the live list, not a copy, so the pager sees every change made here.
     */
    public ArrayList<DataImageModel> getmPathList() {
        return mPathList;
    }

    /**
     * Shared entry point for select and unselect taps, keeping the chosen list, the adapter item's
     * flag and both headers in step.
     */
    public void selectImage(DataImageModel dataImageModel, boolean isSelectImage){
        if(isSelectImage){
            mPathList.add(dataImageModel);
            // getImageListIndex is used as a position in the adapter's own list, which starts with
            // the camera entry, and the same index is then redrawn with notifyItemChanged.
            mShowLocalImageAdapter.getData().get(dataImageModel.getImageListIndex()).setSelect(true);
        }else{
            // remove drops the first element equal to the given model, so an entry not in the list
            // leaves it unchanged.
            mPathList.remove(dataImageModel);
            mShowLocalImageAdapter.getData().get(dataImageModel.getImageListIndex()).setSelect(false);
        }
        mShowLocalImageAdapter.notifyItemChanged(dataImageModel.getImageListIndex());
        headerBarViewModel.setRightText("（"+mPathList.size()+"/"+mImageConfig.getMaxSize()+"）完成");
        if(popHeaderBarViewModel != null)
            popHeaderBarViewModel.setRightText("完成（" + mPathList.size()+ "）");
    }

    public void showImagePop(int position){
        // The cast assumes the adapter exposes an ArrayList; the copy below leaves the adapter's
        // list itself untouched.
        ArrayList<DataImageModel> data = (ArrayList<DataImageModel>) mShowLocalImageAdapter.getData();
        ArrayList<DataImageModel> dataImageModels = new ArrayList<>();
        dataImageModels.addAll(data);
        // Dropping the camera entry means pager page i shows adapter position i + 1.
        dataImageModels.remove(0);
        final ShowLocalImagePop showLocalImagePop = new ShowLocalImagePop(this, dataImageModels);
        popHeaderBarViewModel = new HeaderBarViewModel(gContext);
        popHeaderBarViewModel.statusBarHeight.set(0);
        popHeaderBarViewModel.backColor.set(ContextCompat.getColor(gContext,R.color.black));
        popHeaderBarViewModel.setBackColorResourceId(R.color.black).setRightText("完成").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                // Restores the main header colour that was switched to black when the pager
                // opened.
                headerBarViewModel.backColor.set(ContextCompat.getColor(gContext,R.color.theme_color));
                showLocalImagePop.dismiss();
            }

            @Override
            public void rightClickListener(View view) {
                ViewPager imagePager = showLocalImagePop.getmImagePager();
                // Finishing from the pager with nothing chosen takes the image currently on screen
                // as the single result. The pager is null only if the popup was never shown.
                if(imagePager != null && mPathList.isEmpty()){
                    int currentItem = imagePager.getCurrentItem();
                    DataImageModel dataImageModel = dataImageModels.get(currentItem);
                    mPathList.add(dataImageModel);
                }
                setDataFinish();

            }
        });
        showLocalImagePop.setHeaderBarViewModel(popHeaderBarViewModel);
        showLocalImagePop.setmImageConfig(mImageConfig);
        showLocalImagePop.setmIndex(position);
        showLocalImagePop.showPopupWindow();
        // The main header turns black while the pager covers the grid, and the left button turns
        // it back.
        headerBarViewModel.backColor.set(ContextCompat.getColor(gContext,R.color.black));
    }

    /**
     * With nothing chosen this does nothing and the activity stays open. Otherwise the paths are
     * returned in the order they were chosen.
     */
    private void setDataFinish(){
        if(mPathList != null && mPathList.size() > 0){
            Intent data = new Intent();
            ArrayList<String> strings = new ArrayList<String>();
            for(DataImageModel dataImageModel:mPathList){
                strings.add(dataImageModel.path);
            }
            data.putStringArrayListExtra("select_result", strings);
            setResult(RESULT_OK,data);
            onBackPressed();
        }
    }

}
