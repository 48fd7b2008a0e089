/*
 * Exercises the claw machine room end to end under Robolectric, with the test server's `state` and
 * `sockets` scripting machines, balances, catch odds, chat history and pushed socket events. Each
 * test logs in where it needs to, opens a room through `room`, and waits for the device socket's
 * join before acting. It then drives the screen by clicks, touch events and dialog buttons, and
 * checks both the screen and the server's records. The helpers wait on visible text or the latest
 * dialog because socket replies arrive asynchronously. Every room opened is kept so `leaveRooms`
 * can end its lifecycle after the test.
 */
package com.cyverel.mixiong;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.retrofit.RetrofitFactory;
import com.cyverel.mixiong.standin.Sockets;
import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.MatchRecordActivity;
import com.cyverel.mixiong.ui.activity.PaySelectActivity;
import com.cyverel.mixiong.ui.activity.RoomActivity;
import com.cyverel.mixiong.ui.activity.ShareActivity;
import com.cyverel.mixiong.ui.activity.WebViewActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The claw machine room (RoomActivity with the device and chat sockets) and its shortcuts. */
public class RoomJobsTest extends AppTest {
    /**
     * Controllers of every room a test opened, in opening order; the teardown walks this list, so
     * rooms must be opened through `room` to be cleaned up.
     */
    private final List<ActivityController<RoomActivity>> mRooms = new ArrayList<>();

