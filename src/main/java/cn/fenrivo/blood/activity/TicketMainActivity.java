/*
 * Lists the user's tickets in two tabs, one for unused tickets and one for used ones, each a
 * load-more list fed by one shared TicketViewModel. onCreateView creates the view model first,
 * inflates both tab pages bound to it, wires the listeners and then requests the first page of
 * each list. The view model reports each outcome as a string key through successCallback and
 * failCallback, which switch load-more on or off, open the use screen, or move a consumed ticket
 * from the unused list to the used list. Tapping a ticket either fetches its detail (type 0) or
 * asks for confirmation and consumes it (type 1).
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.fenrivo.blood.DialogTipsSingleBtnBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.TicketHasUsedViewBinding;
import cn.fenrivo.blood.TicketMainBinding;
import cn.fenrivo.blood.TicketNotUsedViewBinding;
import cn.fenrivo.blood.activity.base.BaseViewPagerActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.enumtype.TicketUsedType;
import cn.fenrivo.blood.listener.OnPageSelectListener;
import cn.fenrivo.blood.model.DialogTipsSingleBtnModel;
import cn.fenrivo.blood.model.TicketModel;
import cn.fenrivo.blood.viewmodel.TicketViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.control.DefaultDialog;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * 我的-纪念券页面
 */
public class TicketMainActivity extends BaseViewPagerActivity implements IactionListener<String> {
    private TicketMainBinding binding;
    private TicketNotUsedViewBinding notUsedBinding;
    private TicketHasUsedViewBinding hasUsedBinding;
    private DefaultDialog jifenDialog;
    private DialogTipsSingleBtnBinding dialogBinding;
    private TicketViewModel viewModel;//纪念券逻辑处理
    /**
     * Set on every allowed tap and read by the confirm button's listener, so it always names the
     * ticket of the latest tap.
     */
    private TicketModel selectTicket;//当前选择的纪念券
    /**
     * Copied from selectTicket only when the points dialog is confirmed, so the success callback
     * moves the ticket that was actually sent for use.
     */
    private TicketModel usingTicket;//正在使用的纪念券

    private LoadMoreRecyclerView notUsedRV;
    private LoadMoreRecyclerView hasUsedRV;

