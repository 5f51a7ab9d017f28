/*
 * Checks the personal-data pages: choosing a badge frame for the avatar, the sex editor, the
 * nickname, tag, address and photo rows of MydataActivity, a new user's name and tag page, the
 * certification info's nation picker, and the about page. Most tests change a value through the UI
 * and check the user model that AppContext holds, read through user(). Most then log in again and
 * reopen the page, so what is shown has come back with the backend's user details. saved taps an
 * editor's save button and waits for its success toast, and returnTo hands a started page's result
 * back to the page that started it.
 */
package cn.fenrivo.blood.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AddressActivity;
import cn.fenrivo.blood.activity.EditInfoActivity;
import cn.fenrivo.blood.activity.SaveEditInfoActivity;
import cn.fenrivo.blood.activity.SelectTagActivity;
import cn.fenrivo.blood.activity.UserLableSelectActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.adapter.SelectSexInfoAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.common.image.ShowLocalImageListActivity;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.view.SaveEditSingleInfoSelectActivity;
import host.ServedTest;

/** My data and settings: what my data saves, a new user's tags, a frame, the single-choice editor, the certification info, about. */
public class MyDataTest extends ServedTest {

    /**
     * Reads the model anew on each call, so it reflects the latest login or save rather than an
     * object the test kept.
     */
    private UserModel user() {
        return AppContext.getInstance().getUserModel(app);
    }

    @Test
    public void aFrameOfAnEarnedBadgeGoesOnTheAvatarAndIsChosenOnTheNextOpen() throws Exception {
        signUp("13500135101", null);
        PictureFrameActivity frames = open(new Intent(app, PictureFrameActivity.class));
        // A fresh sign-up already holds one badge, and the frame page's counter shows 1.
        assertEquals("the badge of a first login", "1", ((TextView) frames.findViewById(R.id.center_text)).getText().toString());
        // Taps the image in the first grid row, which is the frame of that first-login badge.
        tap(row((RecyclerView) frames.findViewById(R.id.grid_view_recycle), 0).findViewById(R.id.picture_frame_item_image));
        assertEquals(Integer.valueOf(1), user().badgeId);
        assertEquals("初来乍到", user().badgeName);
        // avatarBox is a URL that ends with the badge's box image path.
        assertTrue(user().avatarBox.endsWith("/content/badge/1-box.png"));

        login("13500135101");   // the stand-in gives it back with the user's details
        assertEquals(Integer.valueOf(1), user().badgeId);
        frames = open(new Intent(app, PictureFrameActivity.class));
        // On reopening, the first grid item is marked selected, because the login brought badgeId
        // 1 back.
        assertTrue(((PictureFrameGridAdapter) ((RecyclerView)
                frames.findViewById(R.id.grid_view_recycle)).getAdapter()).getData().get(0).isSelect());
    }

