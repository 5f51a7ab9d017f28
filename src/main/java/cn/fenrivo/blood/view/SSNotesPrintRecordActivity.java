/*
 * Lists the blood note cards that have been printed. The full card list arrives as a JSON string
 * under "allNoteCard" in the intent extras. initActivity shows the empty tip first, keeps only
 * cards with a nonzero status, and if any remain it swaps to the list layout. Each card becomes
 * one row of count, place and time for NotesPrintRecordAdapter.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.fenrivo.blood.ActivitySSNotesPrintRecordBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.NotesPrintRecordAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.control.ThreeIvTvAsLly;
import cn.fenrivo.blood.model.SSBloodNoteCard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SSNotesPrintRecordActivity extends BaseActivity {

    private AppContext appContext = AppContext.getInstance();

    private ActivitySSNotesPrintRecordBinding binding;
    private BaseTipsControl record_no;
    private LinearLayout record_yes;
    private ThreeIvTvAsLly notes_head;
    private ListView notes_listview;
    private Context mContext;
    private Resources res;
    /**
     * Holds the raw JSON from the extras. It is replaced in initActivity when a bundle is present.
     */
    private String allNoteCard = "";

    private Gson gson = null;
    private NotesPrintRecordAdapter adapter;
    Bundle bun = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ss_notes_print_record);
        binding.setHeaderBarViewModel(headerBarViewModel);

        this.mContext = this;
        this.res = getResources();
        this.bun = getIntent().getExtras();
        this.record_no = (BaseTipsControl) findViewById(R.id.notes_pring_record_no);
        this.record_yes = (LinearLayout) findViewById(R.id.notes_pring_record_yes);
        this.notes_head = (ThreeIvTvAsLly) findViewById(R.id.notes_pring_record_head);
        this.notes_listview = (ListView) findViewById(R.id.notes_pring_record_listview);
        this.gson = new Gson();
        initActivity();
    }

    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_note_record);
    }

    /**
     * 初始化
     */
    private void initActivity() {
        // The empty-state tip is shown by default. It stays visible when there are no extras or
        // when no card has a nonzero status.
        record_no.setViewText(res.getDrawable(R.drawable.hospital_doctor), res.getString(R.string.tips_not_ss_note), null, null, null);
        record_yes.setVisibility(View.GONE);
        record_no.setVisibility(View.VISIBLE);

        if (bun != null) {
            allNoteCard = bun.getString("allNoteCard");
            List<SSBloodNoteCard> allNoteCardList = gson.fromJson(allNoteCard, new TypeToken<List<SSBloodNoteCard>>() {
            }.getType());
            List<SSBloodNoteCard> printNoteCardList = new ArrayList<SSBloodNoteCard>();
            for (int i = 0; i < allNoteCardList.size(); i++) {
                // Cards with status 0 are left out. Any other status counts as printed.
                if (allNoteCardList.get(i).status != 0) {
                    printNoteCardList.add(allNoteCardList.get(i));
                }
            }

            // The list layout replaces the tip only when at least one printed card remains.
            if (printNoteCardList.size() != 0) {
                record_yes.setVisibility(View.VISIBLE);
                record_no.setVisibility(View.GONE);
                notes_head.initControl(R.drawable.ss_note_print_count, R.drawable.ss_note_print_place, R.drawable.ss_note_print_time, "次数", "地点", "时间");
                List<String[]> data = new ArrayList<String[]>();

                // Rows are numbered in descending order. With three printed cards the labels read
                // 第3次, 第2次 and 第1次 in list order.
                int count = printNoteCardList.size();
                for (SSBloodNoteCard model : printNoteCardList) {
                    String[] arr = new String[3];
                    arr[0] = "第" + (count--) + "次";
                    // The place column gets a blank placeholder. Only the count and printDate come
                    // from data.
                    arr[1] = "   ";
                    arr[2] = model.printDate;
                    data.add(arr);
                }
                // Each row is a three-element array in the same order as the head's count, place
                // and time columns.
                adapter = new NotesPrintRecordAdapter(mContext, data);
                notes_listview.setAdapter(adapter);
            }
        }
    }
}
