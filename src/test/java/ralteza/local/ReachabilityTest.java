/*
 * Checks Reachability's network status codes and its HTTP reachability probe. It also checks that
 * a connectivity broadcast reaches the engine as a reachabilityChanged event. Reachability caches
 * a ConnectivityManager in a static field, so each test clears it first and uses its own
 * activity's manager.
 */
package ralteza.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ldsg.easygame.GameTest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

public class ReachabilityTest extends GameTest {

    @Before
    public void forgetTheLastActivitysManager() {
        // The cached manager would otherwise belong to an earlier test's activity, and connect
        // would shadow a stale service.
        Reachability._mConnManager = null;
    }

    private void connect(boolean wifi, boolean mobile) {
        ConnectivityManager cm = Reachability.getConnManager();
        // Both network types are set on every call, so each call replaces the previous state
        // completely.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private static NetworkInfo network(int type, boolean connected) {
        // A connected network is CONNECTED in both its detailed and coarse state, and is
        // available. A disconnected one is DISCONNECTED and unavailable. The subtype is 0.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void statusIsTwoOnWifiOneOnMobileZeroOnNone() {
        // With both networks up, wifi wins and the status is 2.
        connect(true, true);
        assertEquals(2, Reachability.getInternetStatus());
        assertTrue(Reachability.isLocalWiFiAvailable());
        connect(false, true);
        assertEquals(1, Reachability.getInternetStatus());
        assertTrue(Reachability.isInternetAvailable());
        connect(false, false);
        assertEquals(0, Reachability.getInternetStatus());
        assertFalse(Reachability.isInternetAvailable());
    }

    @Test
    public void onlyAnHttp200IsReachable() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // -1 means the response has no body; the path /ok answers 200 and every other path
            // answers 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertTrue(Reachability.isHostNameReachable(base + "/ok"));
            assertFalse(Reachability.isHostNameReachable(base + "/missing"));
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server bound.
            server.stop(0);
        }
        // An empty string and a malformed URL both count as unreachable rather than throwing.
        assertFalse(Reachability.isHostNameReachable(""));
        assertFalse(Reachability.isHostNameReachable("not a url"));
    }

    @Test
    public void eachConnectivityBroadcastReachesTheEngine() {
        connect(false, true);
        Reachability.listenInternetState();
        // Cleared after listenInternetState, so only the broadcast's event is counted and not any
        // event sent while registering.
        ShadowNative.events.clear();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // The value 1 is the mobile-only status set by connect(false, true).
        assertEquals("[reachabilityChanged 1]", ShadowNative.events.toString());
    }
}
