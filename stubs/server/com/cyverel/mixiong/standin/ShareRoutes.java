// Part of the backend stand-in (see BackendStandIn): the share pages of given-away prizes
// (share/createSharePage in CenterRoutes makes their URL on m.mall.example). The app loads the page's
// poster as a picture before it hands the URL to WeChat; the poster is drawn from the share's orders.
package com.cyverel.mixiong.standin;

import com.cyverel.mixiong.standin.State.Account;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.cyverel.mixiong.standin.BackendStandIn.fail;

final class ShareRoutes {
    private ShareRoutes() {
    }

    static void register(BackendStandIn server) {
        server.route("game/gift", call -> {
            int gifts = 0;
            for (Account account : server.state.accounts.values()) {
                for (Map<String, Object> order : account.orders) {
                    gifts += call.s("share_no").equals(order.get("share_no")) ? 1 : 0;
                }
            }
            return gifts == 0 ? fail(41013, "转赠不存在") : poster(gifts);
        });
    }

    /** A PNG poster with one band per given prize, as a data: answer (see BackendStandIn.Router). */
    private static String poster(int gifts) {
        BufferedImage image = new BufferedImage(240, 40 + 60 * gifts, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF64A37));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.WHITE);
        for (int i = 0; i < gifts; i++) {
            g.fillRect(20, 30 + 60 * i, 200, 40);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
