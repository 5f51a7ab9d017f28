package cn.fenrivo.blood.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.EditInfoActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.adapter.SelectSexInfoAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.view.SaveEditSingleInfoSelectActivity;
import host.ServedTest;

/** My data and settings: a frame, the single-choice editor, the certification info, about. */
public class MyDataTest extends ServedTest {

    private UserModel user() {
        return AppContext.getInstance().getUserModel(app);
    }

    @Test
    public void aFrameOfAnEarnedBadgeGoesOnTheAvatarAndIsChosenOnTheNextOpen() throws Exception {
        signUp("13500135101", null);
        PictureFrameActivity frames = open(new Intent(app, PictureFrameActivity.class));
        assertEquals("the badge of a first login", "1", ((TextView) frames.findViewById(R.id.center_text)).getText().toString());
        tap(row((RecyclerView) frames.findViewById(R.id.grid_view_recycle), 0).findViewById(R.id.picture_frame_item_image));
        assertEquals(Integer.valueOf(1), user().badgeId);
        assertEquals("初来乍到", user().badgeName);
        assertTrue(user().avatarBox.endsWith("/content/badge/1-box.png"));

        login("13500135101");   // the stand-in gives it back with the user's details
        assertEquals(Integer.valueOf(1), user().badgeId);
        frames = open(new Intent(app, PictureFrameActivity.class));
        assertTrue(((PictureFrameGridAdapter) ((RecyclerView)
                frames.findViewById(R.id.grid_view_recycle)).getAdapter()).getData().get(0).isSelect());
    }

    @Test
    public void theSingleChoiceEditorSavesTheSexThatTheNextLoginGives() throws Exception {
        signUp("13500135102", null);
        assertEquals(Integer.valueOf(1), user().userSex);
        SaveEditSingleInfoSelectActivity edit = open(new Intent(app, SaveEditSingleInfoSelectActivity.class));
        ListView list = (ListView) edit.findViewById(R.id.activity_saveinfo_list);
        SelectSexInfoAdapter options = (SelectSexInfoAdapter) list.getAdapter();
        int woman = -1;
        for (int i = 0; i < options.getCount(); i++) if ("0".equals(options.getItem(i).key)) woman = i;
        list.performItemClick(list, woman, woman);
        tap(shown(edit, "保存"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), user().userSex);

        edit = open(new Intent(app, SaveEditSingleInfoSelectActivity.class));
        list = (ListView) edit.findViewById(R.id.activity_saveinfo_list);
        assertEquals(View.VISIBLE, list.getAdapter().getView(woman, null, list)
                .findViewById(R.id.adapter_selecinfo_image).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1 - woman, null, list)
                .findViewById(R.id.adapter_selecinfo_image).getVisibility());
    }

    @Test
    public void theCertificationInfoTakesAnOptionOfTheDictionaryAndShowsItAgain() throws Exception {
        signUp("13500135103", null);
        open(new Intent(app, HomeActivity.class));   // where settings are reached from
        MyCertificationInfoActivity info = open(new Intent(app, MyCertificationInfoActivity.class));
        tap(shown(info, "民族"));
        Intent pick = startedNow(EditInfoActivity.class);
        EditInfoActivity options = open(pick);
        assertNotNull(shown(options, "汉族"));
        tap(shown(options, "回族"));
        returnTo(info, pick, options);
        waitUntil(() -> "回族".equals(user().userNation));
        assertEquals("回族", user().userNation);
        assertNotNull(shown(open(new Intent(app, MyCertificationInfoActivity.class)), "回族"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheDescriptionOfTheApp() throws Exception {
        AboutActivity about = open(new Intent(app, AboutActivity.class));
        assertTrue(((TextView) about.findViewById(R.id.activity_about_version)).getText().toString().endsWith("V2.0.2"));
        tap(shown(about, "功能介绍"));
        Intent page = startedNow(WebViewActivity.class);
        assertTrue(page.getStringExtra(WebViewActivity.StateConfigModelJSON).contains("/content/app/about.html"));
    }
}
