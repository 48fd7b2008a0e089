/*
 * Drives the money screens end to end against the server's state: top-up and payment, the coin,
 * cash and stardust balances with their histories, the element wallet with its ranks, history
 * pages and collection ball, and invite sharing. Each test logs in, may first change the returned
 * account's numbers, launches a screen and waits until loaded data is on screen. It follows each
 * tap by launching the intent that the tapped screen started. It then checks both the texts shown
 * and the account fields that the server side changed.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.mixiong.sdk.base.bean.pmt.PayMentorderStatus;
import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.ui.activity.CenterActivity;
import com.cyverel.mixiong.ui.activity.ElementDetailActivity;
import com.cyverel.mixiong.ui.activity.ElementExploitActivity;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.MainActivity2;
import com.cyverel.mixiong.ui.activity.MyBlockchainActivity;
import com.cyverel.mixiong.ui.activity.MyBlockchainProfitActivity;
import com.cyverel.mixiong.ui.activity.MyCashAcitivity;
import com.cyverel.mixiong.ui.activity.MyCashRecordActivity;
import com.cyverel.mixiong.ui.activity.MyMixMoneyAcitivity;
import com.cyverel.mixiong.ui.activity.MyMixMoneyRecordActivity;
import com.cyverel.mixiong.ui.activity.MyStarAcitivity;
import com.cyverel.mixiong.ui.activity.MyStarRecordActivity;
import com.cyverel.mixiong.ui.activity.PayMentActivity;
import com.cyverel.mixiong.ui.activity.PaySecceceActivity;
import com.cyverel.mixiong.ui.activity.PaySelectActivity;
import com.cyverel.mixiong.ui.activity.ShareActivity;
import com.cyverel.mixiong.view.dialog.LoadingDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-up, balances, element wallet and sharing. */
public class MoneyJobsTest extends AppTest {

    /**
     * Asks the adapter for a fresh view of the position, with no view to reuse, so rows that are
     * not on screen can be read too; the id must name a TextView in that row.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** A balance screen opened from the user centre's row once the balances are in. */
    private <T extends Activity> T fromCentre(int row, Class<T> cls) throws Exception {
        // Waits for the cash balance ￥20.50 as the sign that the centre has loaded its balances,
        // then taps the row and launches the screen it started.
        CenterActivity center = launch(CenterActivity.class);
        waitFor(() -> "￥20.50".equals(text(center, R.id.tv_center_my_cash)));
        click(center, row);
        return launch(cls, waitForStarted(center));
    }

    @Test
    public void topUpWithPackageAndCashBalance() throws Exception {
        State.Account me = logIn();
        PaySelectActivity select = launch(PaySelectActivity.class);
        RecyclerView packages = select.findViewById(R.id.rv_pay_select);
        // Both the balance and the three package rows must be in before the amount field is used.
        waitFor(() -> "20.50".equals(text(select, R.id.tv_pay_select_balance)) && packages.getChildCount() == 3);
        EditText amount = select.findViewById(R.id.tv_pay_moneny);
        // A zero amount is refused with a toast before any payment screen opens.
        amount.setText("0");
        click(select, R.id.play_btn_next);
        waitForToast("充值金额必须大于0");
        amount.setText("12.5");
        // A typed amount converts at ten coins per unit: 12.5 gives 125.
        assertEquals("125", text(select, R.id.tv_pay_mix));
        // Picking a package replaces the typed amount's coin count with the package's 60.
        packages.getChildAt(0).performClick();
        assertEquals("60", text(select, R.id.tv_pay_mix));
        click(select, R.id.play_btn_next);
        PayMentActivity pay = launch(PayMentActivity.class, waitForStarted(select));
        assertEquals("60米豆", text(pay, R.id.playment_buy_mix_moneny));
        assertEquals("¥20.5", text(pay, R.id.playment_mix_moneny_balance));
        // Paying with no method chosen reports the order as unpaid and stays on the screen.
        click(pay, R.id.play_btn_next);
        waitForToast("订单未支付");
        // Using the balance covers the whole price, so ¥0.0 is left to pay.
        click(pay, R.id.is_payment_balance_true);
        assertEquals("¥0.0", text(pay, R.id.playment_need_moneny));
        click(pay, R.id.play_btn_next);
        Intent paid = waitForStarted(pay);
        assertEquals(PaySecceceActivity.class.getName(), started(paid));
        // 200 coins plus the package's 60 give 260; cash falls from 20.50 to 14.50, so the package
        // cost 6.00 of balance.
        assertEquals(260, me.coins);
        assertEquals(14.5, me.cash, 0.001);
        PaySecceceActivity done = launch(PaySecceceActivity.class, paid);
        waitFor(() -> "260".equals(text(done, R.id.pay_seccece_current_count)));
        // For a purchase with no gift coins, the button just closes the success screen.
        click(done, R.id.btn_sure);
        assertTrue(done.isFinishing());
    }

