/*
 * Exercises the home screen MainActivity2 under Robolectric together with the app-wide pieces it
 * starts: the win marquee and totals, banners, the machine list with paging and sorting, the lobby
 * lists kept in hidden views, the reopening of an interrupted game, the top shortcuts, the stream
 * player's reaction to connectivity and the Umeng start-up. Tests set server.state or SPUtil
 * values before launching the activity and then wait for the screen or the intents it starts.
 * Helpers reach into the view tree by fixed child positions and into MainActivity2's fields by
 * name, so they depend on the layout nesting and those field names. Storage permission is granted
 * before every test so the player can start.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.mixiong.player.VodPlayer;
import com.cyverel.mixiong.sdk.base.bean.livlobby.DollMachineBean;
import com.cyverel.mixiong.standin.BackendStandIn;
import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.ui.activity.CenterActivity;
import com.cyverel.mixiong.ui.activity.GoodsDetailActivity;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.MainActivity2;
import com.cyverel.mixiong.ui.activity.MyBlockchainActivity;
import com.cyverel.mixiong.ui.activity.PaySelectActivity;
import com.cyverel.mixiong.ui.activity.RoomActivity;
import com.cyverel.mixiong.ui.activity.ShareActivity;
import com.cyverel.mixiong.ui.activity.StarStoreActivity;
import com.cyverel.mixiong.ui.activity.WebViewActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.view.DropDownMenu;
import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen MainActivity2 and the app-wide parts it rests on. */
public class HomeJobsTest extends AppTest {

