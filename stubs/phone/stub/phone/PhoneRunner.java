/*
 * Stand-in for the phone's start: a Robolectric runner that, before the app's sandbox is made,
 * starts the server stand-in (stubs/server) on 127.0.0.1 and points the app's API addresses at it
 * through the system property app.api.base (no host in the app's code is edited).
 */
package stub.phone;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stub.server.AppServer;

public class PhoneRunner extends RobolectricTestRunner {
    private static AppServer server;

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    /** Starts the server once per JVM and sets app.api.base to it. */
    public static synchronized void startServer() {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("app.api.base", "http://127.0.0.1:" + server.port() + "/");
        }
    }
}
