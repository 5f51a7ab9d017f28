/*
 * Collects a four-digit code through a popup number keyboard into a GridTextviewFour, then copies
 * it into the view model and calls printNoteCard. Keyboard callbacks append or delete digits, hide
 * any earlier error and switch the code view to its edit state. setPrintError and clearInput let
 * the outside report a failed print or reset the digits. The view model must be set before
 * onCreateView, since the binding and all listeners use it.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.NotePrintBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.viewmodel.NoteViewModel;
import cn.fenrivo.widget.picker.KeyBoardPopupWindow;

public class NotePrintFragment extends BaseFragment {

    private NotePrintBinding binding;
    private NoteViewModel viewModel;

    private KeyBoardPopupWindow keyBoardPopupWindow;

    private GridTextviewFour textviewFour;

    public NotePrintFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_print, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        initView();
        initEvents();
        return binding.getRoot();
    }

    private void initView() {
        textviewFour = binding.idNotePrintCode;
        keyBoardPopupWindow = new KeyBoardPopupWindow(getActivity());
    }

    private void initEvents() {
        keyBoardPopupWindow.setEnterNumListener(new KeyBoardPopupWindow.IEnterNumListener() {

            @Override
            public void getNumber(int number) {
                // Caps input at four digits; a fifth key press is ignored.
                if (textviewFour.getViewInfo().length() < 4) {
                    textviewFour.setNum(number);
                    // Any digit entered hides a previous print error and leaves the error state.
                    viewModel.obsIsShowPrintError.set(false);
                    textviewFour.obsInputState.set(GridTextviewFour.ResultState.INPUT_EDIT);
                }
            }

            @Override
            public void deleteNum() {
                textviewFour.deleteNum();
                viewModel.obsIsShowPrintError.set(false);
                textviewFour.obsInputState.set(GridTextviewFour.ResultState.INPUT_EDIT);
            }

            @Override
            public void hideKeyboard() {
                // Closing the keyboard returns to the normal state and scrolls back to the top.
                textviewFour.obsInputState.set(GridTextviewFour.ResultState.INPUT_NOMAL);
                binding.idNotePrintSv.scrollTo(0, 0);
            }
        });

        // When this callback runs, it copies the code view's current text into obsNotePrintCode
        // before printNoteCard, so the print call reads the entered code.
        textviewFour.setInputInit(() -> {
            viewModel.obsNotePrintCode.set(textviewFour.getViewInfo());
            viewModel.printNoteCard();
        });
    }

    /**
     * 设置献血证打印错误信息
     */
    public void setPrintError() {
        // Logs a statistics event, then shows the error both on the code view and through the view
        // model flag.
        UMengStatistics.addEventCount(gContext, "action_zztb_false");
        textviewFour.obsInputState.set(GridTextviewFour.ResultState.INPUT_ERROR);
        viewModel.obsIsShowPrintError.set(true);
    }

    /**
     * 清除输入信息
     */
    public void clearInput() {
        textviewFour.clearNum();
    }

    /**
     * 当输入框获取到焦点
     *
     * @synchronized: 同时只能有一个快速点击
     */
    public synchronized void inputNumberClick(View view) {
        // Shows the keyboard at the bottom, then scrolls to the first child's height; ScrollView
        // clamps this to its furthest position, bringing the code field into view.
        keyBoardPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        binding.idNotePrintSv.scrollTo(0, binding.idNotePrintSv.getChildAt(0).getHeight());
        // The error state is kept, so a failed code stays marked until a key is pressed.
        if (textviewFour.obsInputState.get() != GridTextviewFour.ResultState.INPUT_ERROR) {
            textviewFour.obsInputState.set(GridTextviewFour.ResultState.INPUT_EDIT);
        }
    }

    public void setViewModel(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
