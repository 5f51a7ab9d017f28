/*
 * Fills a grid of medals, one cell per HonorMedalModel in the given list. An approved medal shows
 * its earned icon and hides its description; any other medal shows its alternate icon together
 * with the description text.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.HonorMedalModel;

import java.util.List;

public class MyHonorMedalAdapter extends BaseAdapter {

	/**
	 * 上下文对象
	 */
	protected AppContext appContext = null;
	
	private Context context = null;
	
	/**
	 * 获取布局
	 */
	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;

	private List<HonorMedalModel> medals;
	
	private Resources res;

	/**
	 * 徽章适配器
	 * @param context
	 * @param medals
	 */
	public MyHonorMedalAdapter(Context context, List<HonorMedalModel> medals) {
		super();
		this.context = context;
		this.layoutInflater = (LayoutInflater) this.context.getSystemService(inflater);
		this.medals = medals;
		this.res=context.getResources();
	}

	@Override
	public int getCount() {
		return medals.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the model itself, so a caller can read the medal at a clicked position.
		return medals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		final HonorMedalModel model = medals.get(position);

		View view;
		// No view holder is kept: a recycled cell is reused, but its two children are looked up
		// again on every call.
		if (convertView == null) {
			view = layoutInflater.inflate(R.layout.adapter_gridview_medal_item,
					null);
		} else {
			view = convertView;
		}
			ImageView iv_medal =(ImageView) view.findViewById(R.id.adapter_my_honor_medal_image);//勋章图片
			TextView  tv_medal_message =(TextView) view.findViewById(R.id.adapter_my_honor_medal_message);//勋章描述文字

			// Each branch sets the description's visibility itself, because a recycled cell may
			// still carry the state of a medal from the other branch. Both icons are drawable
			// resource ids read from the model.
			if(model.isIsApprove())
			{
				//通过了审核
				iv_medal.setImageDrawable(res.getDrawable(model.getBadgeHasIcon()));
				tv_medal_message.setVisibility(View.GONE);
			}else{
				//未通过审核
				iv_medal.setImageDrawable(res.getDrawable(model.getBadgeNotIcon()));
				tv_medal_message.setText(model.getDescription());
				tv_medal_message.setVisibility(View.VISIBLE);
			}

		return view;
	}
}
