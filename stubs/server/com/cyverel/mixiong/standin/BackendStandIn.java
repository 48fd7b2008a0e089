// Stand-in for the app's backend (a game server that commands real claw and coin machines), so the
// app's own code can run here. Built on okhttp3 MockWebServer: it listens on 127.0.0.1 ports 80, 8082,
// 443 and 4000 (src/test/hosts maps the app's host names to this machine; 443 and 4000 carry the
// sockets over TLS, with a certificate made at start that this JVM is set to trust), keeps its state in memory
// (State) and computes every answer from the request and that state, in the envelope
// {"status":..,"info":..,"chn_info":..,"data":..} the app's CustomResponseConverter reads.
// The sockets (claw machine, chat, coin pusher) are in Sockets.
package com.cyverel.mixiong.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendStandIn {
    public static final int OK = 10001;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendStandIn sInstance;

    public final State state = new State();
    public final Sockets sockets = new Sockets(this);
    /** Every REST request seen, as "METHOD path", newest last. */
    public final List<String> requests = new ArrayList<>();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final List<MockWebServer> mServers = new ArrayList<>();

    /** One REST endpoint: computes the whole answer body from the call. */
    public interface Handler {
        String handle(Call call);
    }

    /** Starts the stand-in once per JVM (the ports are fixed) and gives it a fresh state. */
    public static synchronized BackendStandIn start() throws IOException {
        if (sInstance == null) {
            BackendStandIn server = new BackendStandIn();
            HandshakeCertificates tls = trustedCertificate("gaming.apphost.example", "chat.service.example", "coin-server.example");
            for (int port : new int[]{80, 8082, 443, 4000}) {
                MockWebServer web = new MockWebServer();
                web.setDispatcher(server.new Router(port));
                if (port == 443 || port == 4000) {
                    web.useHttps(tls.sslSocketFactory(), false);
                }
                web.start(InetAddress.getByName("127.0.0.1"), port);
                server.mServers.add(web);
            }
            sInstance = server;
        }
        sInstance.reset();
        return sInstance;
    }

    /**
     * A certificate for the socket hosts, written to a trust store that the JVM's default trust
     * manager reads, so the app's own OkHttpClient accepts it as it would a real server's.
     */
    private static HandshakeCertificates trustedCertificate(String... hosts) throws IOException {
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName(hosts[0]);
        for (String host : hosts) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate certificate = builder.build();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("standin", certificate.certificate());
            File file = File.createTempFile("standin", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "standin".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return new HandshakeCertificates.Builder().heldCertificate(certificate).build();
    }

    public synchronized void reset() {
        state.seed();
        requests.clear();
        sockets.reset();
    }

    private BackendStandIn() {
        Routes.register(this);
    }

    public void route(String path, Handler handler) {
        mRoutes.put(path, handler);
    }

    private class Router extends Dispatcher {
        private final int mPort;

        Router(int port) {
            mPort = port;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String host = request.getHeader("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "");
            // The sockets carry the access token, so they are served over TLS only.
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && request.getHandshake() != null) {
                return new MockResponse().withWebSocketUpgrade(sockets.listenerFor(mPort, host));
            }
            HttpUrl url = request.getRequestUrl();
            String path = url.encodedPath().replaceAll("^/+", "");
            Call call = new Call(path, url, request.getBody().readUtf8());
            Handler handler = mRoutes.get(path);
            String body;
            synchronized (BackendStandIn.this) {
                requests.add(request.getMethod() + " " + path);
                body = handler == null ? fail(40400, "接口不存在: " + path) : handler.handle(call);
            }
            if (body.startsWith("data:")) {
                // A picture (data:<type>;base64,<bytes>), e.g. the poster of a share page.
                String[] parts = body.substring(5).split(";base64,", 2);
                return new MockResponse().setHeader("Content-Type", parts[0])
                        .setBody(new okio.Buffer().write(java.util.Base64.getDecoder().decode(parts[1])));
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
        }
    }

    /** The parameters of one REST call (query and form fields) and the account its token names. */
    public final class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        Call(String path, HttpUrl url, String form) {
            this.path = path;
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            if (!form.isEmpty()) {
                HttpUrl parsed = HttpUrl.get("http://form/?" + form);
                for (String name : parsed.queryParameterNames()) {
                    params.put(name, parsed.queryParameter(name));
                }
            }
        }

        public String s(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int i(String name) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public double d(String name) {
            try {
                return Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The account of the access_token parameter, or null. */
        public State.Account user() {
            return state.byToken(s("access_token"));
        }
    }

    public static String ok(Object data) {
        return envelope(OK, "ok", "成功", data, null);
    }

    public static String fail(int status, String chnInfo) {
        return envelope(status, "fail", chnInfo, "", null);
    }

    public static String needLogin() {
        return fail(40001, "请先登录");
    }

    /** An answer with extra top-level keys (order_id, user_id, open_user_id) beside data. */
    public static String envelope(int status, String info, String chnInfo, Object data, Map<String, Object> top) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("info", info);
        body.put("chn_info", chnInfo);
        if (top != null) {
            body.putAll(top);
        }
        body.put("data", data);
        return GSON.toJson(body);
    }

    /** The rows of one page: page counts from 1 (0 is taken as 1), rows from list_rows or page_size. */
    public static <T> List<T> page(List<T> all, Call call) {
        int rows = call.i("list_rows") > 0 ? call.i("list_rows") : call.i("page_size") > 0 ? call.i("page_size") : 10;
        int from = (Math.max(call.i("page"), 1) - 1) * rows;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
