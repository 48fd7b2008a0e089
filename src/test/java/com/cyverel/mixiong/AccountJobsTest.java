/*
 * Drives the launch, consent and account screens under Robolectric against the server that AppTest
 * starts for each test. The tests read and change its state (accounts, SMS codes, open ids)
 * directly and check its request log to see which endpoints the app called. Each test launches an
 * activity, acts through its views, then checks started intents, toasts, stored preferences and
 * server state. Screens built separately are linked by handing their results over with
 * receiveResult. waitFor is used wherever an answer arrives on another thread.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.BindSocialActivity;
import com.cyverel.mixiong.ui.activity.CenterActivity;
import com.cyverel.mixiong.ui.activity.ForgetPwActivity;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.MainActivity2;
import com.cyverel.mixiong.ui.activity.RegisterActivity;
import com.cyverel.mixiong.ui.activity.WebViewActivity;
import com.cyverel.mixiong.ui.activity.WelcomeActivity;
import com.cyverel.mixiong.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, consent and account. */
public class AccountJobsTest extends AppTest {
    /**
     * A number other than the seeded PHONE, so registration and binding create an account that the
     * seed state lacks.
     */
    private static final String NEW_PHONE = "13900000001";

    /** The first launch asks for consent; the links open the agreements; agreeing leads on to the home screen. */
    @Test
    public void firstLaunchAsksConsentThenOpensHome() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // The consent dialog is shown during launch, so it is already the latest dialog and needs
        // no wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView links = dialog.findViewById(R.id.hide_info_jump_tv);
        // The link text carries its clickable spans in order: index 0 opens the service agreement
        // and index 1 the privacy policy, as the title checks below show.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        // Robolectric records the started intent right away. Each getNextStartedActivity call
        // consumes one intent, which is why the second link is checked with a fresh call.
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started(web));
        assertEquals("服务协议", web.getStringExtra("title"));
        assertEquals("http://www.vendor.example/%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html", web.getStringExtra("url"));
        spans[1].onClick(links);
        assertEquals("隐私政策", shadowOf(welcome).getNextStartedActivity().getStringExtra("title"));
        // Agreeing stores the hide_showed flag, which later launches check to skip the dialog.
        dialog.findViewById(R.id.agree_tv).performClick();
        assertTrue(SPUtil.getBoolean("hide_showed"));
        // The home screen starts some time after the click, so waitForStarted polls for it.
        assertEquals(MainActivity2.class.getName(), started(waitForStarted(welcome)));
        waitFor(welcome::isFinishing);
    }

    /** Declining closes the app; a later launch with a stored token skips the dialog and goes to the login. */
    @Test
    public void declineClosesAndLaterLaunchGoesToLogin() throws Exception {
        WelcomeActivity first = launch(WelcomeActivity.class);
        // Declining finishes the screen at once and leaves the flag unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_agree_tv).performClick();
        assertTrue(first.isFinishing());
        assertFalse(SPUtil.getBoolean("hide_showed"));
        // The flag and a stored token, set by hand, give the state of a returning user.
        SPUtil.setBoolean("hide_showed", true);
        logIn();
        // reset drops the first launch's dialog, so the null check below sees only dialogs of the
        // later launch.
        ShadowDialog.reset();
        WelcomeActivity later = launch(WelcomeActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = waitForStarted(later);
        assertEquals(LoginActivity.class.getName(), started(next));
        // The login screen is told to go on to the home screen once it has logged in.
        assertTrue(next.getBooleanExtra("need_to_MainActivity2", false));
    }

    /** A stored token logs in again (usr/applogin); a bound account goes on to the home screen. */
    @Test
    public void storedTokenLogsInAgain() throws Exception {
        State.Account account = logIn();
        // Key 1 marks the account as bound, which the route to the home screen needs; the unbound
        // seed account is sent to the bind screen in phoneAndPasswordLogIn.
        account.openIds.put(1, "wx-open-id");
        String oldToken = account.token;
        // With need_to_MainActivity2 set, the login screen tries the stored token on start,
        // without any input on the form.
        LoginActivity login = launch(LoginActivity.class, loginIntent().putExtra("need_to_MainActivity2", true));
        Intent home = waitForStarted(login);
        assertEquals(MainActivity2.class.getName(), started(home));
        assertTrue(home.getBooleanExtra("need_show_elementadd", false));
        assertTrue(server.requests.contains("POST usr/applogin"));
        // Logging in again issues a new token, and the app stores it in place of the old one.
        assertFalse(oldToken.equals(account.token));
        assertEquals(account.token, SPUtil.getString("access_token"));
    }

    /** A token the server no longer knows leaves the user on the prefilled login form with the server's message. */
    @Test
    public void expiredTokenStaysOnLoginForm() throws Exception {
        // A token the server never issued, stored as if the user had logged in before.
        SPUtil.setString("access_token", "T-expired");
        SPUtil.setString("user", PHONE);
        LoginActivity login = launch(LoginActivity.class, loginIntent().putExtra("need_to_MainActivity2", true));
        // The form is shown, prefilled from the stored user, and its login button is enabled again
        // after the refusal.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_base_view).getVisibility());
        waitForToast("登录已失效，请重新登录");
        assertEquals(PHONE, text(login, R.id.et_user));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Phone + password log in; an unbound account is asked to bind, skipping returns to the caller. */
    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // This button reveals the phone form (login_base_view).
        click(login, R.id.btn_extend_iphone);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_base_view).getVisibility());
        type(login, R.id.et_user, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // The seed account has no bound third-party account, so a successful login leads to the
        // bind screen; the token and user are stored before that.
        Intent bindIntent = waitForStarted(login);
        assertEquals(BindSocialActivity.class.getName(), started(bindIntent));
        assertEquals(server.state.accounts.get(PHONE).token, SPUtil.getString("access_token"));
        assertEquals(PHONE, SPUtil.getString("user"));
        BindSocialActivity bind = launch(BindSocialActivity.class, bindIntent);
        click(bind, R.id.tv_bind_not_bind);
        assertTrue(bind.isFinishing());
        // Skipping the bind ends that screen with RESULT_CANCELED. Handing this result to the
        // login screen makes it finish with REQUESTCODE_LOGIN as its result code.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_CANCELED, null);
        assertEquals(BaseActivity.REQUESTCODE_LOGIN, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    /** The form checks (empty phone, empty password, phone format) and a wrong password answered by the server. */
    @Test
    public void logInChecksAndWrongPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // The checks run in order and stop at the first failure: empty phone, then empty password,
        // then phone format. So "12345" is only refused for its format once a password is present.
        click(login, R.id.btn_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user, "12345");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // None of the failed checks reached the server.
        assertFalse(server.requests.contains("POST usr/login"));
        type(login, R.id.et_user, PHONE);
        click(login, R.id.btn_login);
        // With a valid phone and a wrong password, the server answers with an error; the button
        // comes back and no token is stored.
        waitForToast("密码错误");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("", SPUtil.getString("access_token"));
    }

    /** A log-in that fails for want of a network gives the button back for another try. */
    @Test
    public void logInWithoutNetworkCanBeTriedAgain() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_user, PHONE);
        type(login, R.id.et_password, PASSWORD);
        // With no active network the request fails, and the test only needs the button to come
        // back enabled.
        shadowOf(login.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(login, R.id.btn_login);
        waitFor(() -> login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("", SPUtil.getString("access_token"));
    }

    /** WeChat log-in asks for WeChat; then a new WeChat user (usr/openlogin 40015) binds a phone, gets an account and is logged in with it. */
    @Test
    public void weChatLogInOfNewUserBindsAPhone() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_extend_wechat);
        // Without the checked package installed, the app refuses with a toast; adding the package
        // lets the second tap go on.
        waitForToast("请先安装 微信");
        shadowOf(login.getPackageManager()).addPackage("com.tencent.mm");
        click(login, R.id.btn_extend_wechat);
        // The server answers 40015 for an open id that has no account, and the app opens the
        // registration screen in its bind-phone mode, as the title checked next shows.
        Intent bindPhone = waitForStarted(login);
        assertEquals(RegisterActivity.class.getName(), started(bindPhone));
        RegisterActivity register = launch(RegisterActivity.class, bindPhone);
        assertEquals("绑定手机", text(register, R.id.title_tv));
        // fillRegistration first obtains a real SMS code from the server state.
        fillRegistration(register, NEW_PHONE);
        click(register, R.id.btn_confirm);
        waitFor(register::isFinishing);
        State.Account account = server.state.accounts.get(NEW_PHONE);
        // The new account carries the open id under key 1.
        assertTrue(account.openIds.containsKey(1));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The registration result is handed back by hand; the login screen then logs in with it
        // and finishes with REQUESTCODE_LOGIN.
        shadowOf(login).receiveResult(bindPhone, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        waitFor(login::isFinishing);
        assertEquals(BaseActivity.REQUESTCODE_LOGIN, shadowOf(login).getResultCode());
        assertEquals(account.token, SPUtil.getString("access_token"));
    }

    /** A logged-in user binds his Huawei ID, then logs in with it. */
    @Test
    public void huaweiIdBoundThenUsedToLogIn() throws Exception {
        State.Account account = server.state.accounts.get(PHONE);
        // server.state.logIn gives the seed account a fresh token, passed to the bind screen as
        // its access_token extra.
        BindSocialActivity bind = launch(BindSocialActivity.class, bindIntent(server.state.logIn(account)));
        click(bind, R.id.btn_bind_huawei);
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // This login's open id is stored under key 6.
        assertTrue(account.openIds.containsKey(6));
        LoginActivity login = launch(LoginActivity.class);
        // The open id now finds the account, so the login finishes without any further screen and
        // stores that account's token.
        click(login, R.id.btn_extend_huawei);
        waitFor(login::isFinishing);
        assertEquals(BaseActivity.REQUESTCODE_LOGIN, shadowOf(login).getResultCode());
        assertEquals(account.token, SPUtil.getString("access_token"));
    }

    /** Binding QQ (ucenter/bindopenuser); the same QQ account is refused to a second user (41040). */
    @Test
    public void bindQqAndRefusedForAnotherUser() throws Exception {
        State.Account account = server.state.accounts.get(PHONE);
        BindSocialActivity bind = launch(BindSocialActivity.class, bindIntent(server.state.logIn(account)));
        click(bind, R.id.btn_bind_qq);
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The open id is stored under key 3 on the first account.
        assertTrue(account.openIds.containsKey(3));
        // A second account, logged in on its own, tries the same open id.
        State.Account other = server.state.newAccount(NEW_PHONE, PASSWORD);
        BindSocialActivity second = launch(BindSocialActivity.class, bindIntent(server.state.logIn(other)));
        click(second, R.id.btn_bind_qq);
        // The server refuses; the app shows the message, keeps the screen open and binds nothing.
        waitForToast("该第三方账号已绑定其他手机号");
        assertFalse(second.isFinishing());
        assertTrue(other.openIds.isEmpty());
    }

    /** Register (usr/register with the SMS code), then the bind screen, then the automatic login. */
    @Test
    public void registerThenBindScreenThenLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        Intent registerIntent = waitForStarted(login);
        RegisterActivity register = launch(RegisterActivity.class, registerIntent);
        assertEquals("注册", text(register, R.id.title_tv));
        fillRegistration(register, NEW_PHONE);
        click(register, R.id.btn_confirm);
        // A successful register opens the bind screen at once and passes the new account's token
        // in the access_token extra.
        Intent bindIntent = waitForStarted(register);
        State.Account account = server.state.accounts.get(NEW_PHONE);
        assertEquals(BindSocialActivity.class.getName(), started(bindIntent));
        assertEquals(account.token, bindIntent.getStringExtra("access_token"));
        assertTrue(ShadowToast.showedToast("注册成功"));
        // Cancelling the bind makes the registration screen finish, and its result is what the
        // login screen uses next.
        shadowOf(register).receiveResult(bindIntent, Activity.RESULT_CANCELED, null);
        assertTrue(register.isFinishing());
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        // The login screen fills the phone from the result and then logs in by itself, which the
        // wait on the stored token confirms.
        assertEquals(NEW_PHONE, text(login, R.id.et_user));
        waitFor(() -> account.token.equals(SPUtil.getString("access_token")));
    }

    /** The register checks in their order, and a wrong SMS code answered by the server. */
    @Test
    public void registerChecksAndWrongCode() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, new Intent().putExtra("type", 1));
        // Each row holds phone, password, repeated password, code and the expected message. The
        // rows follow the order of the checks, so each row fails only the check it targets; for
        // example, "23900000001" has every field filled and is refused only for its format.
        String[][] cases = {
                {"", "abc123", "abc123", "1", "手机号不能为空"},
                {NEW_PHONE, "", "abc123", "1", "密码不能为空"},
                {NEW_PHONE, "abc123", "abc123", "", "验证码不能为空"},
                {"23900000001", "abc123", "abc123", "1", "请输入正确的手机号"},
                {NEW_PHONE, "abc", "abc", "1", "密码格式不正确"},
                {NEW_PHONE, "abc123", "abc124", "1", "两次密码不一致"}};
        // The toast is read without waiting, because the checks run within the click, before any
        // request is made.
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3]);
            click(register, R.id.btn_confirm);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(server.requests.contains("POST usr/register"));
        // A well-formed form with a code the server never sent reaches the server, which refuses
        // it and creates no account.
        fill(register, NEW_PHONE, "abc123", "abc123", "000000x");
        click(register, R.id.btn_confirm);
        waitForToast("验证码错误");
        assertFalse(server.state.accounts.containsKey(NEW_PHONE));
    }

    /** An SMS code is requested only for a valid phone; the button then counts down from 60 s. */
    @Test
    public void smsCodeWithCountdown() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, new Intent().putExtra("type", 1));
        // A seven-digit number fails the phone check, so no request is made.
        type(register, R.id.et_user, "1390000");
        click(register, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_user, NEW_PHONE);
        click(register, R.id.tv_get_code);
        // The button is disabled right after the tap, before the answer comes.
        assertFalse(register.findViewById(R.id.tv_get_code).isEnabled());
        waitFor(() -> server.state.smsCodes.containsKey(NEW_PHONE) && "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the answer has arrived, the button shows the countdown, which starts at 60s.
        waitFor(() -> "60s".equals(text(register, R.id.tv_get_code)));
    }

    /** A forgotten password is reset with an SMS code (usr/findpassword); the phone returns to the login form. */
    @Test
    public void forgottenPasswordReset() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        Intent forgetIntent = waitForStarted(login);
        ForgetPwActivity forget = launch(ForgetPwActivity.class, forgetIntent);
        type(forget, R.id.et_user, PHONE);
        // The code must be requested first, so that the server state holds one to put in the form.
        click(forget, R.id.tv_get_code);
        waitFor(() -> server.state.smsCodes.containsKey(PHONE));
        fill(forget, PHONE, "newpw1", "newpw1", server.state.smsCodes.get(PHONE));
        click(forget, R.id.btn_confirm);
        waitFor(forget::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        assertEquals("newpw1", server.state.accounts.get(PHONE).password);
        // Handing the result back fills the phone field on the login form.
        shadowOf(login).receiveResult(forgetIntent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals(PHONE, text(login, R.id.et_user));
    }

    /** Logging out from the user centre clears the stored account and goes to the home screen. */
    @Test
    public void logOut() throws Exception {
        logIn();
        CenterActivity center = launch(CenterActivity.class);
        click(center, R.id.btn_center_exit_acount);
        // The confirmation is an AlertDialog, so its message sits in android.R.id.message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前账号？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the positive button's work finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SPUtil.getString("access_token"));
        assertEquals("", SPUtil.getString("user_id"));
        assertEquals(MainActivity2.class.getName(), started(shadowOf(center).getNextStartedActivity()));
        assertTrue(center.isFinishing());
    }

    /** Changing the nickname (ucenter/setnickname); a name the server refuses is put back. */
    @Test
    public void changeNickname() throws Exception {
        State.Account account = logIn();
        CenterActivity center = launch(CenterActivity.class);
        // The centre loads the profile from the server, and the seeded name appears only once that
        // answer arrives.
        waitFor(() -> "米熊玩家".equals(text(center, R.id.et_center_my_name)));
        click(center, R.id.btn_center_change_name);
        assertTrue(center.findViewById(R.id.et_center_my_name).isEnabled());
        // A blank name is refused with a toast, and the field gets the old name back.
        type(center, R.id.et_center_my_name, " ");
        click(center, R.id.btn_sure_name);
        waitForToast("昵称不能为空");
        assertEquals("米熊玩家", text(center, R.id.et_center_my_name));
        // The name field has to be unlocked with this button again before each edit.
        click(center, R.id.btn_center_change_name);
        type(center, R.id.et_center_my_name, "熊大");
        click(center, R.id.btn_sure_name);
        waitForToast("成功");
        assertEquals("熊大", account.nickname);
    }

    /** After a rename, changing the name back to the old one is sent as well. */
    @Test
    public void changeNicknameBackAfterARename() throws Exception {
        State.Account account = logIn();
        CenterActivity center = launch(CenterActivity.class);
        waitFor(() -> "米熊玩家".equals(text(center, R.id.et_center_my_name)));
        click(center, R.id.btn_center_change_name);
        type(center, R.id.et_center_my_name, "熊大");
        // The coins are changed before the save, so the coin text reads 201 only once the screen
        // has been refreshed after the rename's answer; the test uses this as its sign that the
        // rename is done.
        account.coins = 201;
        click(center, R.id.btn_sure_name);
        waitFor(() -> "201颗".equals(text(center, R.id.tv_center_my_mixmoney)));
        click(center, R.id.btn_center_change_name);
        type(center, R.id.et_center_my_name, "米熊玩家");
        click(center, R.id.btn_sure_name);
        // The server's name returns to the original, so the second save was sent even though it
        // matches the name first loaded.
        waitFor(() -> "米熊玩家".equals(account.nickname));
    }

    /**
     * An explicit intent for the login screen; tests add need_to_MainActivity2 to it where needed.
     */
    private static Intent loginIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
    }

    private static Intent bindIntent(String token) {
        // The bind screen reads the logged-in token from the access_token extra.
        return new Intent(RuntimeEnvironment.getApplication(), BindSocialActivity.class).putExtra("access_token", token);
    }

    /**
     * Sets the text directly, with no key events; the id must name a TextView, which an EditText
     * is.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the four fields that the register and reset forms share, in the order the tests pass
     * them.
     */
    private static void fill(Activity activity, String phone, String password, String again, String code) {
        type(activity, R.id.et_user, phone);
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_again, again);
        type(activity, R.id.et_code, code);
    }

    /** Requests an SMS code for the phone and fills the form with it. */
    private void fillRegistration(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.et_user, phone);
        // The server state holds the code only after the request's answer has come back, hence the
        // wait before the form is filled.
        click(register, R.id.tv_get_code);
        waitFor(() -> server.state.smsCodes.containsKey(phone));
        fill(register, phone, "abc123", "abc123", server.state.smsCodes.get(phone));
    }
}
