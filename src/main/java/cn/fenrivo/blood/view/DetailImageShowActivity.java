/*
 * Full-screen pager over image URLs passed in the Intent under "infos", opening at the "index"
 * extra and showing an "n/total" page label; tapping an image closes the screen.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityDetailImageShowBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.widget.imageshow.ImagePagerAdapter;
import cn.fenrivo.widget.imageshow.ImageShowViewPager;

import java.util.ArrayList;

/**大图浏览
 */
public class DetailImageShowActivity extends BaseActivity {
    private ImageShowViewPager image_pager;
    private ImagePagerAdapter mAdapter;
    private ArrayList<String> imgsUrl;// 一系列图片的url
    private int index;// 当前是第几个图片
    private TextView page_number;//图片浏览页码
    private ActivityDetailImageShowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_imageshow);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_detail_imageshow);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initView();
        initData();
        initViewPager();
    }

    @Override
    public void setHeaderBar() {

    }

    private void initView(){
        image_pager=binding.detailImagePager;
        page_number=binding.pageNumber;
        // The label is 1-based: position 0 of 5 images shows "1/5".
        image_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                page_number.setText((position+1)+"/"+imgsUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }
    private void initData() {
        Intent intent=getIntent();
        // Both extras come from the starting Intent; index defaults to 0 when absent.
        imgsUrl=intent.getStringArrayListExtra("infos");
        index = intent.getIntExtra("index",0);
        if (imgsUrl != null) {
            // The label for the starting page is set here, and later pages update it through
            // onPageSelected; index 2 with 4 URLs gives "3/4".
            page_number.setText((index+1)+"/"+imgsUrl.size());
        }
    }
    //初始化ViewPager
    private void initViewPager() {
        // With no URLs or an empty list, no adapter is set and the pager stays blank.
        if (imgsUrl == null || imgsUrl.size() == 0) {
            return;
        }

        // Every page shares this click listener, so a tap on any image finishes the activity.
        mAdapter = new ImagePagerAdapter(getApplicationContext(), imgsUrl,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailImageShowActivity.this.finish();
            }
        });
        image_pager.setAdapter(mAdapter);
        image_pager.setCurrentItem(index);
    }

}
