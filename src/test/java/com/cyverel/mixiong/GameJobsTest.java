/*
 * Exercises the game screens (prize detail, jackpot list, coin pusher, popcorn, popcorn records
 * and scratch) under Robolectric, checking the screens they draw and the intents they start. Every
 * test launches an activity with an intent built by open() around a bean made by bean() from
 * key-value pairs, so the extras look like parsed server JSON. The backend data lives in
 * server.state and is changed before launch where a test needs a balance, a win or a record list.
 * Web-based games are driven by js(), which calls the WebView's "ScratchInjected" bridge as the
 * page would. Each test starts with the actor set by storeActor(), whose actor id appears in the
 * scratch page URL.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ScratchBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import com.cyverel.mixiong.sdk.utils.ActorInfoManager;
import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.ui.activity.CoinActivity;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.JackPotListActivity;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.PaySelectActivity;
import com.cyverel.mixiong.ui.activity.PopcornActivity;
import com.cyverel.mixiong.ui.activity.PopcornRecordActivity;
import com.cyverel.mixiong.ui.activity.RoomActivity;
import com.cyverel.mixiong.ui.activity.ScratchActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Method;

import static com.cyverel.mixiong.standin.BackendStandIn.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The games opened from the hidden lobby views (and the jackpot list), with the intents those views build. */
public class GameJobsTest extends AppTest {

    /** The actor MainActivity2 stores from livlobby/indexTop before any lobby view opens a game. */
    @Before
    public void storeActor() {
        // The scratch test later expects actor_id=1 in the game URL, which comes from this actor.
        ActorInfoManager.setActorInfoBean(bean(ActorInfoBean.class, "actor_id", "1", "actor_uid", "1", "live_url", "rtmp://live.example/actor1"));
    }

    /**
     * Serialises the alternating keys and values to JSON and parses that into the bean with Gson,
     * so the snake_case keys fill the bean's fields as a server reply would.
     */
    private static <T> T bean(Class<T> cls, Object... keysAndValues) {
        return new Gson().fromJson(new Gson().toJson(map(keysAndValues)), cls);
    }

