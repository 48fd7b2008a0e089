/*
 * Exercises the prize and star-store screens against the server's state. It lists won prizes
 * across seven status tabs with paging and a retry after a lost network, crushes prizes into
 * stardust or coins, ships or gives prizes and composes fragments. It also edits addresses and
 * exchanges stardust for products. Screens that open another one for a result are chained by hand:
 * the test launches the intent the caller started, lets the child finish and hands its result back
 * through returnResult. The helpers at the end scroll list rows into view, search view trees for
 * shown text and run the main looper in 100 ms steps.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.sdk.base.bean.pdt.StarProductDetailInfo;
import com.cyverel.mixiong.standin.BackendStandIn;
import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.ui.activity.AddressEditActivity;
import com.cyverel.mixiong.ui.activity.AddressMangerActivity;
import com.cyverel.mixiong.ui.activity.CenterActivity;
import com.cyverel.mixiong.ui.activity.FragmentsComposeActivity;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.MyPrizeActivity;
import com.cyverel.mixiong.ui.activity.MyPrizeSpecificationSelectionActivity;
import com.cyverel.mixiong.ui.activity.MyPrizeSureActivity;
import com.cyverel.mixiong.ui.activity.StarDetailActivity;
import com.cyverel.mixiong.ui.activity.StarExchangeActivity;
import com.cyverel.mixiong.ui.activity.StarPrizeActivity;
import com.cyverel.mixiong.ui.activity.StarStoreActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prizes, fragments, addresses and the star store. */
public class PrizeJobsTest extends AppTest {

    @Test
    public void myPrizesInSevenTabsWithPaging() throws Exception {
        State.Account me = logIn();
        for (int i = 0; i < 15; i++) {
            // Fifteen more prizes from the third machine join the account's three, 18 in all.
            server.state.prize(me, server.state.machines.get(2), 1);
        }
        CenterActivity center = launch(CenterActivity.class);
        click(center, R.id.btn_center_my_prize);
        MyPrizeActivity prizes = launch(MyPrizeActivity.class, waitForStarted(center));
        ListView untreated = prizes.findViewById(R.id.lv_prize_untreated);
        waitFor(() -> {
            // The count runs under the server object's monitor, so the request list is read under
            // the same lock as any code that synchronizes on server.
            synchronized (server) {
                // Holds until the first page of 15 shows and seven order-list requests, as many as
                // there are tabs, have arrived.
                return untreated.getCount() == 15 && Collections.frequency(server.requests, "GET ucenter/orderlist") == 7;
            }
        });
        // Pulling up fetches the next page, bringing the list to all 18.
        pullUp(untreated);
        waitFor(() -> untreated.getCount() == 18);
        TabWidget tabs = prizes.findViewById(android.R.id.tabs);
        String[] labels = {"未处理", "待发货", "已发货", "已兑换", "转赠中", "已转赠", "转给我"};
        String[] shown = {"未处理", "熊猫挂件 红色", "兔子玩偶 黄色", "已换米豆", "暂无数据", "暂无数据", "小黄鸭抱枕"};
        int[] lists = {R.id.lv_prize_untreated, R.id.lv_prize_undelivery, R.id.lv_prize_delivery, R.id.lv_prize_exchange,
                R.id.lv_prize_exceptional, R.id.lv_prize_exceptional_six, R.id.lv_prize_exceptional_seven};
        for (int i = 0; i < 7; i++) {
            tabs.getChildTabViewAt(i).performClick();
            // The tab's page is the list's grandparent: list, then its SmartRefreshLayout, then
            // the page.
            View page = (View) prizes.findViewById(lists[i]).getParent().getParent();
            // Copied to an effectively final local so the lambda can use it.
            int tab = i;
            // Both the tab label and the page's expected text must show; the empty tabs show 暂无数据
            // instead of rows.
            waitFor(() -> shows(tabs.getChildTabViewAt(tab), labels[tab]) && shows(page, shown[tab]));
        }
    }