    /** The streamer player asks for storage; the user has granted it. */
    @Before
    public void grantStorage() {
        // Granting this before launch keeps the home screen from stopping at a permission request
        // when the stream player starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ViewPager bannerPager(Activity home) {
        // The banner widget's first child is the pager that holds the banner pages.
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.main_banner)).getChildAt(0);
    }

    private static RecyclerView machines(Activity home) {
        // The machine list is wrapped in a SuperRecyclerView; the inner RecyclerView holds the
        // adapter and the view holders.
        return ((SuperRecyclerView) home.findViewById(R.id.rv)).getRecyclerView();
    }

    private static View machineView(Activity home, int row, int id) throws Exception {
        // A row has a view holder only once it has been laid out, so this waits until the row at
        // that position exists before reading its view.
        waitFor(() -> machines(home).findViewHolderForAdapterPosition(row) != null);
        return machines(home).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The list of the hidden lobby view that MainActivity2 holds in the field of that name. */
    private static RecyclerView lobbyList(MainActivity2 home, String name) throws Exception {
        // The field is read by name, and the search starts at the root of the held view's own
        // hierarchy, as these lobby views are not the ones shown in the activity.
        View rv = ((View) field(home, name)).getRootView().findViewById(R.id.rv);
        // Some lobby views use a SuperRecyclerView and others a plain RecyclerView under the same
        // id, so both cases are unwrapped to the inner list.
        return rv instanceof SuperRecyclerView ? ((SuperRecyclerView) rv).getRecyclerView() : (RecyclerView) rv;
    }

    /** The row at position, bound afresh by the list's adapter. */
    private static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly reads any position, even in a list that is never
        // laid out; the position must be below the adapter's item count.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void homeShowsWinsMarqueeAndBannerReloadsAndAsksBeforeLeaving() throws Exception {
        // Orders of every account are cleared so the totals count only the order added below.
        for (State.Account account : server.state.accounts.values()) {
            account.orders.clear();
        }
        List<Map<String, Object>> orders = server.state.accounts.get(PHONE).orders;
        orders.add(BackendStandIn.map("product_name", "熊猫挂件", "short_name", "熊猫", "exchange_coin", 30));
        MainActivity2 home = launch(MainActivity2.class);
        // One order worth 30 exchange beans gives one grab and a prize total of 30.
        waitFor(() -> text(home, R.id.tv_grab_success_num).equals("1") && text(home, R.id.tv_prize_num).equals("30"));
        ViewPager marquee = home.findViewById(R.id.video_anno_viewpager);
        assertEquals("米熊玩家  在 米熊的游戏大厅抓到 熊猫挂件", ((TextView) marquee.getChildAt(0)).getText().toString());
        waitFor(() -> bannerPager(home).getAdapter() != null && bannerPager(home).getAdapter().getCount() == 2);
        // Adding the same order again and refreshing makes the totals count it twice: grabs go
        // from 1 to 2 and the marquee gets a second page.
        orders.add(orders.get(0));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> text(home, R.id.tv_grab_success_num).equals("2") && marquee.getAdapter().getCount() == 2);
        // A single back press only warns with a toast; the activity must not finish.
        home.onBackPressed();
        assertEquals(home.getString(R.string.again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void announcementDialogShowsTheFirstAnnouncement() throws Exception {
        launch(MainActivity2.class);
        // Other dialogs can show first, so the wait is for a dialog that has the announcement
        // title view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_announcement_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the first announcement of the backend list.
        Map<String, Object> announcement = server.state.announcements.get(0);
        assertEquals(announcement.get("title"), ((TextView) dialog.findViewById(R.id.tv_announcement_title)).getText().toString());
        assertEquals(announcement.get("content"), ((TextView) dialog.findViewById(R.id.tv_announcement_content)).getText().toString());
        dialog.findViewById(R.id.btn_announcement_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerOpensTheWebPageOrLooksTheMachineUpAndOpensItsRoom() throws Exception {
        List<Map<String, Object>> banners = server.state.bannersByTag.get("live_index");
        MainActivity2 home = launch(MainActivity2.class);
        // The live_index banners in the backend state give two pages; the first opens a web page
        // and the second a machine room.
        waitFor(() -> bannerPager(home).getChildCount() == 2);
        bannerPager(home).getChildAt(0).performClick();
        Intent web = waitForStarted(home);
        assertEquals(WebViewActivity.class.getName(), started(web));
        // The web screen's title comes from the banner's remark and its address from link_url.
        assertEquals(banners.get(0).get("remark"), web.getStringExtra("title"));
        assertEquals(banners.get(0).get("link_url"), web.getStringExtra("url"));
        bannerPager(home).getChildAt(1).performClick();
        Intent room = waitForStarted(home);
        assertEquals(RoomActivity.class.getName(), started(room));
        // For a room banner the home screen looks the machine up by the banner's equipment_no and
        // hands the found machine to the room.
        assertEquals(banners.get(1).get("equipment_no"), ((DollMachineBean) room.getSerializableExtra("dollMachine_info")).getEquipment_code());
    }

    /** Twenty working machines, 娃娃0 to 娃娃19, in place of the stand-in's own. */
    private void twentyMachines() {
        server.state.machines.clear();
        for (int i = 0; i < 20; i++) {
            State.Machine machine = new State.Machine();
            machine.deviceId = 101 + i;
            machine.productName = "娃娃" + i;
            machine.price = 10 + i;
            machine.equipmentNo = "M" + machine.deviceId;
            machine.isWork = 1;
            server.state.machines.add(machine);
        }
    }

    @Test
    public void machineListPagesSortsAndOpensRoomRestDialogAndDetail() throws Exception {
        twentyMachines();
        // The last machine, 娃娃19 with device 120, is marked as not working with isWork 2.
        server.state.machines.get(19).isWork = 2;
        MainActivity2 home = launch(MainActivity2.class);
        // The first page shows 16 of the 20 machines; scrolling to the end loads the other 4.
        waitFor(() -> machines(home).getAdapter().getItemCount() == 16);
        machines(home).scrollBy(0, 10000);
        waitFor(() -> machines(home).getAdapter().getItemCount() == 20);
        DropDownMenu menu = home.findViewById(R.id.dropdownmenu);
        TextView tab = (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        tab.performClick();
        // The sort choices sit in a ListView three levels inside the menu's second child; item 3
        // is the choice whose label the tab then shows.
        ListView sorts = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2)).getChildAt(0);
        sorts.performItemClick(null, 3, 3);
        assertEquals("价格降序", tab.getText().toString());
        // A new sort reloads from the first page, so the count drops back to 16.
        waitFor(() -> machines(home).getAdapter().getItemCount() == 16);
        machines(home).scrollToPosition(0);
        // Sorted by descending price, 娃娃19 at price 29 comes first.
        assertEquals("娃娃19", ((TextView) machineView(home, 0, R.id.tv_name)).getText().toString());
        machineView(home, 0, R.id.iv_item).performClick();
        // Tapping the machine that is not working shows a dialog and opens no room.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_layout).isShown());
        assertNull(shadowOf(home).getNextStartedActivity());
        machineView(home, 1, R.id.iv_item).performClick();
        Intent room = waitForStarted(home);
        assertEquals(RoomActivity.class.getName(), started(room));
        // The second row is 娃娃18 at price 28, whose device id is 101 + 18, i.e. 119.
        assertEquals("119", ((DollMachineBean) room.getSerializableExtra("dollMachine_info")).getDevice_id());
        machineView(home, 1, R.id.tv_goods_details).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), started(waitForStarted(home)));
    }

    @Test
    public void machineListAsksAgainForAPageThatFailedToLoad() throws Exception {
        twentyMachines();
        MainActivity2 home = launch(MainActivity2.class);
        waitFor(() -> machines(home).getAdapter().getItemCount() == 16);
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the second page request fails and a toast warns about the
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        machines(home).scrollBy(0, 10000);
        waitFor(() -> ShadowToast.showedToast("网络连接不可用，请检查网络！"));
        View moreProgress = ((SuperRecyclerView) home.findViewById(R.id.rv)).getMoreProgressView();
        // The load-more spinner must hide after the failure, so that a later scroll can ask for
        // the page again.
        waitFor(() -> moreProgress.getVisibility() != View.VISIBLE);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The failed page added nothing; the list still holds only the first 16.
        assertEquals(16, machines(home).getAdapter().getItemCount());
        // Scrolling up a little and then to the end again starts a new load-more request for the
        // failed page.
        machines(home).scrollBy(0, -200);
        machines(home).scrollBy(0, 10000);
        waitFor(() -> machines(home).getAdapter().getItemCount() == 20);
        machines(home).scrollToPosition(19);
        // Position 16 holding 娃娃16 shows the retried page was appended after the first 16 rows, in
        // list order.
        assertEquals("娃娃16", ((TextView) machineView(home, 16, R.id.tv_name)).getText().toString());
    }

    @Test
    public void hiddenLobbyViewsStillLoadTheirLists() throws Exception {
        MainActivity2 home = launch(MainActivity2.class);
        // These MainActivity2 fields hold the lobby views that are not on screen; each must still
        // fill its list.
        for (String name : new String[]{"mHVCompRecomm", "mHVPushCoin", "mHVScratch", "mHVCombat"}) {
            RecyclerView list = lobbyList(home, name);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
        assertTrue(server.requests.containsAll(Arrays.asList("GET livlobby/compRecomm", "GET livlobby/coinPusherList",
                "GET livlobby/scratchList", "GET livlobby/combat")));
    }

    @Test
    public void recommendedListLeavesOutASectionWithNoRooms() throws Exception {
        // With no popcorn rooms in the backend, the recommended list is checked for what it holds
        // at its start and end.
        server.state.popcorns.clear();
        MainActivity2 home = launch(MainActivity2.class);
        RecyclerView list = lobbyList(home, "mHVCompRecomm");
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Row 0 is the match section's header.
        assertEquals("比赛专区", ((TextView) boundRow(list, 0).findViewById(R.id.tv_title)).getText().toString());
        int last = list.getAdapter().getItemCount() - 1;
        // The last row is the coin pusher room "推币机2号".
        assertEquals("推币机2号", ((TextView) boundRow(list, last).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aGameCutOffUnder80SecondsAgoReopensItsRoom() throws Exception {
        // The stored machine and actor mimic a room left mid-game, with protection_state on and a
        // time stamp of when that happened.
        DollMachineBean machine = new DollMachineBean();
        machine.setDevice_id("102");
        machine.setEquipment_type(1);
        SPUtil.setString("dollMachine_info", new Gson().toJson(machine));
        SPUtil.setString("actor_info", "{\"actor_id\":\"1\"}");
        SPUtil.setBoolean("protection_state", true);
        // The time stamp is 30 seconds old, recent enough for the room to reopen.
        SPUtil.setLong("protection_time_stamp", System.currentTimeMillis() - 30000);
        MainActivity2 home = launch(MainActivity2.class);
        // Delayed main-looper work runs for 800 ms before the started room is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent room = waitForStarted(home);
        assertEquals(RoomActivity.class.getName(), started(room));
        assertEquals("102", ((DollMachineBean) room.getSerializableExtra("dollMachine_info")).getDevice_id());
        // The room reopens with the stored machine, device 102, and type 1.
        assertEquals(1, room.getIntExtra("type", -1));
        // At 90 seconds old the stamp is too old: no room opens and protection_state is switched
        // off.
        SPUtil.setLong("protection_time_stamp", System.currentTimeMillis() - 90000);
        MainActivity2 later = launch(MainActivity2.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(shadowOf(later).getNextStartedActivity());
        assertFalse(SPUtil.getBoolean("protection_state"));
    }

    @Test
    public void topShortcutsOpenTheirScreensOrLoginFirst() throws Exception {
        MainActivity2 home = launch(MainActivity2.class);
        // These three shortcuts open their screens without a login.
        assertEquals(ShareActivity.class.getName(), opens(home, R.id.iv_home_icon_write));
        assertEquals(StarStoreActivity.class.getName(), opens(home, R.id.layout_extension_reward));
        assertEquals(StarStoreActivity.class.getName(), opens(home, R.id.iv_home_img_focus));
        // Before a login, both of these start the login screen for a result with the login request
        // code.
        for (int id : new int[]{R.id.layout_my_mixboom, R.id.iv_home_icon_star}) {
            home.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), started(login.intent));
            assertEquals(BaseActivity.REQUESTCODE_LOGIN, login.requestCode);
        }
        logIn();
        // Delivering the login result after logIn() leads the home screen to show a popup window.
        shadowOf(home).receiveResult(new Intent(home, LoginActivity.class), BaseActivity.REQUESTCODE_LOGIN, new Intent());
        assertTrue(shadowOf(home.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(PaySelectActivity.class.getName(), opens(home, R.id.iv_home_nav_gift));
        assertEquals(CenterActivity.class.getName(), opens(home, R.id.layout_my_mixboom));
        assertEquals(MyBlockchainActivity.class.getName(), opens(home, R.id.iv_home_icon_star));
        // With the stored access token blanked, the gift button starts login with
        // need_to_MainActivity2 set and closes the home screen.
        SPUtil.setString("access_token", "");
        home.findViewById(R.id.iv_home_nav_gift).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertTrue(login.getBooleanExtra("need_to_MainActivity2", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void networkLossWarnsAndReconnectRestartsTheBrokenStream() throws Exception {
        MainActivity2 home = launch(MainActivity2.class);
        VodPlayer player = (VodPlayer) field(home, "mVodPlayer");
        waitFor(player::isPlaying);
        Bundle drop = new Bundle();
        drop.putString("EVT_MSG", "network lost");
        // The player is fed an event carrying a network-lost message, the kind that leaves a
        // stream broken.
        player.onPlayEvent(null, 2006, drop);
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The connectivity broadcast with no active network makes the home screen warn and stop
        // the player.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A request of the home start-up may also toast while the network is down, so the warning need not be the latest toast.
        waitFor(() -> ShadowToast.showedToast("网络已断开，请检查网络！"));
        assertFalse(player.isPlaying());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the same broadcast restarts the broken stream.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(player::isPlaying);
    }

    @Test
    public void umengStartsWithTheManifestAppkey() {
        shadowOf(Looper.getMainLooper()).idle();
        // Umeng's start-up must show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(UMConfigure.getInitStatus());
        // The appkey Umeng reports is the one given in the manifest.
        assertEquals("YOUR_UMENG_APPKEY", UMUtils.getAppkey(RuntimeEnvironment.getApplication()));
    }
}
