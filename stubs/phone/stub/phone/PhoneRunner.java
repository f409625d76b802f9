/*
 * Stand-in for the phone's start: a Robolectric runner that, before the app's sandbox is made,
 * starts the server stand-in (stubs/server) on 127.0.0.1 and points the app's API addresses at it
 * through the system property app.api.base (no host in the app's code is edited), and the Getui
 * stand-in's push service at its /getui/ (stub.getui.url). Each test
 * begins on a fresh server.
 */
package stub.phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stub.server.AppServer;

public class PhoneRunner extends RobolectricTestRunner {
    private static AppServer server;

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    /** The phone's own stand-ins for what Robolectric's shadows do otherwise than a device. */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        List<Class<?>> shadows = new ArrayList<>(Arrays.asList(super.getExtraShadows(method)));
        shadows.add(ManagedDialogs.class);
        return shadows.toArray(new Class<?>[0]);
    }

    /** Each test starts on a fresh server state too (same address: the app keeps the one it read). */
    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        synchronized (PhoneRunner.class) {
            server.reset();
        }
        super.runChild(method, notifier);
    }

    /** Starts the server once per JVM and sets app.api.base and stub.getui.url to it. */
    public static synchronized void startServer() {
        if (server == null) {
            server = AppServer.start(0);
            System.setProperty("app.api.base", "http://127.0.0.1:" + server.port() + "/");
            System.setProperty("stub.getui.url", "http://127.0.0.1:" + server.port() + "/getui/");
        }
    }
}
