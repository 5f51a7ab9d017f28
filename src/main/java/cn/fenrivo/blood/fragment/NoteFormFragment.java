/*
 * Shows the information form layout bound to a NoteViewModel that the host supplies through
 * setViewModel. setViewModel must be called before onCreateView, because the binding receives
 * whatever the field holds at inflation.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.NotesFormBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.NoteViewModel;

/**
 * 填写信息页面
 */
public class NoteFormFragment extends BaseFragment {

    private NotesFormBinding binding;
    private NoteViewModel viewModel;

    public NoteFormFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_note_form, container, false);
        // Binds the view model set earlier; if it has not been set, the binding gets null.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    public void setViewModel(NoteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