    /** Opens a machine's room with the extras its openers put (HVDollMachine type 0, GoodsDetailActivity type 1). */
    private RoomActivity room(int deviceId, int type) {
        // The machine's price, work flag, actor and name come from the server's state, so the room
        // and the server agree on them.
        State.Machine machine = server.state.machine(deviceId);
        // The bean is filled by turning a map into JSON and back, so its fields are set by their
        // JSON names rather than through setters.
        DollMachineBean bean = new Gson().fromJson(new Gson().toJson(map("device_id", "" + deviceId, "actor_uid", "" + machine.actorUid,
                "product_name", machine.productName, "play_price", machine.price, "is_work", machine.isWork,
                "backup_url", "rtmp://live.example/" + deviceId + "b")), DollMachineBean.class);
        Bundle extras = new Bundle();
        extras.putSerializable("dollMachine_info", bean);
        extras.putInt("type", type);
        // `setup()` runs create, start and resume, so the room connects its sockets before the
        // looper idles below.
        mRooms.add(Robolectric.buildActivity(RoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class).putExtras(extras)).setup());
        // Runs work the room posted to the main looper while starting, so callers see a drawn
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the room just added, the last entry of the list.
        return mRooms.get(mRooms.size() - 1).get();
    }

    /**
     * Pauses, stops and destroys every room, including those a test already finished, so its
     * teardown callbacks run before the next test.
     */
    @After
    public void leaveRooms() {
        for (ActivityController<RoomActivity> room : mRooms) {
            room.pause().stop().destroy();
        }
    }

    /** Waits until the device socket's join came back (the people count). */
    private static RoomActivity joined(RoomActivity room) throws Exception {
        // A count of one person means the device socket's join reply has been handled for this
        // user.
        waitFor(() -> text(room, R.id.tv_people_num).equals("1人"));
        return room;
    }

    /** Waits until the 3-2-1 is over and the grab countdown runs with the controls enabled. */
    private static void controls(RoomActivity room) throws Exception {
        // Both conditions are needed: the grab button alone turns on before the countdown text is
        // filled in.
        waitFor(() -> room.findViewById(R.id.btn_grab).isEnabled() && !text(room, R.id.tv_count_down).isEmpty());
    }

    private static void startRound(RoomActivity room) throws Exception {
        // Clicking the grab area queues for the machine; `controls` then waits out the start
        // countdown.
        room.findViewById(R.id.layout_grab).performClick();
        controls(room);
    }

    private static Dialog dialogWith(int id) throws Exception {
        // Waits for a showing dialog that holds the wanted view, since earlier dialogs may still
        // be the latest while a new one is on its way.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns null if the click started no activity.
     */
    private static Intent tap(RoomActivity room, int id) {
        click(room, id);
        return shadowOf(room).getNextStartedActivity();
    }

    private static String chatLine(RoomActivity room, int position) {
        RecyclerView chat = room.findViewById(R.id.rv_chat);
        // Binds a fresh holder for the position, so the row's text is read from the adapter
        // whether or not the list has laid out its rows.
        RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, 0);
        chat.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    private static String lastDanmaku(RoomActivity room) {
        // Only the most recent visible danmaku is read, so callers check the last message shown.
        return ((DanmakuView) room.findViewById(R.id.danmakuview)).getCurrentVisibleDanmakus().last().text.toString();
    }

    @Test
    public void watchAMachine() throws Exception {
        logIn();
        // Puts one earlier chat message into device 101's history, which the room shows on joining
        // as nickname plus user id, then the content.
        server.sockets.chats.put(101, new ArrayList<>(Arrays.asList(map("time", "1", "date_time", "", "device_id", 101,
                "user_id", 1002, "nickname", "抓娃娃高手", "content", "加油", "message", ""))));
        RoomActivity room = joined(room(101, 0));
        waitFor(() -> text(room, R.id.tv_cash_num).equals("0次"));
        waitFor(() -> ((RecyclerView) room.findViewById(R.id.rv_chat)).getAdapter().getItemCount() == 1);
        assertEquals("抓娃娃高手1002: 加油", chatLine(room, 0));
        // A congratulations event on the claw socket shows as a danmaku, and an offline notice
        // sets the state text in watch mode.
        server.sockets.send("claw", 101, 0, map("type", "congratulations", "device_id", 101, "user_nickname", "抓娃娃高手", "message", "1号机抓到皮卡丘公仔"));
        server.sockets.send("claw", 101, 0, map("type", "notice_offline", "error_no", 1, "message", "机器已离线"));
        waitFor(() -> text(room, R.id.tv_device_state_look).equals("机器已离线"));
        assertEquals("恭喜 抓娃娃高手 在 1号机抓到皮卡丘公仔", lastDanmaku(room));
        // Leaving while only watching finishes at once without asking.
        room.findViewById(R.id.iv_back).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void playARoundAndWin() throws Exception {
        State.Account me = logIn();
        RoomActivity room = joined(room(101, 0));
        startRound(room);
        // The server's record of this user's round, whose log id, moves and order id the screen is
        // checked against.
        Sockets.Round round = server.sockets.playing(me.id);
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_grab_body).getVisibility());
        // The grab countdown shows two digits starting with 2, that is 20 to 29 seconds.
        assertTrue(text(room, R.id.tv_count_down).matches("2\\d"));
        waitFor(() -> text(room, R.id.tv_log_no).equals("局号：" + round.logId));
        // Each direction button gets a press and a release; the server records them as direction
        // index and state, so left, right, bottom and top give 0 to 3 with 1 for down and 0 for
        // up.
        for (int id : new int[]{R.id.btn_grab_left, R.id.btn_grab_right, R.id.btn_grab_bottom, R.id.btn_grab_top}) {
            room.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            room.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        waitFor(() -> round.moves.size() == 8);
        assertEquals(Arrays.asList("0:1", "0:0", "1:1", "1:0", "2:1", "2:0", "3:1", "3:0"), round.moves);
        // A catch chance of 100 makes the server report a catch for this grab.
        server.state.machine(101).percent = 100;
        room.findViewById(R.id.btn_grab).performClick();
        dialogWith(R.id.catch_btn_send_me);
        // One round's price has been taken from the balance, leaving 190.
        assertEquals(190, me.coins);
        // The won prize becomes this user's first order, with the round's order id.
        assertEquals(round.orderId, me.orders.get(0).get("id"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_look_body).getVisibility());
    }

    @Test
    public void loseThenPlayAgainAndWaive() throws Exception {
        State.Account me = logIn();
        // A catch chance of 0 makes every grab a miss, and `prizes` notes the order count to
        // compare after waiving.
        server.state.machine(101).percent = 0;
        int prizes = me.orders.size();
        RoomActivity room = joined(room(101, 0));
        startRound(room);
        room.findViewById(R.id.btn_grab).performClick();
        // The defeated dialog shows the price per round and the balance after this round, 190.
        Dialog defeated = dialogWith(R.id.defeated_btn_again);
        assertEquals("每局10米豆", text(defeated, R.id.defeated_tv_one));
        assertEquals("190", text(defeated, R.id.defeated_tv_balance));
        defeated.findViewById(R.id.defeated_btn_again).performClick();
        controls(room);
        // Playing again charges a second round: 190 minus 10 gives 180.
        assertEquals(180, me.coins);
        room.findViewById(R.id.btn_grab).performClick();
        // Makes sure the second defeated dialog is a new one before `dialogWith` looks for its
        // waive button, since the first dialog also holds that id.
        waitFor(() -> ShadowDialog.getLatestDialog() != defeated);
        dialogWith(R.id.defeated_btn_waive).findViewById(R.id.defeated_btn_waive).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_look_body).getVisibility());
        // Waiving a miss adds no order.
        assertEquals(prizes, me.orders.size());
    }

    @Test
    public void aRoundWithoutAClipEndsOnTheMachinesTimerAndTooFewCoinsOfferOnlyARecharge() throws Exception {
        State.Account me = logIn();
        // With 15 coins one round can be paid; afterwards 15 - 10 = 5 is below the price, so the
        // defeated dialog offers only a recharge.
        me.coins = 15;
        // No grab is made, so the round ends when the server's 5-second round timer runs out.
        server.state.roundSeconds = 5;
        server.state.machine(101).percent = 0;
        RoomActivity room = joined(room(101, 0));
        startRound(room);
        Dialog defeated = dialogWith(R.id.defeated_btn_again);
        assertEquals("充值再来", text(defeated, R.id.defeated_btn_again));
        defeated.findViewById(R.id.defeated_btn_again).performClick();
        assertEquals(PaySelectActivity.class.getName(), started(waitForStarted(room)));
    }

    @Test
    public void queueingNeedsALoginNoOtherGameAndCoins() throws Exception {
        // A guest who is not logged in is sent to login when queueing, and the room finishes.
        RoomActivity guest = room(101, 0);
        guest.findViewById(R.id.layout_grab).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(guest));
        assertTrue(guest.isFinishing());

        State.Account me = logIn();
        // A second raw socket queues the same token on machine 102, so the server sees this user
        // already playing elsewhere.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url("wss://gaming.apphost.example/").build(), new WebSocketListener() {
        });
        other.send("{\"type\":\"line_up\",\"access_token\":\"" + me.token + "\",\"device_id\":102,\"actor_id\":1}");
        waitFor(() -> server.sockets.playing(me.id) != null);
        RoomActivity room = joined(room(101, 0));
        room.findViewById(R.id.layout_grab).performClick();
        waitForToast("您正在其他机器上游戏");
        // Cancelling that socket ends the other game; the wait makes sure the server has cleared
        // it before the next check.
        other.cancel();
        waitFor(() -> server.sockets.playing(me.id) == null);

        // Five coins is below the price of 10, so queueing opens the deficiency dialog instead of
        // starting a round.
        me.coins = 5;
        room.findViewById(R.id.layout_grab).performClick();
        Dialog deficiency = dialogWith(R.id.Deficiency_btn_recharge);
        assertEquals("10", text(deficiency, R.id.Deficiency_tv_payment));
        assertEquals("5", text(deficiency, R.id.Deficiency_tv_balance));
        deficiency.findViewById(R.id.Deficiency_btn_recharge).performClick();
        assertEquals(PaySelectActivity.class.getName(), started(waitForStarted(room)));
    }

    @Test
    public void aFailedResultOffersRetryAndLeavingAGameAsksFirst() throws Exception {
        State.Account me = logIn();
        RoomActivity room = joined(room(101, 0));
        startRound(room);
        // Removing the active network makes the grab result fail, which opens the bad-network
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        room.findViewById(R.id.btn_grab).performClick();
        Dialog bad = dialogWith(R.id.bad_network_btn_again);
        bad.findViewById(R.id.bad_network_btn_again).performClick();
        controls(room);
        // Retrying starts a new paid round, so the balance drops from 190 to 180.
        assertEquals(180, me.coins);

        room.findViewById(R.id.iv_back).performClick();
        AlertDialog ask = (AlertDialog) dialogWith(android.R.id.message);
        assertEquals("您正在游戏中，是否退出房间？", text(ask, android.R.id.message));
        // Confirming leaves the game but keeps the room open in watch mode rather than finishing
        // it.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_look_body).getVisibility());
        assertFalse(room.isFinishing());
    }

    @Test
    public void broadcastAWonPrize() throws Exception {
        logIn();
        server.state.machine(101).percent = 100;
        RoomActivity room = joined(room(101, 0));
        startRound(room);
        room.findViewById(R.id.btn_grab).performClick();
        // Choosing to broadcast the prize leads to a confirmation and then the reward dialog,
        // which first names this user.
        dialogWith(R.id.catch_btn_send_broadcast).findViewById(R.id.catch_btn_send_broadcast).performClick();
        dialogWith(R.id.arereward_btn_ok).findViewById(R.id.arereward_btn_ok).performClick();
        assertEquals("米熊玩家", text(dialogWith(R.id.reward_name), R.id.reward_name));
        // A gift event from another user over the claw socket changes the reward dialog to name
        // the sender.
        server.sockets.send("claw", 101, 0, map("type", "user_sent_gift", "device_id", 101, "nickname", "抓娃娃高手", "avatar", "",
                "user_id", 1002, "actor_id", 1, "message", "送出了礼物"));
        waitFor(() -> text(ShadowDialog.getLatestDialog(), R.id.reward_name).equals("抓娃娃高手"));
    }

    @Test
    public void sendAWonPrizeHomeAndRateTheApp() throws Exception {
        // Both stores are registered to handle a market link, so the app finds two markets
        // installed when asking for a rating.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=android.browser"));
        for (String store : new String[]{"com.android.vending", "com.tencent.android.qqdownloader"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = store;
            info.activityInfo.name = store + ".Market";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, info);
        }
        logIn();
        server.state.machine(101).percent = 100;
        RoomActivity room = joined(room(101, 0));
        startRound(room);
        room.findViewById(R.id.btn_grab).performClick();
        dialogWith(R.id.catch_btn_send_me).findViewById(R.id.catch_btn_send_me).performClick();
        // Sending the prize home confirms by toast, and a rating dialog follows.
        assertEquals("可在我的奖品中填写收货地址", ShadowToast.getTextOfLatestToast());
        dialogWith(R.id.store_comment_btn_go).findViewById(R.id.store_comment_btn_go).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Of the two registered stores, the rating link is sent to this one, pointing at the app's
        // own package.
        assertEquals("com.tencent.android.qqdownloader", store.getPackage());
        assertEquals("market://details?id=com.cyverel.mixiong", store.getDataString());
    }

    @Test
    public void chatInTheRoom() throws Exception {
        logIn();
        RoomActivity room = joined(room(101, 0));
        EditText input = room.findViewById(R.id.et_input);
        // A blank message is dropped; the later count of exactly one proves only the real message
        // was sent.
        input.setText("   ");
        room.findViewById(R.id.iv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("有人抓到了吗");
        room.findViewById(R.id.iv_send).performClick();
        waitFor(() -> ((RecyclerView) room.findViewById(R.id.rv_chat)).getAdapter().getItemCount() == 1);
        assertEquals("米熊玩家1001: 有人抓到了吗", chatLine(room, 0));
        assertEquals("有人抓到了吗", lastDanmaku(room));
        // A sent message shows in the chat list and as a danmaku, and the input is cleared.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void socketsClosedNormallyReconnectWhenTheNetworkReturns() throws Exception {
        logIn();
        RoomActivity room = joined(room(101, 0));
        for (Object api : new Object[]{RetrofitFactory.getDeviceApi(), RetrofitFactory.getChatApi()}) {
            ((WebSocket) field(api, "mWebSocket")).close(1000, "");
        }
        waitFor(() -> !RetrofitFactory.getDeviceApi().isRunning() && !RetrofitFactory.getChatApi().isRunning());
        // A connectivity broadcast is what brings the closed sockets back.
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> RetrofitFactory.getDeviceApi().isRunning() && RetrofitFactory.getChatApi().isRunning());
        ((EditText) room.findViewById(R.id.et_input)).setText("又连上了");
        room.findViewById(R.id.iv_send).performClick();
        waitFor(() -> ((RecyclerView) room.findViewById(R.id.rv_chat)).getAdapter().getItemCount() == 1);
        // After reconnecting, both chat and a new round work again.
        startRound(room);
    }

    @Test
    public void playAMatchRoom() throws Exception {
        logIn();
        server.state.machine(101).percent = 100;
        // Opening with the match type shows the previous stage's result first, here for yesterday
        // with this user ranked second.
        RoomActivity room = joined(room(101, RoomActivity.TYPE_MATCH));
        Dialog last = dialogWith(R.id.tv_match_result_third_name);
        assertEquals("每日抓娃娃大赛" + State.day(-1) + "期比赛结束", text(last, R.id.tv_match_result_title));
        assertEquals("我第2名", text(last, R.id.tv_match_result_third_name));
        last.findViewById(R.id.btn_match_result_sure).performClick();
        // After the result is closed, the match prize pool and title replace the normal header.
        waitFor(() -> text(room, R.id.tv_port_star).equals("1000"));
        assertEquals("每日抓娃娃大赛(米豆)", text(room, R.id.tv_port_num));
        assertTrue(text(room, R.id.tv_match_tip).startsWith("本期您已抓到0个娃娃，排名--名，本期倒计时："));
        // The stage countdown is shown as hours, minutes and seconds.
        waitFor(() -> text(room, R.id.tv_match_tip_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        startRound(room);
        room.findViewById(R.id.btn_grab).performClick();
        // With the catch chance at 100, one catch ranks this user first with the whole pool.
        assertEquals("每日抓娃娃大赛期您共抓到1个娃娃，排名第1名，可分得奖池100%",
                text(dialogWith(R.id.catch_match_tv_content), R.id.catch_match_tv_content));
    }

    @Test
    public void matchStagesWaitBetweenThemAndShowTheResult() throws Exception {
        logIn();
        // Stages last 2 seconds with 3-second breaks and no settling delay, so a stage ends, a
        // break runs and the next stage starts within the test.
        server.state.stageSeconds = 2;
        server.state.breakSeconds = 3;
        server.state.settleSeconds = 0;
        RoomActivity room = joined(room(101, RoomActivity.TYPE_MATCH));
        waitFor(() -> text(room, R.id.tv_match_tip).startsWith("本期您已抓到"));
        dialogWith(R.id.btn_match_result_sure).findViewById(R.id.btn_match_result_sure).performClick();
        // Once the stage is over, the tip switches to the countdown to the next stage.
        waitFor(() -> text(room, R.id.tv_match_tip).equals("距下期开始："));
        room.findViewById(R.id.layout_grab).performClick();
        // Queueing during the break is refused with a toast.
        waitForToast("下一场还没开，看上面的倒计时^^");
        // The stage that just ended is today's, so its result dialog names today.
        assertEquals("每日抓娃娃大赛" + State.day(0) + "期比赛结束", text(dialogWith(R.id.tv_match_result_title), R.id.tv_match_result_title));
        waitFor(() -> text(room, R.id.tv_match_tip).startsWith("本期您已抓到"));
    }

    @Test
    public void viewMyMatchRecords() throws Exception {
        logIn();
        // Fifteen past stages, from 2 to 16 days ago, each ranking this user first.
        for (int i = 2; i <= 16; i++) {
            server.state.portHistory.add(map("jackpot_id", 1, "port_id", "" + State.portId(1, State.day(-i)), "port_date", State.day(-i),
                    "port_title", "每日抓娃娃大赛", "coin_num", "1000", "type", "1", "add_time", 1546300800, "rank_list",
                    Arrays.asList(map("customer_id", 1001, "nickname", "米熊玩家", "photo_url", "", "rank", 1, "catch_num", 1, "coin_num", 1000))));
        }
        // The records screen is started with the intent the match room's record button produced.
        MatchRecordActivity records = launch(MatchRecordActivity.class, tap(room(101, RoomActivity.TYPE_MATCH), R.id.iv_record));
        ((TabHost) records.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
        ListView mine = records.findViewById(R.id.lv_star_prize_record);
        waitFor(() -> mine.getAdapter().getCount() == 15);
        // Scrolling to the last row lets the pull-up gesture below load more.
        mine.setSelection(14);
        shadowOf(Looper.getMainLooper()).idle();
        View pull = records.findViewById(R.id.lv_star_prize_refreshLayout);
        long time = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            // Touches run upward from the bottom edge, 20 and then 400 pixels, which the refresh
            // layout reads as a pull to load the next page.
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time, move[0], 10, pull.getHeight() - 1 - move[1], 0));
        }
        waitFor(() -> mine.getAdapter().getCount() == 16);

        ListView history = records.findViewById(R.id.listview_history_record);
        waitFor(() -> history.getAdapter().getCount() == 1);
        records.findViewById(R.id.btn_select_date).performClick();
        // Choosing yesterday's date reloads the history list for that date.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> history.getAdapter().getCount() == 3);
    }

    @Test
    public void openTheRoomShortcuts() throws Exception {
        logIn();
        // Marks a campaign as unread; opening the gift shortcut must clear it.
        MXApplication.INSTANCE().isUnreadCampaign = true;
        RoomActivity room = room(101, 0);
        Intent campaign = tap(room, R.id.iv_gift);
        assertEquals(WebViewActivity.class.getName(), started(campaign));
        assertEquals("http://api.example/livlobby/getpromotiondetail", campaign.getStringExtra("url"));
        assertFalse(MXApplication.INSTANCE().isUnreadCampaign);
        Intent prize = tap(room, R.id.iv_nav_prize);
        assertEquals(GoodsDetailActivity.class.getName(), started(prize));
        // The prize shortcut opens goods detail with type 0, the normal-room type; the match
        // room's button below gives type 1.
        assertEquals(0, prize.getIntExtra("type", -1));
        assertEquals(ShareActivity.class.getName(), started(tap(room, R.id.iv_share)));

        RoomActivity match = room(101, RoomActivity.TYPE_MATCH);
        Intent detail = tap(match, R.id.iv_match);
        assertEquals(GoodsDetailActivity.class.getName(), started(detail));
        assertEquals(1, detail.getIntExtra("type", -1));
        // The match detail gets the same machine bean the room was opened with.
        assertEquals("101", ((DollMachineBean) detail.getSerializableExtra("dollMachine_info")).getDevice_id());
        assertEquals(ShareActivity.class.getName(), started(tap(match, R.id.iv_share2)));
    }
}
