/*
 * Shows question items in a RecyclerView with a single layout. Each row is bound to its
 * QuestionModel and to the shared ServiceNomalQuestionViewModel through the generated
 * QuessetionsAdapterDatabinding class.
 */
package cn.fenrivo.blood.module.home.action;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.QuessetionsAdapterDatabinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.NomalQuestion;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class QuessetionsAdapter extends DataRecyclerViewAdapter<NomalQuestion.QuestionModel, DataViewHolder> {
    private ServiceNomalQuestionViewModel mServiceNomalQuestionViewModel;

    /**
     * Must be called before rows are bound; until then each row receives a null view model.
     */
    public void setmServiceNomalQuestionViewModel(ServiceNomalQuestionViewModel mServiceNomalQuestionViewModel) {
        this.mServiceNomalQuestionViewModel = mServiceNomalQuestionViewModel;
    }

    public QuessetionsAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(NomalQuestion.QuestionModel questionModel) {
        return 0;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_nomal_question;
    }

    @Override
    protected void convert(DataViewHolder helper, NomalQuestion.QuestionModel item) {
        // Binds the row's existing view, so adapter_nomal_question must be the data-binding layout
        // that generates QuessetionsAdapterDatabinding.
        QuessetionsAdapterDatabinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setItem(item);
        binding.setViewModel(mServiceNomalQuestionViewModel);
    }
}
