/*
 * Drives the Mine tab of the main screen against the server started once for the class. It checks
 * both what the screen shows and what the server's store keeps afterwards. Most tests begin with
 * mine, which signs in a new approved user and waits until the tab shows that user's nickname.
 * They then click a row and follow the dialog, toast or next activity it leads to. Each test uses
 * its own mobile number so that users do not mix in the shared store, and pick hands a picture
 * back as the gallery's result for the avatar tests.
 */
package com.valtavel.shunv.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.login.LoginByPhoneActivity;
import com.valtavel.shunv.main.CityParterActivity;
import com.valtavel.shunv.main.PrivacyPolicyActivity;
import com.valtavel.shunv.utils.CacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

/** The Mine tab of the main screen: legal pages, sign out, account deletion, nickname, avatar and the review row, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the app signed in as an approved user and waits for Mine to show the user. */
    private static Activity mine(String mobile) throws Exception {
        // The returned user gives the nickname to wait for.
        final Store.User user = AppTestSupport.signIn(server, mobile, 2);
        final Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_my).performClick();
        // The nickname comes from the server after the tab is chosen, so this wait also marks the
        // end of that load.
        AppTestSupport.waitFor(() -> user.wxnickname.equals(text(main, R.id.username)));
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's shadow keeps the most recently shown dialog, which is the one this click
     * opened.
     */
    private static AlertDialog clickForDialog(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void legalPagesShowWhatTheServerServes() throws Exception {
        Activity main = mine("13700000003");
        // Each row holds the view to click, the activity it must open, and a heading the served
        // page must contain.
        Object[][] rows = {{R.id.useragreement, PrivacyPolicyActivity.class, "用户隐私保护政策"},
                {R.id.userservice, CityParterActivity.class, "会员服务条款"},
                {R.id.rl_citypartner, CityParterActivity.class, "城市合伙人"}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            Activity page = AppTestSupport.open(AppTestSupport.nextStarted(main));
            assertEquals(row[1], page.getClass());
            // The WebView is taken as the last child of the LinearLayout inside web_frame.
            LinearLayout box = (LinearLayout) ((FrameLayout) page.findViewById(R.id.web_frame)).getChildAt(0);
            WebView web = (WebView) box.getChildAt(box.getChildCount() - 1);
            // The page content is loaded as data, so the test waits for loadDataWithBaseURL to
            // have been called before reading its HTML.
            AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + row[2] + "</h3>"));
        }
    }

    @Test
    public void signOutClearsTheLoginAndTheNextStartShowsPhoneLogin() throws Exception {
        Activity main = mine("13700000004");
        main.findViewById(R.id.user_exit).performClick();
        // Signing out finishes the main screen once the server has answered.
        AppTestSupport.waitFor(main::isFinishing);
        assertEquals("退登成功", ShadowToast.getTextOfLatestToast());
        // A new start that lands on phone login shows that the stored login was cleared.
        assertEquals(LoginByPhoneActivity.class, AppTestSupport.startApp().getClass());
    }

    @Test
    public void deletingTheAccountForgetsTheUser() throws Exception {
        Activity main = mine("13700000005");
        // The user must own a person record first, so that its absence afterwards means something.
        assertTrue(server.store.ownPerson(server.store.userByMobile("13700000005")) != null);
        // Confirms the deletion through the dialog's positive button.
        clickForDialog(main, R.id.user_delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(main::isFinishing);
        assertEquals("已注销帐号成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.userByMobile("13700000005"));
        // Both the user and every person row with that mobile must be gone from the store.
        assertTrue(server.store.persons.where(p -> p.is("mobile", "13700000005")).isEmpty());
        assertEquals(LoginByPhoneActivity.class, AppTestSupport.startApp().getClass());
    }

    @Test
    public void theNewNicknameShowsAndTheServerKeepsIt() throws Exception {
        Activity main = mine("13700000007");
        AlertDialog dialog = clickForDialog(main, R.id.tv_nicknameupdate);
        ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1)).setText("小明同学");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast follows the server's answer, so it marks the end of the update before the two
        // values are compared.
        AppTestSupport.waitFor(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小明同学", text(main, R.id.username));
        assertEquals("小明同学", server.store.userByMobile("13700000007").wxnickname);
    }

    @Test
    public void theNicknameRefusesEmojiAndKeepsTwelveCharacters() throws Exception {
        Activity main = mine("13700000017");
        EditText edit = (EditText) ((LinearLayout) shadowOf(clickForDialog(main, R.id.tv_nicknameupdate)).getView()).getChildAt(1);
        // A surrogate pair (one emoji) is refused as soon as it is typed, with a toast.
        edit.setText("笑\ud83d\ude00");
        assertEquals("暂不支持输入表情", ShadowToast.getTextOfLatestToast());
        edit.setText("一二三四五六七八九十甲乙丙");
        // Thirteen characters are typed and only the first twelve are kept.
        assertEquals("一二三四五六七八九十甲乙", edit.getText().toString());
    }

    /** Picks the picture as the gallery would, for the screen whose view opened the gallery. */
    private static void pick(Activity screen, int view, File picture) throws Exception {
        // Reflection sets the picture library's static last-click time. A value of -1000 puts the
        // previous opening well before the current test clock.
        Field guard = DoubleUtils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        guard.setLong(null, -1000); // the gallery ignores a second opening within 600 ms
        screen.findViewById(view).performClick();
        Intent gallery = AppTestSupport.nextStarted(screen);
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        // The compress path is the file itself, so whichever path the screen reads gives the same
        // bytes.
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked list is delivered to the screen as if the gallery activity had returned it.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void theAvatarIsUploadedFromMineAndFromTheUsersPage() throws Exception {
        // Storage permission is granted up front, before the gallery is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 PNG gives the upload real bytes, so the server copy can be compared by
            // length.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity main = mine("13700000008");
        Store.User user = server.store.userByMobile("13700000008");
        pick(main, R.id.id_headimg, picture);
        // The new avatar path is cached locally once the upload finishes, and the wait polls that
        // cache.
        AppTestSupport.waitFor(() -> CacheUtils.getString(main, "wxheadimgurl").startsWith("uploads/headimg/"));
        assertEquals(user.wxheadimg, CacheUtils.getString(main, "wxheadimgurl"));
        // The server keeps a file of exactly the picture's length under the user's avatar path.
        assertEquals(picture.length(), server.store.files.get(user.wxheadimg).length);

        String first = user.wxheadimg;
        // For the second route, the avatar on Mine opens the user's own page, which has its own
        // avatar picker.
        main.findViewById(R.id.my_headimg).performClick();
        Activity home = AppTestSupport.open(AppTestSupport.nextStarted(main));
        assertEquals(UserHomeActivity.class, home.getClass());
        AppTestSupport.waitFor(() -> user.wxnickname.equals(text(home, R.id.username)));
        pick(home, R.id.id_headimg, picture);
        // The second upload must leave the user with a different stored path.
        AppTestSupport.waitFor(() -> !first.equals(user.wxheadimg));
        assertTrue(server.store.files.containsKey(user.wxheadimg));
    }

    @Test
    public void onlyAnAdminSeesTheReviewRow() throws Exception {
        // The admin list is set before either user signs in.
        server.store.settings.put("admins", "13700000099");
        Activity user = mine("13700000009");
        AppTestSupport.waitFor(() -> user.findViewById(R.id.rl_allowenter).getVisibility() == View.GONE);
        Activity admin = mine("13700000099");
        // The review row's listener is the sign that the admin check has answered.
        AppTestSupport.waitFor(admin.findViewById(R.id.rl_allowenter)::hasOnClickListeners); // set when getAdmin answers above 0
        assertEquals(View.VISIBLE, admin.findViewById(R.id.rl_allowenter).getVisibility());
    }
}
