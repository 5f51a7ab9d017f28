/*
 * Fills a ListView with 5000 generated strings through an inner BaseAdapter that logs every
 * getView call and whether the row view was newly built or recycled. A newly built view is tagged
 * with the position it was first made for. A recycled view appends that tag to its new text, so
 * scrolling shows which rows reuse which views. onCreate and onResume also log, which shows the
 * order of the lifecycle calls.
 */
package cn.fenrivo.blood.sample;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.ArrayList;

public class AdatperTestActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_adapter_test);
        ListView lv = (ListView) findViewById(R.id.sample_adapter_lvlist);
        ArrayList<String> listdata = new ArrayList<>();
        // 5000 rows are far more than fit on screen, so scrolling makes the ListView hand back old
        // rows as convertView.
        for (int i = 0;i<5000;i++){
            listdata.add("Item"+i);
        }
        lv.setAdapter(new MyAdapter(AdatperTestActivity.this,listdata));
        Log.i("activty","oncrate");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("activty","onresume");
    }

    public class MyAdapter extends BaseAdapter{
        private ArrayList<String> listdata;
        private Context context;

        public MyAdapter(Context context, ArrayList<String> listdata) {
            this.context = context;
            this.listdata = listdata;
        }

        @Override
        public int getCount() {
            return listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return listdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id because the list is not changed after it is passed to
            // the adapter.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.i("position",""+position);
            TextView tmView;
            if (convertView==null){
                //convertview为空，此时要新建一个view使用
                Log.i("convertview","null");
                tmView = new TextView(context);
                // The tag is set only here, when the view is created, so it keeps its first
                // position after reuse. A view built for position 3 and later reused for position
                // 20 shows "Item20", a tab, then "old3".
                tmView.setTag("old"+position);
                tmView.setText(listdata.get(position));
            }else {
                //滚动复用，此时convertview不为空
                Log.i("convertview","not null");
                // This cast holds because every view this adapter returns is a TextView.
                tmView = (TextView) convertView;
                tmView.setText(listdata.get(position)+"\t"+tmView.getTag());
            }
            return tmView;
        }
    }
}
