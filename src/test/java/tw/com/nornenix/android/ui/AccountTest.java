/*
 * Drives the account screens through their UI against the ApiServer that AppHost starts. It covers
 * email and Facebook login, sign-up with a photo, the forgotten-password mail, the member page's
 * edits and password change, and logout. Results are checked on screen and in MemberManager's
 * profile. Screens are mostly opened directly with the title extra the app passes. Helpers type
 * into fields, tap views by their shown label, pick items of the showing list dialog, and return a
 * picked or cancelled photo to the screen. A test's Facebook user is given as facebook.* system
 * properties, cleared after each test together with the SDK's current profile and token.
 */
package tw.com.nornenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tw.com.nornenix.android.AppHost;
import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.RegisterDao;
import tw.com.nornenix.android.dao.category.UserProfile;

public class AccountTest extends AppHost {

    /** The settings LogoActivity leaves for the screens opened here directly. */
    @Before
    public void settings() {
        // A test may redirect the domain to an address where nothing answers, so each test starts
        // again from the server AppHost created.
        ApiConfig.getInstance().setDomain(server.api.toString());
        ApiConfig.getInstance().setBasicToken(server.basicToken);
    }

    @After
    public void signOutOfFacebook() {
        // Cleared so a later test does not log in as this test's Facebook user.
        for (String key : new String[]{"user_id", "token", "first_name", "last_name"}) System.clearProperty("facebook." + key);
        Profile.setCurrentProfile(null);
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void emailLoginShowsMemberInDrawer() {
        ActivityController<HomeActivity> home = home();
        tapDrawerHeader(home.get());
        LoginActivity<?> login = next(LoginActivity.class);
        type(login, R.id.email, "demo@example.com");
        type(login, R.id.password, "demo1234");
        login.findViewById(R.id.loginbtn).performClick();
        waitFor("login", login::isFinishing);
        // The login screen finishes with Configs.finishActivity_resultCode set as its result.
        assertEquals(Configs.finishActivity_resultCode, shadowOf(login).getResultCode());
        assertEquals(UserProfile.LoginType.login, profile().getType());
        assertEquals("demo@example.com", profile().getEmail());
        // The header shows the demo member's name only after backOn replays Home's stop and start,
        // since the login happened while Home stayed created.
        assertEquals("王小明", backOn(home).binding.navHeader.name.getText().toString());
    }

    @Test
    public void facebookLoginOfKnownMember() {
        // Registers fb-7 beforehand with token t-1, so the login with the newer token t-2 finds a
        // known member. The full name then reads last name first: Lee then Amy.
        new RegisterDao<>(RuntimeEnvironment.getApplication()).setParams(RegisterDao.ApiType.facebook, "fb-7", "t-1", "Amy", "Lee").execute();
        facebook("fb-7", "t-2", "Amy", "Lee");
        LoginActivity<?> login = open(LoginActivity.class, R.string.dialog_positive_login);
        login.findViewById(R.id.fbbtn).performClick();
        waitFor("login", login::isFinishing);
        assertEquals(UserProfile.LoginType.facebook, profile().getType());
        assertEquals("LeeAmy", profile().getFullName());
    }

    @Test
    public void forgotPasswordMailsMemberAndPromptsOthersToSignUp() {
        LoginActivity<?> login = open(LoginActivity.class, R.string.dialog_positive_login);
        askForPassword(login, "demo@example.com");
        // A known address gets the sent-mail dialog. An unknown one, below, gets the sign-up
        // prompt, whose positive button opens the disclaimer.
        dialog(login.getString(R.string.dialog_content_pw_send));
        askForPassword(login, "nobody@example.com");
        press(login.getString(R.string.dialog_content_please_sign_up));
        next(DisclaimerActivity.class);
    }

    @Test
    public void emailRegisterUploadsCompressedPhoto() throws IOException {
        LoginActivity<?> login = open(LoginActivity.class, R.string.dialog_positive_login);
        tap(login, "註冊會員");
        // Sign-up from email login goes through login, disclaimer and register; the labels are the
        // texts the buttons show.
        tap(next(DisclaimerActivity.class), "同意");
        RegisterActivity<?> register = next(RegisterActivity.class);
        pickPhoto(register);
        fill(register, "amy@example.com");
        tap(register, "註冊");
        press(register.getString(R.string.dialog_content_sign_up_success));
        // Success closes the register screen and the login screen under it.
        assertTrue(register.isFinishing() && login.isFinishing());
        assertEquals(UserProfile.LoginType.login, profile().getType());
        assertEquals("amy@example.com", profile().getEmail());
        assertEquals("LeeAmy", profile().getFullName());
        // The profile's image URL must serve a JPEG, the photo sent with the sign-up.
        assertJpeg(profile().getImageUrl());
    }

    @Test
    public void facebookSignUpOfNewUser() {
        // fb-9 is not registered. The Facebook login prompts sign-up, and agreeing on the
        // disclaimer registers at once, with no register form.
        facebook("fb-9", "t-9", "Ben", "Chen");
        LoginActivity<?> login = open(LoginActivity.class, R.string.dialog_positive_login);
        login.findViewById(R.id.fbbtn).performClick();
        press(login.getString(R.string.dialog_content_please_sign_up));
        DisclaimerActivity<?> disclaimer = next(DisclaimerActivity.class);
        tap(disclaimer, "同意");
        press(disclaimer.getString(R.string.dialog_content_sign_up_success));
        assertTrue(disclaimer.isFinishing() && login.isFinishing());
        assertEquals(UserProfile.LoginType.facebook, profile().getType());
        assertEquals("ChenBen", profile().getFullName());
    }

    @Test
    public void memberPageEditsProfileAndServerKeepsIt() throws IOException {
        logInAsDemo(open(LoginActivity.class, R.string.dialog_positive_login));
        MemberActivity<?> member = member();
        String[] sex = member.getResources().getStringArray(R.array.sex), age = member.getResources().getStringArray(R.array.age),
                area = member.getResources().getStringArray(R.array.area);
        // The demo member as the server has it: last name 王, sex item 1, age item 3 and area item
        // 1. An email login shows the password fields and hides the email field.
        assertEquals("王", text(member, R.id.et_last_name));
        assertEquals(sex[1] + age[3] + area[1], text(member, R.id.tv_sex) + text(member, R.id.tv_age) + text(member, R.id.tv_area));
        assertTrue(member.findViewById(R.id.et_password).isShown());
        assertFalse(member.findViewById(R.id.et_email).isShown());

        member.findViewById(R.id.tv_sex).performClick();
        // The new picks, items 2, 4 and 3, are checked again after the page is reopened below.
        choose(2);
        member.findViewById(R.id.tv_age).performClick();
        choose(4);
        member.findViewById(R.id.tv_area).performClick();
        choose(3);
        type(member, R.id.et_first_name, "大明");
        type(member, R.id.et_tel, "0911000111");
        // The photo is replaced too, and the new image URL must again serve a JPEG.
        pickPhoto(member);
        tap(member, "修改");
        press(member.getString(R.string.dialog_content_profile_modified));
        assertTrue(member.isFinishing());
        assertEquals("王大明", profile().getFullName());
        assertJpeg(profile().getImageUrl());

        // A fresh page loads the profile from the server, so these values show that the server
        // kept the edit.
        member = member();
        assertEquals(sex[2] + age[4] + area[3], text(member, R.id.tv_sex) + text(member, R.id.tv_age) + text(member, R.id.tv_area));
        assertEquals("大明0911000111", text(member, R.id.et_first_name) + text(member, R.id.et_tel));

        // the camera opened and left without a photo: a save keeps the photo
        String photo = profile().getImageUrl();
        cancelCamera(member);
        tap(member, "修改");
        press(member.getString(R.string.dialog_content_profile_modified));
        assertEquals(photo, profile().getImageUrl());
    }

    @Test
    public void passwordChangeLogsOutForALoginWithTheNewPassword() {
        logInAsDemo(open(LoginActivity.class, R.string.dialog_positive_login));
        // a confirmed change that finds no connection, then a save with the fields cleared: it
        // changes no password and keeps the member logged in
        MemberActivity<?> offline = member();
        // The confirmed change goes to an address where nothing answers; the progress bar turning
        // GONE marks the failed request.
        ApiConfig.getInstance().setDomain("http://127.0.0.1:9/api/");
        type(offline, R.id.et_password, "newpass99");
        type(offline, R.id.et_password_confirm, "newpass99");
        tap(offline, "修改");
        press(offline.getString(R.string.dialog_content_pw_modify_confirm));
        waitFor("no connection", () -> offline.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ApiConfig.getInstance().setDomain(server.api.toString());
        // Cleared fields make the next save a plain profile save, which must not log the member
        // out.
        type(offline, R.id.et_password, "");
        type(offline, R.id.et_password_confirm, "");
        tap(offline, "修改");
        press(offline.getString(R.string.dialog_content_profile_modified));
        assertTrue(MemberManager.getInstance().isLogin());

        MemberActivity<?> member = member();
        type(member, R.id.et_password, "newpass99");
        type(member, R.id.et_password_confirm, "newpass99");
        tap(member, "修改");
        press(member.getString(R.string.dialog_content_pw_modify_confirm));
        // Once the change succeeds and its dialog is dismissed, the member is logged out and the
        // login screen is started.
        press(member.getString(R.string.dialog_content_profile_modified));
        assertFalse(MemberManager.getInstance().isLogin());
        LoginActivity<?> login = next(LoginActivity.class);
        type(login, R.id.email, "demo@example.com");
        type(login, R.id.password, "newpass99");
        login.findViewById(R.id.loginbtn).performClick();
        // The server accepts the new password at the next login.
        waitFor("login with the new password", login::isFinishing);
    }

    @Test
    public void logoutShowsGuestDrawer() {
        logInAsDemo(open(LoginActivity.class, R.string.dialog_positive_login));
        ActivityController<HomeActivity> home = home();
        assertEquals("王小明", home.get().binding.navHeader.name.getText().toString());
        tapDrawerHeader(home.get());
        MemberActivity<?> member = next(MemberActivity.class);
        // Logout closes the member page at once, with no dialog to press.
        tap(member, "登出");
        assertTrue(member.isFinishing());
        HomeActivity guest = backOn(home);
        // Logged out, the header shows no name and the default member icon.
        assertEquals("", guest.binding.navHeader.name.getText().toString());
        assertEquals(R.drawable.default_member_icon, shadowOf(guest.binding.navHeader.memberIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndSendsUnknownAccountsToSignUp() {
        // An email of a single space counts as empty.
        LoginActivity<?> login = logIn(" ", "demo1234");
        press(login.getString(R.string.dialog_content_check_login_field));
        type(login, R.id.email, "demo@example.com");
        type(login, R.id.password, "wrong-pw");
        login.findViewById(R.id.loginbtn).performClick();
        // A wrong password gives the API error dialog and leaves the screen open, with nobody
        // logged in.
        press(login.getString(R.string.dialog_content_api_error));
        assertFalse(login.isFinishing() || MemberManager.getInstance().isLogin());

        type(login, R.id.email, "nobody@example.com");
        login.findViewById(R.id.loginbtn).performClick();
        press(login.getString(R.string.dialog_content_please_sign_up));
        DisclaimerActivity<?> disclaimer = next(DisclaimerActivity.class);
        // Reached from email login, the disclaimer carries Bundle_login_type as false; the default
        // of true makes a missing extra fail.
        assertFalse(disclaimer.getIntent().getBooleanExtra(Configs.Bundle_login_type, true));
        tap(disclaimer, "同意");
        next(RegisterActivity.class);

        // the address as a keyboard's autocomplete leaves it, with spaces
        waitFor("login", logIn(" demo@example.com ", "demo1234")::isFinishing);
    }

    @Test
    public void registerChecksFieldsAndRefusesATakenEmail() throws IOException {
        RegisterActivity<?> register = open(RegisterActivity.class, R.string.register_title);
        // The camera is opened and cancelled first, so the form has no photo and the photo check
        // is among those that fail.
        cancelCamera(register);
        tap(register, "註冊");
        // All the failing checks come in one dialog: photo, email, password and name.
        MaterialDialog checks = dialog(register.getString(R.string.dialog_content_check_photo));
        for (int check : new int[]{R.string.dialog_content_check_email, R.string.dialog_content_check_pw, R.string.dialog_content_check_name}) {
            assertTrue(words(checks).contains(register.getString(check)));
        }
        checks.getActionButton(DialogAction.POSITIVE).performClick();
        pickPhoto(register);
        fill(register, "demo@example.com");
        tap(register, "註冊");
        // A taken email gives the already-signed-up dialog. Pressing it closes the form, and
        // nobody is logged in.
        press(register.getString(R.string.dialog_content_already_sign_up));
        assertTrue(register.isFinishing());
        assertFalse(MemberManager.getInstance().isLogin());
    }

    @Test
    public void facebookSignUpWaitsForARenewedTokenAndItsMemberCannotTakeATakenEmail() {
        // With an empty token, the sign-up after agreeing is refused and waits, with nobody logged
        // in, until a renewed token arrives.
        facebook("fb-5", "", "Cid", "Wu");
        LoginActivity<?> login = open(LoginActivity.class, R.string.dialog_positive_login);
        login.findViewById(R.id.fbbtn).performClick();
        press(login.getString(R.string.dialog_content_please_sign_up));
        DisclaimerActivity<?> disclaimer = next(DisclaimerActivity.class);
        tap(disclaimer, "同意");
        waitFor("refused token", () -> disclaimer.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertFalse(MemberManager.getInstance().isLogin());
        AccessToken.setCurrentAccessToken(null); // logged out of Facebook meanwhile: nothing is sent
        // A renewed token for fb-5 lets the waiting sign-up go through.
        AccessToken.setCurrentAccessToken(new AccessToken("t-5", "fb-5"));
        press(disclaimer.getString(R.string.dialog_content_sign_up_success));
        assertEquals(UserProfile.LoginType.facebook, profile().getType());

        MemberActivity<?> member = member();
        // A Facebook member's page shows the email field and hides the password fields, the
        // reverse of an email login.
        assertTrue(member.findViewById(R.id.et_email).isShown());
        assertFalse(member.findViewById(R.id.et_password).isShown());
        type(member, R.id.et_email, "demo@example.com");
        tap(member, "修改");
        press(member.getString(R.string.dialog_content_mail_repeated));
        assertFalse(member.isFinishing());
    }

    private static UserProfile profile() {
        return MemberManager.getInstance().getUserProfile();
    }

    private static void facebook(String id, String token, String first, String last) {
        System.setProperty("facebook.user_id", id);
        System.setProperty("facebook.token", token);
        System.setProperty("facebook.first_name", first);
        System.setProperty("facebook.last_name", last);
    }

    /** Opens a screen as the app does, with its title extra. */
    private static <A extends Activity> A open(Class<A> type, int title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(Configs.Bundle_Title, RuntimeEnvironment.getApplication().getString(title));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Leaves the login screen open after the click; callers then wait for it to finish or press
     * the dialog that follows.
     */
    private static LoginActivity<?> logIn(String email, String password) {
        LoginActivity<?> login = open(LoginActivity.class, R.string.dialog_positive_login);
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.loginbtn).performClick();
        return login;
    }

    /** The member page (HomeActivity.goLogin for a member), once its profile is loaded. */
    private static MemberActivity<?> member() {
        MemberActivity<?> member = open(MemberActivity.class, R.string.member_title);
        // The progress bar turning GONE marks the profile request as done.
        waitFor("profile", () -> member.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return member;
    }

    /** The launch as a first run: splash, privacy consent, Home. */
    private static ActivityController<HomeActivity> home() {
        // With privacy not yet agreed in this fresh process, the splash opens PrivacyActivity.
        // Agreeing makes the app start Home, whose intent is awaited.
        Robolectric.buildActivity(LogoActivity.class).setup();
        next(PrivacyActivity.class).findViewById(R.id.agree).performClick();
        return Robolectric.buildActivity(HomeActivity.class, awaitStart(HomeActivity.class)).setup();
    }

    private static void tapDrawerHeader(HomeActivity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        // The drawer opens without animation so the header can be clicked at once. The click leads
        // a guest to login and a member to the member page.
        home.binding.navHeader.rlNavHeader.performClick();
    }

    /** Home comes to the front again (its onStart reads the member). */
    private static HomeActivity backOn(ActivityController<HomeActivity> home) {
        // Replays leaving and returning without recreating the activity.
        return home.pause().stop().start().resume().get();
    }

    private static void askForPassword(LoginActivity<?> login, String email) {
        tap(login, "忘記密碼");
        MaterialDialog ask = dialog(login.getString(R.string.dialog_title_forget_password));
        // Typed into the dialog's input field before the positive button sends it.
        ask.getInputEditText().append(email);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void fill(RegisterActivity<?> register, String email) {
        type(register, R.id.et_email, email);
        // The same password goes in both fields, so only the email decides the outcome.
        type(register, R.id.et_password, "amy12345");
        type(register, R.id.et_password_confirm, "amy12345");
        type(register, R.id.et_last_name, "Lee");
        type(register, R.id.et_first_name, "Amy");
    }

    /** The user picks a photo in the system picker: a JPEG made here in the app's cache. */
    private static void pickPhoto(Activity screen) throws IOException {
        screen.findViewById(R.id.ll_edit_photo).performClick();
        // Item 1 of the photo menu is the picker; cancelCamera uses item 0, the camera.
        choose(1);
        File photo = new File(screen.getCacheDir(), "picked.jpg");
        Bitmap image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker intent the screen started for a result; the file Uri is returned as its data
        // with RESULT_OK.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View preview = screen.findViewById(R.id.iv_member);
        // Compression finishes after the result arrives, and the preview's tag turns to general
        // once the compressed photo is ready.
        waitFor("compressed photo", () -> preview.getTag() == Constants.ImageType.Type.general);
    }

    /** The user opens the camera and comes back without taking a photo. */
    private static void cancelCamera(Activity screen) {
        screen.findViewById(R.id.ll_edit_photo).performClick();
        choose(0);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Item 0 must start the image capture action; the cancelled result carries no data.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
    }

    private static void assertJpeg(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker.
            assertTrue(url, in.read() == 0xFF && in.read() == 0xD8);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing exactly this label (the XML onClick buttons have no ids). */
    private static void tap(Activity screen, String label) {
        // Searches only visible views and matches the whole text, so a label inside a longer text
        // is not found.
        View v = viewWithText(screen.getWindow().getDecorView(), label);
        assertNotNull("no " + label, v);
        v.performClick();
    }

    /** Picks an item of the list dialog showing. */
    private static void choose(int item) {
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The list's rows are laid out after the dialog shows, so the row's holder is waited for
        // before clicking.
        waitFor("list item", () -> list.findViewHolderForAdapterPosition(item) != null);
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
    }
}
