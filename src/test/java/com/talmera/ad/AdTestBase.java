package com.talmera.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.ad.mediation.AdStock;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** Launches the game's activity as the device does, after a test has stocked the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    /**
     * Started once and shared by all tests in the process; it is never stopped.
     */
    private static HttpServer imageServer;

    protected ActivityController<AppActivity> controller;

    @Before
    public void forgetEarlierTests() {
        // The stock is static and would otherwise carry one test's ads into the next.
        AdStock.clear();
        // The helpers keep static state: a launch in an earlier test has loaded them.
        if (AppActivity._activity != null) {
            // Reset so that the asserts see only values from this test's own launch.
            RewardVideoActivity.getAd().setValue(null);
            RewardVideoActivity.getAdError().setValue(null);
        }
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            // Walks the lifecycle down in order, so each helper sees the pause before the destroy.
            controller.pause().stop().destroy();
        }
    }

    protected AppActivity launch() {
        // setup() creates, starts and resumes the activity; the idle then runs the ad loads posted
        // during onCreate.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work done on other threads. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, so about 5 seconds; it never fails by itself, so
        // callers assert after it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** The scripts that reached the game through the engine's bridge. */
    static List<String> scripts() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(message));
    }

    /** A URL on loopback that serves a small image the test makes itself. */
    static String imageUrl(String name) throws IOException {
        if (imageServer == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // An 8×8 PNG is built once, and every name gets the same bytes.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            // Port 0 lets the system choose a free port.
            imageServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            imageServer.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
                exchange.close();
            });
            imageServer.start();
        }
        // The name only sets the path; the handler on / serves every path.
        return "http://localhost:" + imageServer.getAddress().getPort() + "/" + name + ".png";
    }
}
