package stubs.backend;

import com.briderix.database_and_network.BuildConfig;
import com.briderix.database_and_network.ServerAddressProvider;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * One backend stand-in per test JVM, on the port that the setting zenredex.server names (chosen
 * free by the first call), started anew with each test's data.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /** (Re)starts the stand-in with the given data file content and returns its address. */
    public static String restart(String dataJson) throws Exception {
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, dataJson);
        String address = System.getProperty("zenredex.server");
        if (address == null) {
            System.setProperty("zenredex.server", "http://127.0.0.1:" + BackendStandIn.start(0, file.toString()));
        } else {
            int port = URI.create(address).getPort();
            BackendStandIn.stop(port);
            BackendStandIn.start(port, file.toString());
        }
        // A test that moved the app to another server address leaves none behind.
        Field current = ServerAddressProvider.class.getDeclaredField("serverAddress");
        current.setAccessible(true);
        current.set(null, BuildConfig.SERVER_ADDRESS);
        return System.getProperty("zenredex.server");
    }
}
