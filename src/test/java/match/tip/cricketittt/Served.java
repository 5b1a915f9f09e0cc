package match.tip.cricketittt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubs.TipsServer;

/**
 * Test helper: the tips server stand-in on a data folder of a test's own, and a bounded run of
 * the main looper while Volley's answer comes in.
 */
final class Served {
    private Served() {
    }

    /** Writes each NAME, JSON pair as NAME.json into folder, serves it and points the app at it. */
    static TipsServer serve(Path folder, String... nameAndJson) throws IOException {
        for (int i = 0; i < nameAndJson.length; i += 2) {
            Files.write(folder.resolve(nameAndJson[i] + ".json"), nameAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        TipsServer server = new TipsServer(folder, 0);
        Utils.domainName = server.base() + "api/";
        return server;
    }

    /** Runs the main looper until done holds or millis pass; says whether it held. */
    static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }
}