    @Override
    protected void onCreateView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_main);
        binding.setHeaderBarViewModel(headerBarViewModel);
        base_activity_tl = (TabLayout) findViewById(R.id.base_activity_tl);
        base_activity_vp = (ViewPager) findViewById(R.id.base_activity_vp);
        initViewModel();//必须在两个子页面前执行
        notUsedBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_ticket_not_used_list, null, false);
        // Both page bindings get the view model here, which is why it has to be created just
        // above.
        notUsedBinding.setViewModel(viewModel);
        hasUsedBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_ticket_has_used_list, null, false);
        hasUsedBinding.setViewModel(viewModel);
        notUsedRV = notUsedBinding.idTicketNotUsedRv;
        hasUsedRV = hasUsedBinding.idTicketHasUsedRv;
        // The action listener is registered in initEvents, so this must run before initData starts
        // the first requests that report back through it.
        initEvents();
        initData();
    }

    //初始化数据
    private void initData() {
        //获取未使用的纪念券集合
        viewModel.getUserTicketsPageList(TicketUsedType.NOT_USED);
        //获取已使用的纪念券集合
        viewModel.getUserTicketsPageList(TicketUsedType.HAS_USED);
    }

    //事件
    private void initEvents() {
        viewModel.setActionListener(this);
        base_activity_vp.addOnPageChangeListener(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to NOT_USED and any other position to HAS_USED, which matches
                // the page order in addTitleList and addViewList.
                viewModel.currentSelectTicketType = position == 0 ? TicketUsedType.NOT_USED : TicketUsedType.HAS_USED;
            }
        });
        //加载更多先关闭,在数据拉取完毕后进行设置
        notUsedRV.setLoadMoreEnable(false);
        hasUsedRV.setLoadMoreEnable(false);
        // Each load-more makes the same call as the first load in initData, so repeated calls are
        // what fetch further pages.
        notUsedRV.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getUserTicketsPageList(TicketUsedType.NOT_USED);
            }
        });
        hasUsedRV.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getUserTicketsPageList(TicketUsedType.HAS_USED);
            }
        });
    }

    private void initUseJifenDialog() {
        // The dialog is built only once and then reused, and later taps only replace its model.
        if (dialogBinding != null) return;
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_tips_single_btn, null, true);
        jifenDialog = new DefaultDialog(gContext, dialogBinding.getRoot(), 0, 0, R.style.AppThemeDialog, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (jifenDialog != null && jifenDialog.isShowing()) jifenDialog.dismiss();
    }

    private void initViewModel() {
        viewModel = new TicketViewModel(gContext);
    }

    @Override
    protected List<String> addTitleList() {
        // Tab titles for unused and used tickets, in the same order as the views in addViewList.
        return Arrays.asList("未使用", "已使用");
    }

    @Override
    protected List<View> addViewList() {
        // Index 0 is the unused list and index 1 the used list, the mapping onPageSelected relies
        // on.
        return Arrays.asList(notUsedBinding.getRoot(), hasUsedBinding.getRoot());
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("纪念券");
    }

    public TicketViewModel getViewModel() {
        return viewModel;
    }

    public synchronized void toTicketDetailClick(View view) {

    }

    //纪念券点击
    public synchronized void usedTicketClick(View view) {
        // Taps that DoubleClickUtils does not allow are dropped, so one quick double tap cannot
        // start two requests or show the dialog twice.
        if (DoubleClickUtils.isClickAllowed()) {
            // The ticket comes from the tapped view's tag, so the list item layout must tag each
            // view with its TicketModel.
            selectTicket = (TicketModel) view.getTag();
            viewModel.obsCurrentTicketDetail.set(selectTicket);
            // Types other than 0 and 1 only update obsCurrentTicketDetail and start nothing else.
            if (selectTicket.getType() == 0) {//纪念券类型,去使用
                viewModel.getTicketDetail();
            } else if (selectTicket.getType() == 1) {//积分纪念券,直接消耗,调用接口
                initUseJifenDialog();
                // The dialog text is built from the ticket: a par of 50 puts 50 into the points
                // line, and the product name goes into the consumed-ticket line.
                dialogBinding.setModel(new DialogTipsSingleBtnModel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jifenDialog.dismiss();
                        usingTicket = selectTicket;
                        viewModel.toUsedTicket(selectTicket.getId());
                    }
                }, "提示", "获取" + selectTicket.getPar() + "积分", "消耗1张" + selectTicket.getProductName()));
                jifenDialog.show();
            }
        }
    }

    @Override
    public void successCallback(String s) {
        //需要加载更多时在此开启
        if (s.startsWith("get_not_used_tickets_page_list")) {
            notUsedRV.refreshCompleted();
        } else if (s.startsWith("get_has_used_tickets_page_list")) {
            hasUsedRV.refreshCompleted();
        }
        switch (s) {
            case "get_ticket_detail_success"://成功获得纪念券,该跳转使用界面了
                // The detail is now in the shared view model, which TicketToUseActivity picks up
                // from this activity.
                appContext.startActivity(gContext, TicketToUseActivity.class, null);
                break;
            case "to_used_ticket_success"://纪念券使用成功,在本地把它移到已使用列表
                // The index is read before the removal because notifyItemRemoved needs the old
                // position, and -1 means the ticket is no longer listed, so nothing is moved.
                int _index = viewModel.obsNotUsedTicketList.indexOf(usingTicket);
                if (_index < 0) break;
                viewModel.obsNotUsedTicketList.remove(usingTicket);
                // The used ticket goes to the head of the used list, which is why position 0 is
                // notified.
                viewModel.obsHasUsedTicketList.add(0, usingTicket);
                notUsedRV.notifyItemRemoved(_index);
                hasUsedRV.notifyItemInserted(0);
                break;
            case "get_has_used_tickets_page_list_success":
                hasUsedRV.setLoadMoreEnable(true);
                break;
            case "get_not_used_tickets_page_list_success":
                notUsedRV.setLoadMoreEnable(true);
                break;
            case "get_not_used_tickets_page_list_nomore":
                // With no more pages, load-more is turned off and the footer is cleared so the
                // list stops asking for pages.
                notUsedRV.setLoadMoreEnable(false);
                notUsedRV.setFooter("");
                break;
            case "get_has_used_tickets_page_list_nomore":
                hasUsedRV.setLoadMoreEnable(false);
                hasUsedRV.setFooter("");
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        switch (result) {
            case "get_has_used_tickets_page_list_fail":
                // A failed page request only stops further load-more on that list.
                hasUsedRV.setLoadMoreEnable(false);//失败就设置不可加载更多
                break;
            case "get_not_used_tickets_page_list_fail":
                notUsedRV.setLoadMoreEnable(false);//失败就设置不可加载更多
                break;
            case "to_used_ticket_fail":

                break;
        }

    }
}