    /**
     * Starts from the application context, and the bean rides as a Serializable extra under the
     * key that the target activity reads.
     */
    private static Intent open(Class<? extends Activity> cls, String key, Serializable bean) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, bean);
    }

    /**
     * Both ids are turned into strings, as the bean stores them as text; e.g. machine(101, 501)
     * gives device_id "101" and product_id "501", which the detail page puts into its product URL.
     */
    private static DollMachineBean machine(int deviceId, int productId) {
        return bean(DollMachineBean.class, "device_id", "" + deviceId, "product_id", "" + productId, "product_name", "皮卡丘公仔",
                "play_price", 10, "is_work", 1, "actor_uid", "1");
    }

    /**
     * The scratch machine's device_id "201" is the value the scratch page URL must carry.
     */
    private static ScratchBean scratch() {
        return bean(ScratchBean.class, "device_id", "201", "title", "大摩擦201号", "play_price", 20, "actor_uid", "1", "room_id", "201");
    }

    /**
     * popcorn_id "301" becomes the game_id of the popcorn page URL.
     */
    private static PopCornBean popcorn() {
        return bean(PopCornBean.class, "popcorn_id", "301", "popcorn_title", "爆米花1号", "product_id", "801", "types", "1");
    }

    /** Calls a method of the page's "ScratchInjected" bridge object as the game page's script does. */
    private static void js(Activity activity, String method, String... args) throws Exception {
        // The bridge object is the one the activity registered on its WebView under this name;
        // Robolectric's shadow hands it back without running any script.
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.wv)).getJavascriptInterface("ScratchInjected");
        // Every bridge method here takes only String parameters, so the signature is an array of
        // String.class as long as the argument list; e.g. showCount with two arguments is looked
        // up as (String, String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        // The bridge's class need not be public, and reflection would refuse the call without
        // this.
        m.setAccessible(true);
        // The cast spreads the strings as separate arguments instead of passing the array as one
        // argument.
        m.invoke(bridge, (Object[]) args);
    }

    @Test
    public void prizeDetailOfAClawMachineShowsProductSpecsAndBalanceAndOpensItsRoom() throws Exception {
        // Logging in first lets the page show the account's bean balance, which the wait below
        // expects to be 200.
        logIn();
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, open(GoodsDetailActivity.class, "dollMachine_info", machine(101, 501)).putExtra("type", 0));
        TagFlowLayout chips = detail.findViewById(R.id.id_flowlayout);
        // The balance, the three spec chips and the star price each arrive from separate requests,
        // so the test waits for all of them before reading the title.
        waitFor(() -> "200".equals(text(detail, R.id.tv_user_mb_num)) && chips.getChildCount() == 3
                && text(detail, R.id.tv_exchange_star).endsWith("100"));
        assertEquals("皮卡丘公仔", text(detail, R.id.tv_goods_title));
        // Picking the second chip puts that chip's label into the title in place of the product
        // name.
        chips.getChildAt(1).performClick();
        assertEquals("黄色", text(detail, R.id.tv_goods_title));
        // The product page URL is built from the bean: product_id 501 and device_id 101 come from
        // machine(101, 501).
        assertEquals("http://dc.toyshop.example/pdt/productdetail?product_id=501&device_id=101",
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());
        detail.findViewById(R.id.tv_grab).performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), started(room));
        // The room receives the same type the detail page was opened with; type 0 here, and type 1
        // for the second machine below.
        assertEquals(0, room.getIntExtra("type", -1));

        GoodsDetailActivity match = launch(GoodsDetailActivity.class, open(GoodsDetailActivity.class, "dollMachine_info", machine(102, 502)).putExtra("type", 1));
        match.findViewById(R.id.tv_grab).performClick();
        assertEquals(1, shadowOf(match).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void prizeDetailOfScratchAndPopcornShowsTheirPrizeAndOpensTheirGame() throws Exception {
        // Type 2 marks a scratch prize; its detail reads the bean from the "scratch_info" extra
        // instead of "dollMachine_info".
        GoodsDetailActivity scratch = launch(GoodsDetailActivity.class, open(GoodsDetailActivity.class, "scratch_info", scratch()).putExtra("type", 2));
        TagFlowLayout chips = scratch.findViewById(R.id.id_flowlayout);
        waitFor(() -> chips.getChildCount() == 3);
        assertEquals("大摩擦201号", text(scratch, R.id.tv_goods_title));
        scratch.findViewById(R.id.tv_grab).performClick();
        assertEquals(ScratchActivity.class.getName(), nextScreen(scratch));

        GoodsDetailActivity pop = launch(GoodsDetailActivity.class, open(GoodsDetailActivity.class, "popcorn_info", popcorn()).putExtra("type", 3));
        // For a popcorn prize the title and star price come from the server by product, not from
        // the bean, whose own title is "爆米花1号".
        waitFor(() -> "爆米花机公仔".equals(text(pop, R.id.tv_goods_title)) && text(pop, R.id.tv_exchange_star).endsWith("500.0"));
        pop.findViewById(R.id.tv_grab).performClick();
        assertEquals(PopcornActivity.class.getName(), nextScreen(pop));
    }

    @Test
    public void jackpotListShowsTheMatchMachinesAndOpensRoomOrDetail() throws Exception {
        // The jackpot id and name come in as plain extras; the name becomes the screen title.
        JackPotListActivity list = launch(JackPotListActivity.class, new Intent(RuntimeEnvironment.getApplication(), JackPotListActivity.class)
                .putExtra("jackpot_id", 1).putExtra("jackpot_name", "每日抓娃娃大赛"));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals("每日抓娃娃大赛", text(list, R.id.title_tv));
        // The backend state holds two match machines for this jackpot, so the list is read only
        // once both rows are laid out.
        waitFor(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).findViewById(R.id.iv_item).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), started(room));
        // A machine opened from a jackpot list goes to the room as a match game, type 1.
        assertEquals(1, room.getIntExtra("type", -1));
        assertEquals("101", ((DollMachineBean) room.getSerializableExtra("dollMachine_info")).getDevice_id());
        // The details link of the second row opens the prize detail of that row's machine, device
        // 102, not the first row's.
        rv.getChildAt(1).findViewById(R.id.tv_goods_details).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started(detail));
        assertEquals("102", ((DollMachineBean) detail.getSerializableExtra("dollMachine_info")).getDevice_id());
    }

    @Test
    public void coinPusherRoundPushesCoinsWinsGiftsAndGivesUpOnLeaving() throws Exception {
        State.Account account = logIn();
        State.Pusher pusher = server.state.pushers.get(0);
        // Raising the pusher's percent to 100 before the round lets the test wait on pusher.won
        // becoming positive.
        pusher.percent = 100;
        CoinActivity coin = launch(CoinActivity.class, open(CoinActivity.class, "pushcoin_info",
                bean(PushCoinBean.class, "device_id", "401", "room_title", "推币机1号", "is_work", "1", "play_video_code", "coin401", "play_price", "10")));
        // The price, the machine number and a non-zero viewer count all come from the room data,
        // so the wait covers all three before any action.
        waitFor(() -> "10米豆/局".equals(text(coin, R.id.tv_look_onece)) && "401号机".equals(text(coin, R.id.tv_look_no))
                && text(coin, R.id.tv_people_num).matches("[1-9][0-9]*"));
        coin.findViewById(R.id.btn_look_shape).performClick();
        // Running the main looper lets the chat input that btn_look_shape opens appear before text
        // is typed into it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) coin.findViewById(R.id.et_input)).setText("加油");
        coin.findViewById(R.id.iv_send).performClick();
        RecyclerView chat = coin.findViewById(R.id.rv_chat);
        // The message must both show once in the chat list and reach the chat socket of room 401.
        waitFor(() -> chat.getAdapter().getItemCount() == 1 && "加油".equals(server.sockets.chats.get(401).get(0).get("content")));

        coin.findViewById(R.id.btn_grab_coinnow).performClick();
        waitFor(() -> coin.findViewById(R.id.coin_gaming_layout).getVisibility() == View.VISIBLE);
        // Starting a round charges the 10-bean price, so the account holds 200 less 10, i.e. 190,
        // plus whatever the round has already won.
        assertEquals(190 + pusher.won, account.coins);
        assertEquals(String.valueOf(pusher.roundId), text(coin, R.id.tv_games_number));
        assertEquals(View.VISIBLE, coin.findViewById(R.id.timing_layout).getVisibility());
        // The wait ends only when the win is positive and the screen shows exactly that number.
        waitFor(() -> pusher.won > 0 && String.valueOf(pusher.won).equals(text(coin, R.id.coin_gaming_tv)));
        // Three more pushes during the running round.
        for (int i = 0; i < 3; i++) {
            click(coin, R.id.btn_grab_coinnow);
        }
        long coined = System.currentTimeMillis();
        // A real-time wait of over two seconds gives the extra pushes and any win updates time to
        // settle before the winnings are compared again.
        waitFor(() -> System.currentTimeMillis() - coined > 2000);
        assertEquals(String.valueOf(pusher.won), text(coin, R.id.coin_gaming_tv));
        coin.findViewById(R.id.btn_grab_shape).performClick();
        // btn_grab_shape is checked only through the request it sends to the wipers endpoint.
        waitFor(() -> server.requests.contains("POST coinpusher/wipers"));

        // Leaving asks for confirmation; the positive button gives up the machine, after which the
        // backend clears the pusher's user and the watching controls come back.
        coin.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> pusher.userId == 0);
        assertEquals(View.VISIBLE, coin.findViewById(R.id.layout_look_bottom).getVisibility());
    }

    @Test
    public void coinPusherWithTooFewCoinsOffersRecharge() throws Exception {
        // Five beans are below the 10-bean price, so starting a round must fail into the shortage
        // dialog.
        logIn().coins = 5;
        CoinActivity coin = launch(CoinActivity.class, open(CoinActivity.class, "pushcoin_info", bean(PushCoinBean.class, "device_id", "401", "is_work", "1")));
        waitFor(() -> "10米豆/局".equals(text(coin, R.id.tv_look_onece)));
        coin.findViewById(R.id.btn_grab_coinnow).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The shortage dialog shows the price the user lacks, 10, not the balance.
        assertEquals("10", ((android.widget.TextView) dialog.findViewById(R.id.Deficiency_tv_payment)).getText().toString());
        dialog.findViewById(R.id.Deficiency_btn_recharge).performClick();
        assertEquals(PaySelectActivity.class.getName(), nextScreen(coin));
        // The round never started, so the gaming layout stays hidden.
        assertEquals(View.GONE, coin.findViewById(R.id.coin_gaming_layout).getVisibility());
    }

    @Test
    public void popcornPageGetsTheTokenAndItsBridgeDrivesTheScreen() throws Exception {
        String token = logIn().token;
        PopcornActivity pop = launch(PopcornActivity.class, open(PopcornActivity.class, "popcorn_info", popcorn()));
        // The page URL carries the logged-in token and the popcorn id 301 as the game id.
        assertEquals("https://m.popgame.example/game/popcorn?at=" + token + "&game_id=301",
                shadowOf((WebView) pop.findViewById(R.id.wv)).getLastLoadedUrl());
        // showCount sets both counters at once: 12 players and a 300-bean pool.
        js(pop, "showCount", "12", "300");
        assertEquals("12人", text(pop, R.id.tv_people_num));
        assertEquals("300豆", text(pop, R.id.tv_cash_num));
        // showPlayerCount rewrites only the bean counter, from 300 to 280; the player count stays
        // as it was.
        js(pop, "showPlayerCount", "280");
        assertEquals("280豆", text(pop, R.id.tv_cash_num));
        js(pop, "JumpCoinLack");
        assertEquals(PaySelectActivity.class.getName(), nextScreen(pop));
        js(pop, "elementAddPopup");
        // The popup is shown through the main looper, so it is checked only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pop.findViewById(R.id.iv_record).performClick();
        assertEquals(PopcornRecordActivity.class.getName(), nextScreen(pop));
        js(pop, "JumpLogin");
        assertEquals(LoginActivity.class.getName(), nextScreen(pop));
        // JumpLogin both opens the login screen and closes the popcorn page.
        assertTrue(pop.isFinishing());
    }

    /** Fifteen won popcorn rounds in the account's record, one more than a page. */
    private static void fifteenPopcornRounds(State.Account account) {
        // Inserting each round at the front leaves the newest round, periods 1114, first in the
        // record.
        for (int i = 0; i < 15; i++) {
            account.popcornLog.add(0, map("popcorn_id", 301, "single", 10, "double", 0, "win_coins", 20.0, "lose_coins", 0.0,
                    "periods", 1100 + i, "result", 1, "add_time", 1546300800));
        }
    }

    @Test
    public void popcornRecordsListTheUsersRoundsPageByPage() throws Exception {
        fifteenPopcornRounds(logIn());
        PopcornRecordActivity records = launch(PopcornRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        // The first page fills the adapter to 15 items; pulling up for the next page brings it to
        // 17.
        waitFor(() -> rv.getAdapter().getItemCount() == 15);
        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 17);
    }

    @Test
    public void popcornRecordsPageThatFailsEndsTheSpinnerAndIsAskedAgain() throws Exception {
        fifteenPopcornRounds(logIn());
        PopcornRecordActivity records = launch(PopcornRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        SmartRefreshLayout layout = records.findViewById(R.id.refreshLayout);
        waitFor(() -> rv.getAdapter().getItemCount() == 15);
        // Removing the active network makes the next page request fail without reaching the
        // backend.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullUp(rv);
        // A failed page must still end the loading spinner; otherwise the next pull-up could not
        // start a new load.
        waitFor(() -> !layout.isLoading());
        // With the network restored the same page is asked for again and now arrives, taking the
        // count from 15 to 17.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 17);
    }

    @Test
    public void scratchPageGetsTheMachineAndItsBridgeDrivesTheScreen() throws Exception {
        String token = logIn().token;
        ScratchActivity scratch = launch(ScratchActivity.class, open(ScratchActivity.class, "scratch_info", scratch()));
        // The URL carries the token, the scratch device 201 and actor 1 from the actor stored
        // before each test.
        assertEquals("https://m.game-host.example/game/index?at=" + token + "&device_id=201&actor_id=1",
                shadowOf((WebView) scratch.findViewById(R.id.wv)).getLastLoadedUrl());
        js(scratch, "showLookCount", "8");
        // The two bridge calls set separate counters: 8 viewers and 3 scratches.
        js(scratch, "showScratchedCount", "3");
        assertEquals("8人", text(scratch, R.id.tv_people_num));
        assertEquals("3次", text(scratch, R.id.tv_cash_num));
        js(scratch, "JumpCoinLack");
        assertEquals(PaySelectActivity.class.getName(), nextScreen(scratch));
        scratch.findViewById(R.id.iv_nav_prize).performClick();
        // The prize button opens the detail screen as type 2, the same type a scratch detail is
        // launched with above.
        assertEquals(2, shadowOf(scratch).getNextStartedActivity().getIntExtra("type", -1));
        scratch.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handling runs through the main looper, so the finish is checked
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scratch.isFinishing());
    }
}
