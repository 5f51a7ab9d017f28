/*
 * Builds a questionnaire of answerable questions grouped under headers from
 * viewModel.notesQuestionsModelList. Answers are mirrored into viewModel.noteCache so they can be
 * restored later. The required order is setViewModel, then onCreateView (which saves the inflater
 * and binding), then initView. Each tap flips one answer, tells itemClickListener whether it now
 * matches the expected value, and updates questionResponseMap under the group name. checkQuestions
 * compares every answer with its expected value. The scroll listener records the position and
 * whether the bottom was reached, and toggles the tips.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.NoteQuestionBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewNoteQuestionItemBinding;
import cn.fenrivo.blood.ViewNoteQuestionItemHeadBinding;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.control.NotesQuestionSmall;
import cn.fenrivo.blood.model.NotesQuestionsModel;
import cn.fenrivo.blood.view.ListenerScrollView;
import cn.fenrivo.blood.viewmodel.NoteViewModel;

import java.util.ArrayList;
import java.util.List;

public class NoteQuestionsFragment extends BaseFragment {

    private NoteQuestionBinding binding;
    private NoteViewModel viewModel;

    /**
     * Tips are visible until the list is at the bottom, and reappear whenever the user scrolls
     * away from it.
     */
    public ObservableBoolean obsIsTipsShow = new ObservableBoolean(true);

    private NotesQuestionSmall.NoteQuestionClick itemClickListener;

    private LayoutInflater inflater;

    //是否已经滑动到底部
    public boolean isAtButtom = false;

    public NoteQuestionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_questions, container, false);
        binding.setFragment(this);
        initEvent();
        return binding.getRoot();
    }

    public void initEvent() {
        ListenerScrollView scrollView = binding.idNoteQuestionSv;
        // Reaching the bottom is sticky in both isAtButtom and the cache, while the tips follow
        // the current position. scrollY is saved so that initView can restore it.
        scrollView.setScrollButtomListener((isScrollButtom, scrollY) -> {
            if (isScrollButtom) {
                isAtButtom = true;
                viewModel.noteCache.cacheModel.isScrollButtom = true;
            }
            obsIsTipsShow.set(!isScrollButtom);
            viewModel.noteCache.cacheModel.questionScrollPosition = scrollY;
        });
    }

    /**
     * 设置点击事件监听
     *
     * @param itemClickListener
     */
    public void setQuestionClickListener(NotesQuestionSmall.NoteQuestionClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 初始化填写信息的页面
     */
    public void initView(boolean hasValidateCache) {
        // Appends header and item views to idNoteQuestionBody; nothing here removes views added
        // before.
        for (int i = 0; i < viewModel.notesQuestionsModelList.size(); i++) {
            //head
            NotesQuestionsModel model = viewModel.notesQuestionsModelList.get(i);
            View groupView = getHeaderView(model);
            binding.idNoteQuestionBody.addView(groupView);

            // A fresh answer list is built only when there is no valid cache; a valid cache
            // already holds the answers.
            List<Boolean> questionResponse = null;
            //问题答案
            if (!hasValidateCache) {
                questionResponse = new ArrayList<>();
            }

            for (int k = 0; k < model.questions.size(); k++) {
                NotesQuestionsModel.NotesQuestion questionItem = model.questions.get(k);
                // The expected answer is true when extendsQuestionFlit contains the substring "2".
                // The shown answer starts equal to it, so untouched questions count as correct.
                boolean trueValue = questionItem.extendsQuestionFlit.contains("2");
                boolean defaultValue = trueValue;

                //问题答案缓存,有数据进行对应展示
                if (hasValidateCache) {
                    List<Boolean> groupValue = viewModel.noteCache.cacheModel.questionResponseMap.get(model.groupName);
                    // Cached values are used only if the group's list matches the question count.
                    // For example, 3 cached values for a 4-question group are ignored, and every
                    // item falls back to its default; null entries fall back too.
                    if (ObjectUtils.notEmpty(groupValue) && groupValue.size() == model.questions.size()) {
                        Boolean value = groupValue.get(k);
                        if (value != null) {
                            defaultValue = value;
                        }
                    }
                } else {
                    // Without a cache, the defaults are recorded so the map mirrors what is
                    // displayed.
                    questionResponse.add(defaultValue);
                }

                //问答item
                View itemView = getItemView(questionItem, i, k, defaultValue, trueValue);
                binding.idNoteQuestionBody.addView(itemView);
            }

            if (!hasValidateCache) {
                // Groups without questions leave no entry in the map.
                if (ObjectUtils.notEmpty(questionResponse)) {
                    viewModel.noteCache.cacheModel.questionResponseMap.put(model.groupName, questionResponse);
                }
            }
        }

        // The scroll is delayed by 500 ms on the app handler instead of running immediately. This
        // gives the newly added views time to be laid out before scrolling to the saved position.
        AppContext.handler.postDelayed(() -> {
            if (viewModel.noteCache.hasCache && viewModel.noteCache.isValidateCacheQuestion()) {
                //有缓存进行恢复
                binding.idNoteQuestionSv.scrollTo(0, viewModel.noteCache.cacheModel.questionScrollPosition);
            }
        }, 500);
    }

    /**
     * 获取头部问题
     *
     * @param model 问题模板
     * @return view
     */
    private View getHeaderView(NotesQuestionsModel model) {
        ViewNoteQuestionItemHeadBinding headerBinding =
                DataBindingUtil.inflate(inflater, R.layout.view_note_question_item_head, null, false);
        headerBinding.setModel(model);
        return headerBinding.getRoot();
    }

    /**
     * 获取问答view
     *
     * @param model 问答模板
     * @return view
     */
    private View getItemView(NotesQuestionsModel.NotesQuestion model, int indexGroup, int indexItem,
                             boolean defaultValue, boolean trueValue) {
        ViewNoteQuestionItemBinding itemBinding
                = DataBindingUtil.inflate(inflater, R.layout.view_note_question_item, null, false);
        itemBinding.setFragment(this);
        itemBinding.setModel(model);
        itemBinding.setIndexGroup(indexGroup);
        itemBinding.setIndexItem(indexItem);
        // Sets state on the shared question model objects, which changeItemClick and
        // checkQuestions later read.
        model.obsTrueValue.set(trueValue);
        model.obsEditValue.set(defaultValue);
        return itemBinding.getRoot();
    }

    /**
     * 回答问题
     *
     * @param view
     * @param indexGroup
     * @param indexItem
     */
    public synchronized void changeItemClick(View view, int indexGroup, int indexItem) {
        // Synchronized on the fragment, so concurrent calls run one at a time. get() throws for an
        // out-of-range group index; null or empty groups simply return.
        NotesQuestionsModel groupModel = viewModel.notesQuestionsModelList.get(indexGroup);
        if (groupModel == null || ObjectUtils.isEmpty(groupModel.questions)) {
            return;
        }

        NotesQuestionsModel.NotesQuestion model = groupModel.questions.get(indexItem);
        if (model == null) {
            return;
        }

        //答案取反
        model.obsEditValue.set(!model.obsEditValue.get());
        if (itemClickListener != null) {
            itemClickListener.onClick(view, model.obsTrueValue.get() == model.obsEditValue.get());
        }

        //同步到缓存数据
        List<Boolean> groupValue = viewModel.noteCache.cacheModel.questionResponseMap.get(groupModel.groupName);
        // If the group's cache entry is missing or its size is stale, the whole list is rebuilt
        // from the current answers. Otherwise only the tapped slot is updated; for example,
        // tapping item 2 sets groupValue[2].
        if (groupValue == null || groupValue.size() != groupModel.questions.size()) {
            groupValue = new ArrayList<>();
            for (NotesQuestionsModel.NotesQuestion question : groupModel.questions) {
                groupValue.add(question.obsEditValue.get());
            }
            viewModel.noteCache.cacheModel.questionResponseMap.put(groupModel.groupName, groupValue);
        } else {
            groupValue.set(indexItem, model.obsEditValue.get());
        }
    }

    public boolean isScrollInButtom() {
        // Reads the cache flag rather than isAtButtom, so a restored cache counts as already
        // scrolled to the bottom.
        return viewModel.noteCache.cacheModel.isScrollButtom;
    }

    /**
     * 检查回答问题
     *
     * @return 是否全部回答正确
     */
    public boolean checkQuestions() {
        // An empty model list passes. Null or empty groups are skipped. The break leaves only the
        // inner loop, but once isPass is false it stays false.
        boolean isPass = true;

        if (ObjectUtils.isEmpty(viewModel.notesQuestionsModelList)) {
            return true;
        }

        for (int i = 0; i < viewModel.notesQuestionsModelList.size(); i++) {
            NotesQuestionsModel groupModel = viewModel.notesQuestionsModelList.get(i);
            if (groupModel == null || ObjectUtils.isEmpty(groupModel.questions)) {
                continue;
            }

            for (int j = 0; j < groupModel.questions.size(); j++) {
                NotesQuestionsModel.NotesQuestion model = groupModel.questions.get(j);
                if (model.obsTrueValue.get() != model.obsEditValue.get()) {
                    isPass = false;
                    break;
                }
            }
        }
        return isPass;
    }

    public void setViewModel(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 点击按钮滑动到最低处
     *
     * @param view
     */
    public void onDownClick(View view) {
        ListenerScrollView scrollView = binding.idNoteQuestionSv;
        // Scrolls down by one viewport height, not straight to the end; a view 800 px tall moves
        // 800 px per click.
        scrollView.scrollBy(0, scrollView.getHeight());
    }
}