    @Test
    public void theSingleChoiceEditorSavesTheSexThatTheNextLoginGives() throws Exception {
        signUp("13500135102", null);
        // A fresh sign-up starts with userSex 1.
        assertEquals(Integer.valueOf(1), user().userSex);
        SaveEditSingleInfoSelectActivity edit = open(new Intent(app, SaveEditSingleInfoSelectActivity.class));
        ListView list = (ListView) edit.findViewById(R.id.activity_saveinfo_list);
        SelectSexInfoAdapter options = (SelectSexInfoAdapter) list.getAdapter();
        int woman = -1;
        // Finds the row whose key is "0" instead of assuming its position; woman stays -1 if there
        // is no such row.
        for (int i = 0; i < options.getCount(); i++) if ("0".equals(options.getItem(i).key)) woman = i;
        list.performItemClick(list, woman, woman);
        tap(shown(edit, "保存"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), user().userSex);

        login("13500135102");   // the stand-in gives it back with the user's details
        edit = open(new Intent(app, SaveEditSingleInfoSelectActivity.class));
        list = (ListView) edit.findViewById(R.id.activity_saveinfo_list);
        // The saved choice shows its check image and the other row does not; 1 - woman picks the
        // other of the first two rows (0 gives 1, 1 gives 0).
        assertEquals(View.VISIBLE, list.getAdapter().getView(woman, null, list)
                .findViewById(R.id.adapter_selecinfo_image).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1 - woman, null, list)
                .findViewById(R.id.adapter_selecinfo_image).getVisibility());
    }

    /** Saves the editor's value and waits for the editor to close, as it does once the change is taken. */
    private void saved(Activity editor) throws Exception {
        // Clears earlier toasts so that the wait below only matches the toast raised by this save.
        ShadowToast.reset();
        tap(shown(editor, "保存"));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the editor 600 ms to close after its success toast.
        passTime(600);
    }

    @Test
    public void theNameLabelAddressAndPhotoSavedOnMyDataShowAgainAfterTheNextLogin() throws Exception {
        signUp("13500135104", null);
        // Grants the camera and photo permissions up front, as the photo row's album option is
        // used below.
        shadowOf(app).grantPermissions(OnResultActivity.P_CameraAndPhoto);
        // Opens HomeActivity first so MydataActivity sits above it.
        open(new Intent(app, HomeActivity.class));   // where settings are reached from
        MydataActivity data = open(new Intent(app, MydataActivity.class));
        tap(shown(data, "昵称"));
        // The nickname editor is started by an intent; the test opens it itself and then returns
        // its result to the data page.
        Intent started = startedNow(SaveEditInfoActivity.class);
        Activity edit = open(started);
        type(edit.findViewById(R.id.data_ed), "王小明");
        saved(edit);
        returnTo(data, started, edit);

        tap(shown(data, "个性标签"));
        started = startedNow(UserLableSelectActivity.class);
        edit = open(started);
        tap(shown(edit, "定期献血"));
        tap(shown(edit, "保存"));
        returnTo(data, started, edit);
        // Lets the pending requests answer after the label editor returns.
        answered();

        tap(shown(data, "地址"));
        edit = next(AddressActivity.class);
        // Opens the province picker and confirms its first entries; these later show as the first
        // three parts of the address.
        tap(edit.findViewById(R.id.activity_address_provice));
        tap(onTop("确定"));
        type(edit.findViewById(R.id.activity_address_edit), "长安街1号");
        saved(edit);
        // The address page finishes itself once the save is taken, rather than returning through
        // returnTo.
        assertTrue(edit.isFinishing());

        // Writes a 32x32 solid red JPEG into the app's external files directory to stand as the
        // picked photo.
        File photo = new File(app.getExternalFilesDir(null), "me.jpg");   // the picture chosen in the picker
        Bitmap red = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(data.findViewById(R.id.activity_my_data_photo_row));
        tap(onTop("打开相册"));
        started = startedNow(ShowLocalImageListActivity.class);
        // Delivers the picker's result by hand: RESULT_OK with the file's path in the
        // "select_result" string list extra.
        shadowOf(data).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Waits until userPhoto points at a served content path, which shows that the upload has
        // been taken.
        waitUntil(() -> user().userPhoto.contains("/content/"));
        // Drops any query string, so that for example ".../content/a.jpg?t=1" becomes
        // ".../content/a.jpg" for the comparison after the login.
        String path = user().userPhoto.replaceAll("\\?.*", "");

        login("13500135104");   // the stand-in gives them back with the user's details
        data = open(new Intent(app, MydataActivity.class));
        assertNotNull(shown(data, "王小明"));
        assertNotNull(shown(data, "定期献血"));
        // The address shows as the picker's three parts and the street, joined by commas.
        assertNotNull(shown(data, "北京市,北京市,东城区,长安街1号"));
        assertEquals(path, user().userPhoto);
    }

    @Test
    public void aNewUsersNameMustHaveTwoLettersAndTheChosenTagAndBloodTypeAreKept() throws Exception {
        signUp("13500135105", null);
        open(new Intent(app, HomeActivity.class));   // where the sign-up started
        SelectTagActivity tags = open(new Intent(app, SelectTagActivity.class));
        EditText name = (EditText) tags.findViewById(R.id.select_ed_name);
        // A one-character name is refused with a toast asking for 2 to 20 characters, and the page
        // stays open.
        type(name, "林");
        tap(tags.findViewById(R.id.select_tag_ok));
        assertEquals("抱歉，请将昵称控制在2-20字符", ShadowToast.getTextOfLatestToast());
        assertFalse(tags.isFinishing());

        type(name, "林小雨");
        tap(tags.findViewById(R.id.select_tag_ok));
        // A three-character name is accepted, and the page finishes once the save has gone
        // through.
        waitUntil(tags::isFinishing);
        assertEquals("林小雨", user().userAlias);
        // Nothing else was touched, so the blood type "O" and the non-empty label are the page's
        // own defaults, kept on save.
        assertEquals("O", user().userBloodType);
        assertFalse(user().userLabel.isEmpty());
        login("13500135105");
        // After a fresh login, the kept label shows on the data page.
        assertNotNull(shown(open(new Intent(app, MydataActivity.class)), user().userLabel));
    }

    @Test
    public void theCertificationInfoTakesAnOptionOfTheDictionaryAndShowsItAgain() throws Exception {
        signUp("13500135103", null);
        open(new Intent(app, HomeActivity.class));   // where settings are reached from
        MyCertificationInfoActivity info = open(new Intent(app, MyCertificationInfoActivity.class));
        tap(shown(info, "民族"));
        // The nation row starts EditInfoActivity, whose list holds the dictionary's options;
        // choosing one returns it to the info page.
        Intent pick = startedNow(EditInfoActivity.class);
        EditInfoActivity options = open(pick);
        assertNotNull(shown(options, "汉族"));
        tap(shown(options, "回族"));
        returnTo(info, pick, options);
        // The save runs after the result comes back, so the test waits for userNation to change.
        waitUntil(() -> "回族".equals(user().userNation));
        assertEquals("回族", user().userNation);
        assertNotNull(shown(open(new Intent(app, MyCertificationInfoActivity.class)), "回族"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheDescriptionOfTheApp() throws Exception {
        AboutActivity about = open(new Intent(app, AboutActivity.class));
        // The version line ends with the app version "V2.0.2".
        assertTrue(((TextView) about.findViewById(R.id.activity_about_version)).getText().toString().endsWith("V2.0.2"));
        tap(shown(about, "功能介绍"));
        Intent page = startedNow(WebViewActivity.class);
        // The feature-introduction row opens the web page with a JSON extra that carries the about
        // page's path.
        assertTrue(page.getStringExtra(WebViewActivity.StateConfigModelJSON).contains("/content/app/about.html"));
    }
}