    @Test
    public void myPrizesAskAgainForANextPageLostForWantOfANetwork() throws Exception {
        State.Account me = logIn();
        for (int i = 0; i < 15; i++) {
            server.state.prize(me, server.state.machines.get(2), 1);
        }
        MyPrizeActivity prizes = launch(MyPrizeActivity.class);
        ListView untreated = prizes.findViewById(R.id.lv_prize_untreated);
        waitFor(() -> {
            synchronized (server) {
                return untreated.getCount() == 15 && Collections.frequency(server.requests, "GET ucenter/orderlist") == 7;
            }
        });
        ConnectivityManager connectivity = prizes.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Dropping the network makes the next page request fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullUp(untreated);
        SmartRefreshLayout pull = (SmartRefreshLayout) untreated.getParent();
        // The loading indicator must stop even though no page came.
        waitFor(() -> !pull.isLoading());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a second pull-up must ask for the same page again and reach 18
        // rows.
        pullUp(untreated);
        waitFor(() -> untreated.getCount() == 18);
    }

    @Test
    public void myPrizesFirstTabShowsItsPageAgainAfterASwipe() throws Exception {
        logIn();
        MyPrizeActivity prizes = launch(MyPrizeActivity.class);
        ViewPager pager = prizes.findViewById(R.id.my_prize_viewpager);
        pager.setCurrentItem(1);
        ((TabWidget) prizes.findViewById(android.R.id.tabs)).getChildTabViewAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void crushPrizesIntoStardustAndCoins() throws Exception {
        State.Account me = logIn();
        ListView untreated = untreatedPrizes(launch(MyPrizeActivity.class));
        // The stardust crush asks to confirm 3000 stardust; confirm checks the message and accepts
        // it.
        row(untreated, 0).findViewById(R.id.my_fragments_star).performClick();
        confirm("粉碎该商品，化为3000星尘");
        waitFor(() -> untreated.getCount() == 2);
        waitForToast("成功");
        row(untreated, 0).findViewById(R.id.my_fragments_coin).performClick();
        confirm("粉碎该商品，兑换20个米豆");
        waitFor(() -> untreated.getCount() == 1);
        // Both balances start at 500 stardust and 200 coins and rise by each crush.
        assertEquals(500 + 3000, me.stars);
        assertEquals(200 + 20, me.coins);
    }

    @Test
    public void shipAPrizeWithAChosenSpecToAPickedAddress() throws Exception {
        State.Account me = logIn();
        MyPrizeActivity prizes = launch(MyPrizeActivity.class);
        // Row 2 is the prize whose specs are chosen below.
        View row = row(untreatedPrizes(prizes), 2);
        // The map is the account's own order entry, so the changes the server makes later show in
        // it.
        Map<String, Object> order = order(me, row);
        row.findViewById(R.id.my_fragments_compose).performClick();
        MyPrizeSpecificationSelectionActivity specs = launch(MyPrizeSpecificationSelectionActivity.class, waitForStarted(prizes));
        ViewGroup tags = specs.findViewById(R.id.selection_flowlayout);
        waitFor(() -> tags.getChildCount() == 3);
        click(specs, R.id.selection_btn_next);
        // Going on with no spec chosen is refused with a toast.
        waitForToast("您还未选择规格");
        tags.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        // Tags are single-choice: choosing tag 0 after tag 1 clears tag 1.
        assertFalse(tags.getChildAt(1).isSelected());
        click(specs, R.id.selection_btn_next);
        MyPrizeSureActivity sure = launch(MyPrizeSureActivity.class, waitForStarted(specs));
        // The default address, 张三, is filled in when the screen loads.
        waitFor(() -> "张三".equals(text(sure, R.id.item_recever_name)));
        click(sure, R.id.address_item);
        // Picks the second address, 李四, from the address book opened for a result.
        pickAddress(sure, 1);
        assertEquals("李四", text(sure, R.id.item_recever_name));
        click(sure, R.id.sure_btn_next);
        waitFor(sure::isFinishing);
        assertEquals("皮卡丘公仔 红色", order.get("spec_name"));
        assertEquals("李四", order.get("accepter"));
        // Submitting sets the order's state to 2 and records the chosen spec and receiver.
        assertEquals(2, order.get("state"));
    }

    @Test
    public void scratchPrizeNeedsAnAddressThenShipsToANewOne() throws Exception {
        State.Account me = logIn();
        // With no addresses, the confirm screen shows a new-address button instead of a filled
        // address.
        me.addresses.clear();
        MyPrizeActivity prizes = launch(MyPrizeActivity.class);
        Map<String, Object> order = order(me, row(untreatedPrizes(prizes), 0));
        // This prize goes straight to the confirm screen, with no spec step.
        row(untreatedPrizes(prizes), 0).findViewById(R.id.my_fragments_compose).performClick();
        MyPrizeSureActivity sure = launch(MyPrizeSureActivity.class, waitForStarted(prizes));
        waitFor(() -> sure.findViewById(R.id.address_new).getVisibility() == View.VISIBLE);
        click(sure, R.id.sure_btn_next);
        // Submitting before any address exists is refused with a toast.
        waitForToast("请选择收货地址！");
        click(sure, R.id.address_new);
        addAddress(sure, "13600136000");
        waitFor(() -> "王五".equals(text(sure, R.id.item_recever_name)));
        click(sure, R.id.sure_btn_next);
        waitFor(sure::isFinishing);
        assertEquals("王五", order.get("accepter"));
        assertEquals(2, order.get("state"));
    }

    @Test
    public void givePrizesToAFriendThroughWeChat() throws Exception {
        State.Account me = logIn();
        MyPrizeActivity prizes = launch(MyPrizeActivity.class);
        ListView untreated = untreatedPrizes(prizes);
        TextView give = prizes.findViewById(R.id.share_iv);
        // Giving mode relabels the button 取消 and lets rows be selected.
        give.performClick();
        assertEquals("取消", give.getText().toString());
        Map<String, Object> order = order(me, row(untreated, 0));
        // Selecting a row makes the give button visible.
        untreated.performItemClick(row(untreated, 0), 0, 0);
        View ok = prizes.findViewById(R.id.give_ok_tv);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        // The WeChat SDK logs sendReq when it sends a request, so that log line shows the gift
        // went out.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        assertEquals("转赠", give.getText().toString());
        // Sending leaves giving mode, restores the label and hides the button; the order's state
        // becomes 8.
        assertEquals(View.GONE, ok.getVisibility());
        assertEquals(8, order.get("state"));
    }

    @Test
    public void convertFragmentsAndComposeThemIntoAPrize() throws Exception {
        State.Account me = logIn();
        MyPrizeActivity prizes = launch(MyPrizeActivity.class);
        click(prizes, R.id.title_right);
        FragmentsComposeActivity fragments = launch(FragmentsComposeActivity.class, waitForStarted(prizes));
        ListView list = fragments.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 2);
        // Row 1 holds two of a fragment and cannot be composed yet.
        assertTrue(shows(row(list, 1), "×2") && !row(list, 1).findViewById(R.id.my_fragments_compose).isEnabled());
        row(list, 1).findViewById(R.id.my_fragments_coin).performClick();
        confirm("粉碎该商品，兑换5个米豆");
        // Crushing one fragment gives 5 coins and leaves one.
        waitFor(() -> shows(row(list, 1), "×1"));
        assertEquals(200 + 5, me.coins);
        // Row 0 can be composed; choosing one of its two specs orders that spec.
        row(list, 0).findViewById(R.id.my_fragments_compose).performClick();
        MyPrizeSpecificationSelectionActivity specs = launch(MyPrizeSpecificationSelectionActivity.class, waitForStarted(fragments));
        ViewGroup tags = specs.findViewById(R.id.selection_flowlayout);
        waitFor(() -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        click(specs, R.id.selection_btn_next);
        waitFor(specs::isFinishing);
        // The composed prize becomes the account's first order.
        assertEquals("巨型熊公仔 黄色", me.orders.get(0).get("spec_name"));
    }

    @Test
    public void manageAddresses() throws Exception {
        State.Account me = logIn();
        CenterActivity center = launch(CenterActivity.class);
        click(center, R.id.btn_center_manager_address);
        AddressMangerActivity book = launch(AddressMangerActivity.class, waitForStarted(center));
        ListView rows = book.findViewById(R.id.lv_adress_manager);
        waitFor(() -> rows.getCount() == 2);
        // The default address is listed first with a 默认 label, and the other row has none.
        assertTrue(shows(row(rows, 0), "张三") && shows(row(rows, 0), "默认") && !shows(row(rows, 1), "默认"));
        ((ViewGroup) row(rows, 1)).getChildAt(1).performClick();
        waitFor(() -> shows(row(rows, 0), "李四"));
        ((ViewGroup) row(rows, 1)).getChildAt(2).performClick();
        waitFor(() -> rows.getCount() == 1);
        assertEquals("李四", me.addresses.get(0).get("accepter"));
        assertEquals(1, me.addresses.get(0).get("is_default"));
        row(rows, 0).findViewById(R.id.btn_myprize_edit).performClick();
        AddressEditActivity edit = launch(AddressEditActivity.class, waitForStarted(book));
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("李四四");
        click(edit, R.id.btn_address_save);
        waitFor(edit::isFinishing);
        // Saving the edited name changes the server's copy of that address.
        assertEquals("李四四", me.addresses.get(0).get("accepter"));
        click(book, R.id.btn_new_address);
        AddressEditActivity add = launch(AddressEditActivity.class, waitForStarted(book));
        // An empty form is refused, then a bad phone number, before a full one saves.
        click(add, R.id.btn_address_save);
        waitForToast("请填写完整的收货信息");
        fill(add, "12345");
        waitForToast("请输入正确的手机号");
        fill(add, "13600136000");
        waitFor(add::isFinishing);
        // The new address is appended after the existing one.
        assertEquals("王五", me.addresses.get(1).get("accepter"));
    }

    @Test
    public void setADefaultAddressOnTheSecondPage() throws Exception {
        State.Account me = logIn();
        for (int i = 0; i < 15; i++) {
            // Fifteen non-default addresses, ids 900 to 914, join the two already there, 17 in
            // all.
            me.addresses.add(BackendStandIn.map("id", 900 + i, "accepter", "收件人" + i, "mobile", "13600136000", "province", "浙江省",
                    "city", "杭州市", "area", "西湖区", "address", "文三路" + i + "号", "is_default", 0));
        }
        AddressMangerActivity book = launch(AddressMangerActivity.class);
        ListView rows = book.findViewById(R.id.lv_adress_manager);
        // The first page holds 15 rows, and a pull-up brings the other 2.
        waitFor(() -> rows.getCount() == 15);
        pullUp(rows);
        waitFor(() -> rows.getCount() == 17);
        ((ViewGroup) row(rows, 16)).getChildAt(1).performClick();
        waitFor(() -> shows(row(rows, 0), "收件人14"));
        assertEquals(1, me.addresses.get(16).get("is_default"));
    }

    @Test
    public void starStoreShowsBannerAndProductPages() throws Exception {
        for (int i = 0; i < 13; i++) {
            // Thirteen more products with empty images; the list holds one item ahead of the
            // product rows.
            server.state.starProducts.add(BackendStandIn.map("id", 801 + i, "product_name", "星尘好物" + i, "product_image", "",
                    "star_num", 50, "count_exchange", 0));
        }
        StarStoreActivity store = launch(StarStoreActivity.class);
        RecyclerView products = store.findViewById(R.id.rv);
        // The first page shows 14 products after that item, and a pull-up raises the count to 16.
        waitFor(() -> products.getAdapter().getItemCount() == 1 + 14);
        // The banner's pager has a single page.
        assertEquals(1, ((ViewPager) ((ViewGroup) store.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        pullUp(products);
        waitFor(() -> products.getAdapter().getItemCount() == 1 + 16);
        // Scrolling back lets the first product's holder be laid out again.
        products.scrollToPosition(0);
        idle();
        View first = products.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(shows(first, "米熊抱枕") && shows(first, "100星尘"));
        first.findViewById(R.id.iv_item).performClick();
        // The product reaches the detail screen as a serializable extra; 701 is the id of the
        // store's first product.
        StarProductInfo product = (StarProductInfo) waitForStarted(store).getSerializableExtra("star_product_info");
        assertEquals(701, product.getId());
    }

    @Test
    public void chooseAStarProductsSpecAndQuantity() throws Exception {
        StarDetailActivity detail = starDetail();
        ViewGroup tags = detail.findViewById(R.id.id_flowlayout);
        // Without logging in, exchanging opens the login screen.
        click(detail, R.id.tv_exchange);
        assertEquals(LoginActivity.class.getName(), started(waitForStarted(detail)));
        logIn();
        tags.getChildAt(0).performClick();
        // After tapping tag 0 no spec is chosen, so exchanging asks for one.
        click(detail, R.id.tv_exchange);
        waitForToast("请选择规格");
        tags.getChildAt(2).performClick();
        click(detail, R.id.tv_exchange);
        // Tag 2 is refused as a spec that is not on offer.
        waitForToast("暂无该规格");
        // Tapping tag 2 again clears it before tag 1 is chosen.
        tags.getChildAt(2).performClick();
        tags.getChildAt(1).performClick();
        ViewGroup quantity = detail.findViewById(R.id.view_numpicker);
        // The picker's third child raises the quantity; two taps from 1 give 3.
        quantity.getChildAt(2).performClick();
        quantity.getChildAt(2).performClick();
        click(detail, R.id.tv_exchange);
        Intent exchange = waitForStarted(detail);
        assertEquals(3, exchange.getIntExtra("quantity", 0));
        assertEquals("黄色", ((StarProductDetailInfo.SpecListBean) exchange.getSerializableExtra("spec_list_bean")).getSpec_name());
    }

    @Test
    public void exchangeStardustForAProductToAPickedAddress() throws Exception {
        State.Account me = logIn();
        StarDetailActivity detail = starDetail();
        ((ViewGroup) detail.findViewById(R.id.view_numpicker)).getChildAt(2).performClick();
        click(detail, R.id.tv_exchange);
        Intent opened = waitForStarted(detail);
        StarExchangeActivity exchange = launch(StarExchangeActivity.class, opened);
        assertEquals("200星尘", text(exchange, R.id.tv_total));
        waitFor(() -> "张三".equals(text(exchange, R.id.tv_consignee_name)));
        click(exchange, R.id.layout_address);
        pickAddress(exchange, 1);
        assertEquals("李四", text(exchange, R.id.tv_consignee_name));
        click(exchange, R.id.tv_pay);
        waitForToast("兑换成功");
        // The detail screen opened the exchange for a result and finishes once it gets that
        // result.
        returnResult(exchange, detail, opened);
        assertTrue(detail.isFinishing());
        assertEquals(500 - 200, me.stars);
        // The star order stores the picked address in State.address's format.
        assertEquals(State.address(me.addresses.get(1)), me.starOrders.get(0).get("address"));
    }

    @Test
    public void exchangeNeedsAnAddressAndALogIn() throws Exception {
        State.Account me = logIn();
        me.addresses.clear();
        StarDetailActivity detail = starDetail();
        click(detail, R.id.tv_exchange);
        StarExchangeActivity exchange = launch(StarExchangeActivity.class, waitForStarted(detail));
        waitFor(() -> exchange.findViewById(R.id.layout_add_address).getVisibility() == View.VISIBLE);
        click(exchange, R.id.tv_pay);
        waitForToast("请添加收货地址");
        click(exchange, R.id.layout_add_address);
        addAddress(exchange, "13600136000");
        waitFor(() -> "王五".equals(text(exchange, R.id.tv_consignee_name)));
        // With the token emptied, payment is refused with a login-expired toast; the screen stays
        // open and the 500 stardust are left alone.
        SPUtil.setString("access_token", "");
        click(exchange, R.id.tv_pay);
        waitForToast("登录信息失效，请重新登录");
        assertFalse(exchange.isFinishing());
        assertEquals(500, me.stars);
    }

    @Test
    public void starOrdersInTwoTabs() throws Exception {
        logIn();
        CenterActivity center = launch(CenterActivity.class);
        click(center, R.id.btn_center_star_prize);
        StarPrizeActivity orders = launch(StarPrizeActivity.class, waitForStarted(center));
        TabWidget tabs = orders.findViewById(android.R.id.tabs);
        ViewPager pages = orders.findViewById(R.id.viewpager);
        // Waits for both tabs' pages to show their orders; the shipped order must not also show on
        // the first tab.
        waitFor(() -> shows(pages.getChildAt(0), "蓝牙耳机 黄色") && shows(pages.getChildAt(1), "米熊抱枕 红色"));
        assertTrue(shows(tabs.getChildTabViewAt(0), "待发货") && shows(pages.getChildAt(0), "未发货"));
        assertTrue(shows(tabs.getChildTabViewAt(1), "已发货") && shows(pages.getChildAt(1), "SF1234567890"));
        assertFalse(shows(pages.getChildAt(0), "米熊抱枕 红色"));
        TextView time = pages.getChildAt(0).findViewById(R.id.item_waiting_time);
        // Order times begin with the date, which is yesterday for this order.
        assertTrue(time.getText().toString().startsWith(State.day(-1) + " "));
    }

    @Test
    public void starOrdersFirstTabBringsBackTheFirstPageAfterASwipe() throws Exception {
        logIn();
        StarPrizeActivity orders = launch(StarPrizeActivity.class);
        TabWidget tabs = orders.findViewById(android.R.id.tabs);
        ViewPager pages = orders.findViewById(R.id.viewpager);
        // Same check as for prizes: after a swipe to page 1, the first tab must bring back page 0.
        pages.setCurrentItem(1);
        click(tabs.getChildTabViewAt(0));
        assertEquals(0, pages.getCurrentItem());
    }

    /** The first star product's page, opened from the star store as a user does. */
    private StarDetailActivity starDetail() throws Exception {
        StarStoreActivity store = launch(StarStoreActivity.class);
        RecyclerView products = store.findViewById(R.id.rv);
        // Position 1 is the first product, after the item at position 0.
        waitFor(() -> products.findViewHolderForAdapterPosition(1) != null);
        products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item).performClick();
        StarDetailActivity detail = launch(StarDetailActivity.class, waitForStarted(store));
        // Three spec tags mark the detail as loaded.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.id_flowlayout)).getChildCount() == 3);
        return detail;
    }

    private static ListView untreatedPrizes(MyPrizeActivity prizes) throws Exception {
        ListView untreated = prizes.findViewById(R.id.lv_prize_untreated);
        // Waits for the account's three untreated prizes.
        waitFor(() -> untreated.getCount() == 3);
        return untreated;
    }

    /** The prize order a row of the untreated list shows (by its id label). */
    private static Map<String, Object> order(State.Account account, View row) {
        String id = ((TextView) row.findViewById(R.id.untreated_prize_id)).getText().toString();
        // Matches the row's id label against each order's id as text; get throws
        // NoSuchElementException when no order has that id.
        return account.orders.stream().filter(order -> id.equals(String.valueOf(order.get("id")))).findFirst().get();
    }

    /** In the address list the caller opened for a result, taps a row; the caller gets the answer. */
    private static void pickAddress(Activity caller, int position) throws Exception {
        // The intent the caller started serves both to launch the book and to return the result to
        // it.
        Intent opened = waitForStarted(caller);
        AddressMangerActivity book = launch(AddressMangerActivity.class, opened);
        ListView rows = book.findViewById(R.id.lv_adress_manager);
        waitFor(() -> rows.getCount() == 2);
        // The item click, with the position also passed as the id, picks the address.
        rows.performItemClick(row(rows, position), position, position);
        returnResult(book, caller, opened);
    }

    /** In the address form the caller opened for a result, saves 王五's address; the caller gets the answer. */
    private static void addAddress(Activity caller, String phone) throws Exception {
        Intent opened = waitForStarted(caller);
        AddressEditActivity edit = launch(AddressEditActivity.class, opened);
        fill(edit, phone);
        waitFor(edit::isFinishing);
        returnResult(edit, caller, opened);
    }

    /**
     * Fills all six fields with 王五's address and the given phone, lets the looper run, then saves;
     * callers wait for a toast or for the form to finish.
     */
    private static void fill(AddressEditActivity edit, String phone) {
        int[] fields = {R.id.et_address_name, R.id.et_address_phone, R.id.et_address_province, R.id.et_address_city,
                R.id.et_address_area, R.id.et_address_detail};
        String[] values = {"王五", phone, "浙江省", "杭州市", "西湖区", "文三路3号"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        }
        idle();
        click(edit, R.id.btn_address_save);
    }

    /**
     * Robolectric records a started activity's intent instead of running it, so the finished
     * activity's result code and data are handed to the caller's onActivityResult by hand.
     */
    private static void returnResult(Activity finished, Activity caller, Intent opened) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(opened, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Checks the latest dialog's message and presses its positive button. */
    private static void confirm(String message) {
        // The cast fails unless the latest dialog is a support AlertDialog, and the message is
        // matched by prefix.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The row view of a list position, scrolled into sight. */
    private static View row(ListView list, int position) {
        // setSelection scrolls the position into view and idling lets the list lay it out; the
        // child index is then offset by the first visible position, and the result is null if the
        // row is still not laid out.
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Whether a shown TextView under the view reads the text. */
    private static boolean shows(View view, String text) {
        // Depth-first search in which a hidden view hides its subtree and the first match ends the
        // search.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs the main-looper tasks due within 100 ms of simulated time, which lets posted layout
        // and short delays complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
