package stubs.backend;

import java.io.IOException;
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
    public static String restart(String dataJson) throws IOException {
        // Each restart gets its own data file.
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, dataJson);
        String address = System.getProperty("zenredex.server");
        if (address == null) {
            // Port 0 lets the first start pick a free port. The address is then kept for the app
            // and for later calls.
            System.setProperty("zenredex.server", "http://127.0.0.1:" + BackendStandIn.start(0, file.toString()));
        } else {
            // The same port is reused so the stored address stays valid.
            int port = URI.create(address).getPort();
            BackendStandIn.stop(port);
            BackendStandIn.start(port, file.toString());
        }
        return System.getProperty("zenredex.server");
    }
}
