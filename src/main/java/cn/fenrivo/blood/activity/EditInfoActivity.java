/*
 * Single-choice option list. The caller passes a title, a list of option strings and an optional
 * default text or index. initState turns each string into a SelectOptionModel with its selection
 * preset, and the list and header model are then handed to the binding. A click returns the chosen
 * text and index with RESULT_OK and goes back.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityInfoEditBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.SelectOptionModel;
import cn.fenrivo.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项设置页面：头部是header，下面是选项列表
 */
public class EditInfoActivity extends BaseActivity {
	/** 传递变量 ：标题*/
	public static final String FLAG_TITLE_TEXT="flag_title_text";
	/** 传递变量： 选项数据*/
	public static final String FLAG_SELECT_LIST="flag_select_list";
	/** 传递变量：默认选中的文本 */
	public static final String FLAG_SELECT_DEFAULT_TEXT="flag_select_default_text";
	/** 传递变量：默认选中的index */
	public static final String FLAG_SELECT_DEFAULT_INDEX="flag_select_default_index";
	/** 传递变量：选择文本*/
	public static final String FLAG_RESULT_SELECT_TEXT="flag_result_select_text";
	/** 传递变量：选择index */
	public static final String FLAG_RESULT_SELECT_INDEX="flag_result_select_index";
	/** binding  */
	private ActivityInfoEditBinding binding;
	
	/**
	 * Stays null when there are no extras or the option list is empty.
	 */
	public List<SelectOptionModel> selectTextList;//选项的集合
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=DataBindingUtil.setContentView(this, R.layout.activity_info_edit);
		// The options and title are prepared before the activity and header model are handed to
		// the binding.
		initState();
		initView();
	}

	private void initView() {
		binding.setActivity(this);
		binding.setHeaderBarViewModel(this.headerBarViewModel);
	}

	private void initState(){
		boolean hasDefaultText=false;
		Bundle bun=getIntent().getExtras();
		if(bun!=null){
			List<String> selectList=bun.getStringArrayList(FLAG_SELECT_LIST);//选项列表
			String defaultText = bun.getString(FLAG_SELECT_DEFAULT_TEXT);//默认选中的文字
			// The default of -1 never equals a loop index, so without this extra only the text
			// match can select an option.
			int defaultIndex = bun.getInt(FLAG_SELECT_DEFAULT_INDEX, -1);//默认选中的index
			String titleText=bun.getString(FLAG_TITLE_TEXT);//title
			
			/**设置标题*/
			headerBarViewModel.setBarTitle(titleText);
			
			if(!StringUtils.isEmpty(defaultText)){//默认文本非空
				hasDefaultText=true;
			}
			
			if(!ObjectUtils.isEmpty(selectList)){//选项文本非空
				selectTextList=new ArrayList<>();
				for(int i=0;i<selectList.size();i++){
					String text = selectList.get(i);//获取第i个索引的信息
					SelectOptionModel model=new SelectOptionModel();
					model.itemText=text.trim();
					
					// The index match wins; the others compare trimmed text. For example, options
					// A, B, C with index 0 and text "C" leave items 0 and 2 both selected.
					if(defaultIndex==i){//默认的index等于i
						model.obsIsSelect.set(true);//选中该选项
					}else{
						if(hasDefaultText){//有默认文本
							model.obsIsSelect.set(defaultText.trim().equals(model.itemText));//文本相同则选中
						}
					}
					selectTextList.add(model);//添加model 到选项列表
				}
			}		
		}		
	}	
	/***
	 *  条目项点击事件
	 * @param view 
	 */
	public void optionItemClick(View view){
		// Relies on the clicked view's tag holding an Integer position into selectTextList; a
		// missing tag fails the cast.
		int index = (Integer) view.getTag();//选择的index
		String selectText = selectTextList.get(index).itemText;//获取选则的文本
		Intent intent=new Intent();
		intent.putExtra(FLAG_RESULT_SELECT_TEXT, selectText);//传递选择的文本
		intent.putExtra(FLAG_RESULT_SELECT_INDEX, index);//传递选择的index
		setResult(RESULT_OK, intent);
		
		// setResult comes first, so the choice is delivered when the page closes.
		onBackPressed();
	}
	
	@Override
	public void setHeaderBar() {}
}
