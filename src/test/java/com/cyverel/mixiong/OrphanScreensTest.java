/*
 * Opens the screens that no other screen starts and checks that each loads its data and that its
 * controls lead where they should. Covered are the old home screen's rooms, announcement and
 * navigation, the comment board's posting and liking, the campaign page and the test screen's
 * buttons. The tests confirm the app's traffic through the server's state and its request log.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyverel.mixiong.ui.activity.CampaignActivity;
import com.cyverel.mixiong.ui.activity.CenterActivity;
import com.cyverel.mixiong.ui.activity.CommentActivity;
import com.cyverel.mixiong.ui.activity.MainActivity;
import com.cyverel.mixiong.ui.activity.ScratchActivity;
import com.cyverel.mixiong.ui.activity.ShareActivity;
import com.cyverel.mixiong.ui.activity.StarStoreActivity;
import com.cyverel.mixiong.ui.activity.TestActivity;
import com.cyverel.mixiong.ui.activity.WebViewActivity;
import com.cyverel.mixiong.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no other screen opens: MainActivity, CommentActivity, CampaignActivity, TestActivity. */
public class OrphanScreensTest extends AppTest {

    @Test
    public void oldHomeScreenShowsAnnouncementRoomsAndSecurityInfoAndItsButtonsOpenScreens() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Type 2 set on the account must reach local preferences as user_type once the home screen
        // loads the user.
        logIn().type = 2;
        MainActivity home = launch(MainActivity.class);
        RecyclerView rooms = home.findViewById(R.id.rv);
        // The room list holds one item per machine plus two more.
        waitFor(() -> rooms.getAdapter().getItemCount() == server.state.machines.size() + 2);
        waitFor(() -> SPUtil.getInt("user_type") == 2 && "official".equals(SPUtil.getString("channel_sign")));
        // Waits for the announcement dialog, told apart from other dialogs by its title view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_announcement_title) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> rooms.findViewHolderForAdapterPosition(1) != null);
        // The room item at position 1 opens the scratch game.
        assertEquals(ScratchActivity.class.getName(), opens(home, rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item)));
        assertEquals(WebViewActivity.class.getName(), opens(home, home.findViewById(R.id.iv_home_nav_gift)));
        // Tapping the gift entry clears the unread campaign flag.
        assertFalse(MXApplication.INSTANCE().isUnreadCampaign);
        assertEquals(ShareActivity.class.getName(), opens(home, home.findViewById(R.id.layout_extension_reward)));
        assertEquals(CenterActivity.class.getName(), opens(home, home.findViewById(R.id.layout_my_mixboom)));
        assertEquals(StarStoreActivity.class.getName(), opens(home, home.findViewById(R.id.iv_home_icon_star)));
        assertEquals(StarStoreActivity.class.getName(), opens(home, home.findViewById(R.id.iv_home_img_focus)));
        assertEquals(CommentActivity.class.getName(), opens(home, home.findViewById(R.id.iv_home_icon_write)));
    }

    @Test
    public void commentBoardLoadsAddsAndLikes() throws Exception {
        logIn();
        CommentActivity board = launch(CommentActivity.class);
        ((EditText) board.findViewById(R.id.et_comment)).setText("好玩");
        board.findViewById(R.id.btn_send_comment).performClick();
        ListView list = board.findViewById(R.id.lv_comment);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Each row reads as the poster's name, a full-width colon, then the text.
        assertEquals("米熊玩家：好玩", list.getAdapter().getItem(0));
        Map<String, Object> comment = server.state.comments.get(0);
        // The first tap likes the comment, so the server's like_num becomes 1; a second tap is
        // refused with an already-liked toast.
        list.performItemClick(null, 0, 0);
        waitFor(() -> Integer.valueOf(1).equals(comment.get("like_num")));
        list.performItemClick(null, 0, 0);
        waitForToast("已经赞过了");
    }

    @Test
    public void campaignLoadsThePromotionAndBackCloses() throws Exception {
        CampaignActivity campaign = launch(CampaignActivity.class);
        // Loading the page must send the promotion request to the server.
        waitFor(() -> server.requests.contains("GET livlobby/getpromotion"));
        assertEquals("活动", text(campaign, R.id.title_tv));
        campaign.findViewById(R.id.title_back).performClick();
        assertTrue(campaign.isFinishing());
    }

    @Test
    public void testScreenButtonsLogInAndMoveTheBall() throws Exception {
        TestActivity test = launch(TestActivity.class);
        test.findViewById(R.id.btn_test_login).performClick();
        // The login button alone sends a login request, with no form filled in.
        waitFor(() -> server.requests.contains("POST usr/login"));
        View ball = test.findViewById(R.id.ebv);
        test.findViewById(R.id.btn_test_ball).performClick();
        // After a second of simulated animation, the ball has scaled down to nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0f, ball.getScaleX(), 0.01f);
    }
}