    @Test
    public void giftCoinsOpenTheRedPacketsThenMyCoins() throws Exception {
        logIn();
        // Setting gift coins on the status turns the success button into the red-packet draw.
        PayMentorderStatus status = new PayMentorderStatus();
        status.setGift_coin("30");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySecceceActivity.class).putExtra("PayMentorderStatus", status);
        PaySecceceActivity done = launch(PaySecceceActivity.class, intent);
        assertEquals("抽红包", text(done, R.id.btn_sure));
        click(done, R.id.btn_sure);
        // Confirming the first dialog opens a second one that shows the gifted amount.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_red_packet_sure).performClick();
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) open.findViewById(R.id.tv_open_red_packet_coin)).getText().toString());
        // Closing it opens the coin balance screen and finishes the success screen.
        open.findViewById(R.id.btn_open_red_packet_sure).performClick();
        assertEquals(MyMixMoneyAcitivity.class.getName(), started(waitForStarted(done)));
        assertTrue(done.isFinishing());
    }

    @Test
    public void coinBalanceAndPagedHistory() throws Exception {
        State.Account me = logIn();
        // Twenty spends of 5 take the balance from 200 to 100 and leave 21 history entries,
        // counting the account's earlier +200.
        for (int i = 0; i < 20; i++) {
            me.addCoins(-5, "抓娃娃");
        }
        MyMixMoneyAcitivity coins = fromCentre(R.id.btn_center_my_mixmoney, MyMixMoneyAcitivity.class);
        ListView latest = coins.findViewById(R.id.lv_my_mix_money);
        // The balance screen lists only the latest three entries, newest first.
        waitFor(() -> "100".equals(text(coins, R.id.tv_my_mixmeoney_balance)) && latest.getAdapter().getCount() == 3);
        assertEquals("-5", row(latest, 0, R.id.item_my_cash_money));
        click(coins, R.id.btn_my_mix_money_record);
        MyMixMoneyRecordActivity record = launch(MyMixMoneyRecordActivity.class, waitForStarted(coins));
        ListView all = record.findViewById(R.id.lv_my_mix_money_record);
        // The full history pages in fifteens: 15 at first, then the other 6 after a pull-up, 21 in
        // all, with the oldest entry, +200, last at index 20.
        waitFor(() -> all.getAdapter().getCount() == 15);
        pullUp(all);
        waitFor(() -> all.getAdapter().getCount() == 21);
        assertEquals("+200", row(all, 20, R.id.item_my_cash_money));
    }

    @Test
    public void cashBalanceAndHistory() throws Exception {
        logIn();
        MyCashAcitivity cash = fromCentre(R.id.btn_center_my_cash, MyCashAcitivity.class);
        // Read at once, unlike the lists below, which are waited for.
        assertEquals("20.50", text(cash, R.id.tv_my_cash_balance));
        ListView latest = cash.findViewById(R.id.lv_my_cash);
        waitFor(() -> latest.getAdapter().getCount() == 2);
        // Newest first: the 次元分红 entry heads the list.
        assertEquals("次元分红", row(latest, 0, R.id.item_my_cash_note));
        click(cash, R.id.btn_my_cash_record);
        MyCashRecordActivity record = launch(MyCashRecordActivity.class, waitForStarted(cash));
        ListView all = record.findViewById(R.id.lv_my_cash_record);
        waitFor(() -> all.getAdapter().getCount() == 2);
        assertEquals("+19.25", row(all, 1, R.id.item_my_cash_money));
    }

    @Test
    public void stardustBalanceAndHistory() throws Exception {
        logIn();
        MyStarAcitivity stars = fromCentre(R.id.btn_center_my_star, MyStarAcitivity.class);
        assertEquals("500", text(stars, R.id.tv_my_star_balance));
        ListView latest = stars.findViewById(R.id.lv_my_star);
        waitFor(() -> latest.getAdapter().getCount() == 1);
        // The single stardust entry is the 抓娃娃奖励 reward, whose +500 matches the whole balance.
        assertEquals("抓娃娃奖励", row(latest, 0, R.id.item_my_cash_note));
        click(stars, R.id.btn_my_start_record);
        MyStarRecordActivity record = launch(MyStarRecordActivity.class, waitForStarted(stars));
        ListView all = record.findViewById(R.id.lv_my_start_record);
        waitFor(() -> all.getAdapter().getCount() == 1);
        assertEquals("+500", row(all, 0, R.id.item_my_cash_money));
    }

    @Test
    public void userCentreBalancesBadgeElementsAndLinks() throws Exception {
        logIn();
        CenterActivity center = launch(CenterActivity.class);
        // Three separate loads must all land: the cash balance, the prize badge count and the
        // element total.
        waitFor(() -> "￥20.50".equals(text(center, R.id.tv_center_my_cash)) && "3".equals(text(center, R.id.prize_count))
                && "12.50次元".equals(text(center, R.id.tv_center_my_blockchain)));
        assertEquals("200颗", text(center, R.id.tv_center_my_mixmoney));
        assertEquals("500星尘", text(center, R.id.tv_center_my_star));
        assertEquals("米熊玩家", text(center, R.id.et_center_my_name));
        click(center, R.id.btn_center_proplem);
        // The help button opens a web page whose address travels in the url extra.
        assertEquals("http://dc.site.example/public/guide", waitForStarted(center).getStringExtra("url"));
        click(center, R.id.btn_center_home);
        // Going home starts MainActivity2 and finishes the centre.
        assertEquals(MainActivity2.class.getName(), started(waitForStarted(center)));
        assertTrue(center.isFinishing());
    }

    /** The element wallet opened from the user centre. */
    private MyBlockchainActivity wallet() throws Exception {
        MyBlockchainActivity wallet = fromCentre(R.id.btn_center_my_blockchain, MyBlockchainActivity.class);
        // The profit figure ￥1.25 marks the wallet's data as loaded.
        waitFor(() -> "￥1.25".equals(text(wallet, R.id.tv_blockchain_profit)));
        return wallet;
    }

    /** The rows of the wallet's history page, once its two days are in. */
    private static RecyclerView history(MyBlockchainActivity wallet) throws Exception {
        ViewPager pager = wallet.findViewById(R.id.view_pager);
        // Page 2 is the history page; idling lets the pager create that page's view.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        SuperRecyclerView history = null;
        // Child order need not match page index, so every child is searched and the one holding a
        // SuperRecyclerView is kept; the other pages hold plain lists under the same id.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(R.id.rv);
            history = list instanceof SuperRecyclerView ? (SuperRecyclerView) list : history;
        }
        // Throws NullPointerException if no page held one.
        RecyclerView rows = history.getRecyclerView();
        // Two laid-out rows mean both days have arrived.
        waitFor(() -> rows.getChildCount() == 2);
        return rows;
    }

    /** The day's ranking under the totals of an element detail page: rank, name and element of each row as bound. */
    private static String ranking(ElementDetailActivity detail) {
        RecyclerView ranks = detail.findViewById(R.id.rv_element_rank);
        StringBuilder sb = new StringBuilder();
        // Starts at 1 because position 0 holds the totals. Each position is bound into a freshly
        // created holder, so every row is read whether or not it is laid out.
        for (int i = 1; i < ranks.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = ranks.getAdapter().createViewHolder(ranks, ranks.getAdapter().getItemViewType(i));
            ranks.getAdapter().bindViewHolder(row, i);
            for (int id : new int[]{R.id.tv_rank, R.id.tv_rank_name, R.id.tv_get_element_today}) {
                sb.append(((TextView) row.itemView.findViewById(id)).getText()).append(' ');
            }
        }
        // The texts are joined by single spaces, e.g. "1 抓娃娃高手 30.00 2 米熊玩家 2.50".
        return sb.toString().trim();
    }

    @Test
    public void elementWalletRanksHistoryAndValue() throws Exception {
        logIn();
        MyBlockchainActivity wallet = wallet();
        ViewPager pager = wallet.findViewById(R.id.view_pager);
        ListView week = pager.getChildAt(0).findViewById(R.id.rv);
        ListView yesterday = pager.getChildAt(1).findViewById(R.id.rv);
        // Each ranking list must hold three items before rows 1 and 2 are read.
        waitFor(() -> week.getAdapter().getCount() == 3 && yesterday.getAdapter().getCount() == 3);
        // The week's top player sits at index 1, and the logged-in user's 12.50 at index 2.
        assertEquals("抓娃娃高手", row(week, 1, R.id.tv_rank_name));
        assertEquals("12.50", row(week, 2, R.id.tv_get_element_today));
        assertEquals("2.50", row(yesterday, 2, R.id.tv_get_element_today));
        RecyclerView rows = history(wallet);
        assertEquals("+2.50", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        rows.getChildAt(0).performClick();
        ElementDetailActivity detail = launch(ElementDetailActivity.class, waitForStarted(wallet));
        waitFor(() -> text(detail, R.id.tv_element_info).startsWith("日期：" + State.day(-1)));
        // The user's share of the day: 2.50 / 32.50 = 7.69%.
        assertTrue(text(detail, R.id.tv_element_info).contains("我的\n次元：2.50\n占比：7.69%"));
    }

    @Test
    public void offlineElementWalletHidesItsSpinner() throws Exception {
        logIn();
        // With no active network, the wallet's loading dialog must still be dismissed rather than
        // left showing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch(MyBlockchainActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void touchingTheBallCollectsElements() throws Exception {
        State.Account me = logIn();
        MyBlockchainActivity wallet = wallet();
        View ball = wallet.findViewById(R.id.ebv);
        long t = SystemClock.uptimeMillis();
        // A down event at 10,10 on the ball starts the collection.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The number runs up to the new total: let the clock move on while waiting.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "15.7".equals(text(wallet, R.id.tv_blockchain_my_element));
        });
        // The whole unreceived amount moves into the element balance, which ends at 15.7.
        assertEquals(0, me.elementUnreceived, 0);
        assertEquals(15.7, me.element, 0.001);
    }

    @Test
    public void profitLogDetailAndExploit() throws Exception {
        logIn();
        MyBlockchainActivity wallet = wallet();
        click(wallet, R.id.btn_blockchain_profit);
        MyBlockchainProfitActivity profit = launch(MyBlockchainProfitActivity.class, waitForStarted(wallet));
        assertEquals("￥1.25", text(profit, R.id.tv_blockchain_my_element));
        ListView log = profit.findViewById(R.id.lv_my_blockchain_profit);
        waitFor(() -> log.getAdapter().getCount() == 1);
        // The rate is shown with four decimals and a percent sign.
        assertEquals("0.5000%", row(log, 0, R.id.profit_radio));
        // The history-record button opens today's detail, dated State.day(0).
        click(wallet, R.id.btn_blockchain_hisctory_record);
        ElementDetailActivity detail = launch(ElementDetailActivity.class, waitForStarted(wallet));
        waitFor(() -> text(detail, R.id.tv_element_info).startsWith("日期：" + State.day(0)));
        RecyclerView rows = history(wallet);
        click(rows.getChildAt(0));
        ElementDetailActivity yesterday = launch(ElementDetailActivity.class, waitForStarted(wallet));
        // Yesterday ranks two players, and their 30.00 + 2.50 make the 32.50 total in its header.
        waitFor(() -> "1 抓娃娃高手 30.00 2 米熊玩家 2.50".equals(ranking(yesterday))
                && text(yesterday, R.id.tv_element_info).startsWith("日期：" + State.day(-1) + "\n\n全网\n次元产出：32.50"));
        click(rows.getChildAt(1));
        ElementDetailActivity earlier = launch(ElementDetailActivity.class, waitForStarted(wallet));
        // The second history row is three days back, with a single player producing all 10.00.
        waitFor(() -> "1 米熊玩家 10.00".equals(ranking(earlier))
                && text(earlier, R.id.tv_element_info).startsWith("日期：" + State.day(-3) + "\n\n全网\n次元产出：10.00"));
        click(wallet, R.id.tv_blockchain_create);
        ElementExploitActivity exploit = launch(ElementExploitActivity.class, waitForStarted(wallet));
        // The exploit screen lists the daily login task as done, with multiplier ×1.
        waitFor(() -> text(exploit, R.id.tv_element_info).startsWith("每日登录：要求1，倍数×1（已完成）"));
    }

    @Test
    public void shareTheInviteLink() throws Exception {
        ShareActivity share = launch(ShareActivity.class);
        // Before logging in, QQ sharing sends the user to log in.
        click(share, R.id.iv_share_qq);
        assertEquals(LoginActivity.class.getName(), started(waitForStarted(share)));
        click(share, R.id.iv_share_sina);
        // Weibo sharing only shows a not-yet-open toast.
        assertEquals("抱歉，微博分享暂未开放，敬请期待！", ShadowToast.getTextOfLatestToast());
        logIn();
        // Adding the WeChat package makes it look installed, so sharing goes ahead and records the
        // share device with the server.
        shadowOf(share.getPackageManager()).addPackage("com.tencent.mm");
        click(share, R.id.iv_share_wechat);
        waitForToast("成功");
        assertTrue(server.requests.contains("POST usr/setsharedevice"));
    }
}
