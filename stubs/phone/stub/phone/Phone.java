/*
 * Stand-in for the device's screen under Robolectric: starts the app from its manifest's launcher
 * activity, keeps the activity stack (starting the activities the app asks for, honouring
 * singleTask/singleTop/CLEAR_TOP, finishing and returning results), runs the app's started services,
 * finishes web page loads (reading only 127.0.0.1 pages), answers a camera request with a small
 * picture, sends the back key through the activity's
 * key dispatch, runs the main looper and the clock and the push connection (the Getui stand-in's
 * receive), taps a posted notification, and prints the screen as text: the foreground activity,
 * each shown view, list rows, dialogs, popups, toasts, posted notifications, and intents sent
 * outside the app.
 */
package stub.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private PrintStream out;
    private int toastsSeen;
    private long wipesSeen;
    private final List<String> outside = new ArrayList<>();
    /** The app's running services, by class name. */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int serviceStarts;
    /** Each web view's last finished load and the text of its page. */
    private final java.util.Map<WebView, String[]> pages = new java.util.WeakHashMap<>();

    public Phone(PrintStream out) {
        this.out = out;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names. */
    public void start() {
        // the phone has its storage card in
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        main.setComponent(new ComponentName(app(), name));
        launch(main, -1);
        settle(300);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            if (toExisting(cls, intent)) {
                return;
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requests.add(intent);
            requestCodes.add(requestCode);
            c.setup();
        } catch (ClassNotFoundException e) {
            outside.add("no such activity: " + intent);
        }
    }

    /**
     * A singleTask/singleInstance activity already in the stack, one started with CLEAR_TOP, or a
     * singleTop one on top: the activities above it close and it gets onNewIntent, as on a device.
     */
    private boolean toExisting(Class<? extends Activity> cls, Intent intent) {
        int existing = -1;
        for (int i = stack.size() - 1; i >= 0 && existing < 0; i--) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                existing = i;
            }
        }
        if (existing < 0) {
            return false;
        }
        int mode;
        try {
            mode = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        }
        int top = stack.size() - 1;
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean task = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (!(task || (clearTop && singleTop) || (singleTop && existing == top))) {
            for (int i = existing; clearTop && i <= top; i++) { // a standard CLEAR_TOP start: a new one
                stack.get(i).get().finish();
            }
            return false;
        }
        for (int i = top; i > existing; i--) {
            ActivityController<? extends Activity> c = stack.remove(i);
            requests.remove(i);
            requestCodes.remove(i);
            if (!c.get().isFinishing()) {
                c.get().finish();
            }
            if (!c.get().isDestroyed()) {
                if (i == top) {
                    c.pause();
                }
                c.stop().destroy();
            }
        }
        ActivityController<? extends Activity> c = stack.get(existing);
        if (existing == top) {
            c.pause().newIntent(intent).resume();
        } else {
            c.newIntent(intent).restart().resume();
        }
        return true;
    }

    /** Starts what the app asked to start, finishes what finished; repeats until steady. */
    private void sync() {
        for (int round = 0; round < 20; round++) {
            boolean changed = top() != null && loadPages(top().getWindow().getDecorView());
            // One list holds every start, from an activity or the application context.
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty()
                    && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            changed |= runServices();
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    Activity finished = c.get();
                    Intent request = requests.remove(i);
                    int code = requestCodes.remove(i);
                    stack.remove(i);
                    if (!finished.isDestroyed()) {
                        if (wasTop) {
                            c.pause();
                        }
                        c.stop().destroy();
                    }
                    if (code >= 0 && i > 0) {
                        ShadowActivity s = shadowOf(finished);
                        shadowOf(stack.get(i - 1).get()).receiveResult(request,
                                s.getResultCode(), s.getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
            idle(50);
        }
    }

    /** Creates and starts the app's services that were started; destroys those stopped. */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        boolean changed = false;
        Intent i;
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            ComponentName cn = i.getComponent();
            if (cn == null || !cn.getPackageName().equals(app().getPackageName())) {
                outside.add("service intent sent outside the app: " + i);
                continue;
            }
            try {
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(cn.getClassName());
                if (c == null) {
                    c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(cn.getClassName()), i).create();
                    services.put(cn.getClassName(), c);
                }
                c.withIntent(i).startCommand(0, ++serviceStarts);
            } catch (ClassNotFoundException e) {
                outside.add("no such service: " + i);
            }
            changed = true;
        }
        while ((i = shadowOf(app()).getNextStoppedService()) != null) {
            if (i.getComponent() != null && services.containsKey(i.getComponent().getClassName())) {
                services.remove(i.getComponent().getClassName()).destroy();
                changed = true;
            }
        }
        for (java.util.Iterator<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> it = services.values().iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = it.next();
            if (shadowOf(c.get()).isStoppedBySelf()) {
                it.remove();
                c.destroy();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Finishes the loads of the shown web views as a device's browser engine does (page started,
     * progress 100, page finished); a page of 127.0.0.1 or given as data is read for its text, and
     * no other host is reached.
     */
    private boolean loadPages(View v) {
        boolean changed = false;
        if (v instanceof WebView) {
            ShadowWebView sw = shadowOf((WebView) v);
            String url = sw.getLastLoadedUrl();
            ShadowWebView.LoadDataWithBaseURL withBase = sw.getLastLoadDataWithBaseURL();
            String data = withBase != null ? withBase.data
                    : sw.getLastLoadData() != null ? sw.getLastLoadData().data : null;
            String key = url + "\n" + data;
            String[] done = pages.get(v);
            if ((url != null || data != null) && (done == null || !done[0].equals(key))) {
                pages.put((WebView) v, new String[] {key, url != null ? url : "(data)",
                        url != null ? fetchText(url) : text(data)});
                String shown = url != null ? url : "about:blank";
                if (sw.getWebViewClient() != null) {
                    sw.getWebViewClient().onPageStarted((WebView) v, shown, null);
                }
                if (sw.getWebChromeClient() != null) {
                    sw.getWebChromeClient().onProgressChanged((WebView) v, 100);
                }
                if (sw.getWebViewClient() != null) {
                    sw.getWebViewClient().onPageFinished((WebView) v, shown);
                }
                changed = true;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                changed |= loadPages(((ViewGroup) v).getChildAt(i));
            }
        }
        return changed;
    }

    private static String fetchText(String url) {
        if (!url.matches("(?i)https?://127\\.0\\.0\\.1[:/].*")) {
            return "(not loaded: only 127.0.0.1 is reached)";
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                return text(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException | RuntimeException e) {
            return "(page failed: " + e + ")";
        }
    }

    private static String text(String html) {
        String t = html == null ? "" : html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", " ")
                .replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
        return t.length() > 300 ? t.substring(0, 300) + "…" : t;
    }

    private void open(Intent intent, int requestCode) {
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && requestCode >= 0 && top() != null) {
            // the device's camera: takes a small picture and hands it back in the "data" extra
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xff000000 | (outside.size() * 0x203040 + 0x406080));
            outside.add("camera: took a picture for the app");
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            return;
        }
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app().getPackageName().equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
        }
        if (cn != null && cn.getPackageName().equals(app().getPackageName())) {
            Intent copy = new Intent(intent);
            copy.setComponent(cn);
            launch(copy, requestCode);
        } else {
            outside.add("intent sent outside the app: " + intent // which hides its data: a dialer shows the number
                    + (intent.getData() != null ? " data=" + intent.getData() : "")
                    + (intent.getExtras() != null ? " extras=" + intent.getExtras() : ""));
        }
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Moves drawers that are sliding open or shut, as a device's drawing of each frame does. */
    private void slideDrawers(View v) {
        if (v instanceof android.support.v4.widget.DrawerLayout) {
            v.computeScroll();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                slideDrawers(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Lets replies, timers and animations run for about the given real and clock time. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            com.igexin.sdk.PushManager.getInstance().receive(); // the push connection takes what waits
            idle(100);
            slideDrawers(top() == null ? null : top().getWindow().getDecorView());
            sync();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        idle(0);
        sync();
        idle(20); // one more frame: lays out what the last replies changed
        sync();
    }

    // ---- finding views ----

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = top();
        if (a != null && a.getWindow() != null) {
            roots.add(a.getWindow().getDecorView());
        }
        PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
        if (pw != null && pw.isShowing() && pw.getContentView() != null) {
            roots.add(pw.getContentView());
        }
        for (Dialog d : shownDialogs()) {
            if (d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The showing dialogs of the foreground activity (or of no activity): others are behind it. */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper
                    && ((android.content.ContextWrapper) c).getBaseContext() != c) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && (!(c instanceof Activity) || c == top())) {
                shown.add(d);
            }
        }
        return shown;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) { // no id, or a plain number (not a resource)
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds a shown view by id name or shown text; dialogs and popups before the activity. */
    public View find(String key) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key, true);
            if (v == null) {
                v = find(roots.get(i), key, false);
            }
            if (v != null) {
                return v;
            }
        }
        for (int i = roots.size() - 1; i >= 0; i--) { // last: a shown text inside a list row
            View v = findInRows(roots.get(i), key, false);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View findInRows(View v, String key, boolean inList) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (inList && v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findInRows(g.getChildAt(i), key, inList || v instanceof AdapterView);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private View find(View v, String key, boolean byId) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (byId ? key.equals(idName(v))
                : v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView && !byId)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, byId);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A pager's page other than the one shown: off the screen, so no finger reaches it. */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof ViewPager) || !(v.getLayoutParams() instanceof ViewPager.LayoutParams)
                || ((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            return false;
        }
        try {
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(v.getLayoutParams()) != ((ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    // ---- commands ----

    public String click(String key) {
        return click(find(key), key);
    }

    private String click(View v, String key) {
        if (v == null) {
            return "no shown view '" + key + "'";
        }
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target = target != null && target.isClickable() ? target : v;
        if (!target.isEnabled()) {
            return "'" + key + "' is disabled"; // a device gives a disabled view no taps
        }
        target.performClick();
        return null;
    }

    public String type(String key, String text) {
        View v = find(key);
        if (!(v instanceof EditText)) {
            return "no shown text field '" + key + "'";
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        return null;
    }

    public String item(String key, int n) {
        return item(find(key), key, n);
    }

    /**
     * item <list> <n> [<id-name> <m> | <id-name or text>]: row n of a list; or inside that row, row m
     * of a list (or page m of a pager) found by its id-name, or a view clicked (pairs may go deeper).
     */
    public String item(String args) {
        String[] w = args.trim().split("\\s+");
        View scope = null;
        for (int i = 0; i < w.length; i += 2) {
            boolean pair = i + 1 < w.length && w[i + 1].matches("\\d+");
            if (!pair && scope == null) {
                return "usage: item <list id-name> <n> [<id-name in row n> <m> | <id-name or text in row n>]";
            }
            if (!pair) { // a view in the row: clicked as a shown one is
                String key = String.join(" ", java.util.Arrays.copyOfRange(w, i, w.length));
                View v = find(scope, key, true);
                v = v != null ? v : find(scope, key, false);
                return click(v != null ? v : findInRows(scope, key, false), key);
            }
            View v = scope == null ? find(w[i]) : find(scope, w[i], true);
            int n = Integer.parseInt(w[i + 1]);
            if (i + 2 >= w.length) {
                return item(v, w[i], n);
            }
            AdapterView<?> list = adapterView(v);
            if (list == null || list.getAdapter() == null || n >= list.getAdapter().getCount()) {
                return "no shown list '" + w[i] + "' with a row " + n;
            }
            scope = list.getChildAt(n - list.getFirstVisiblePosition());
            if (scope == null || !scope.isShown()) {
                return "row " + n + " of '" + w[i] + "' is not shown";
            }
        }
        return null;
    }

    private String item(View v, String key, int n) {
        if (v instanceof ViewPager) {
            return page((ViewPager) v, n);
        }
        AdapterView<?> list = adapterView(v);
        if (list == null) {
            return "no shown list '" + key + "'";
        }
        if (list.getAdapter() == null || n < 0 || n >= list.getAdapter().getCount()) {
            return "list '" + key + "' has no row " + n;
        }
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        if (row != null && row.hasOnClickListeners()) { // a row with its own listener takes the touch
            row.performClick();
            return null;
        }
        if (list instanceof android.widget.AbsListView && !((android.widget.ListAdapter) list.getAdapter()).isEnabled(n)) {
            return "row " + n + " of '" + key + "' takes no touch"; // a disabled row (e.g. a pull-to-refresh header), as on a device
        }
        list.performItemClick(row, n, list.getAdapter().getItemId(n));
        return null;
    }

    /** Shows page n of a pager and clicks it. */
    private String page(ViewPager pager, int n) {
        if (pager.getAdapter() == null || n < 0 || n >= pager.getAdapter().getCount()) {
            return "pager has no page " + n;
        }
        pager.setCurrentItem(n, false);
        idle(20);
        try {
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLayoutParams() instanceof ViewPager.LayoutParams
                        && !((ViewPager.LayoutParams) page.getLayoutParams()).isDecor
                        && position.getInt(page.getLayoutParams()) == n) {
                    page.performClick();
                    return null;
                }
            }
        } catch (ReflectiveOperationException e) {
            return "pager page not found: " + e;
        }
        return "pager page " + n + " is not made";
    }

    private AdapterView<?> adapterView(View v) {
        if (v instanceof AdapterView) {
            return (AdapterView<?>) v;
        }
        if (v == null) {
            return null;
        }
        try { // PullToRefresh's wrappers hold the list
            Object inner = v.getClass().getMethod("getRefreshableView").invoke(v);
            return inner instanceof AdapterView ? (AdapterView<?>) inner : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * A finger on a rating bar of five stars as wide as the bar: it touches the right half of the
     * nth star (n from 0.5 to 5 in halves; the left half gives half a star less), down and up.
     */
    public String stars(String key, float n) {
        View v = find(key);
        if (v == null) {
            return "no shown view '" + key + "'";
        }
        if (n <= 0 || n > 5) {
            return "stars are 0.5 to 5";
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) * (n - 0.25f) / 5;
        float y = at[1] + v.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        touch(v.getRootView(), android.view.MotionEvent.ACTION_DOWN, down, x, y);
        idle(80);
        touch(v.getRootView(), android.view.MotionEvent.ACTION_UP, down, x, y);
        return null;
    }

    /**
     * A finger drawn up (or down) along the middle of a shown view's visible part, from a tenth
     * of its height off one end to a tenth off the other, and held still before it lifts (no fling).
     */
    public String swipe(String key, String way) {
        View v = find(key);
        android.graphics.Rect r = new android.graphics.Rect();
        if (v == null || !v.getGlobalVisibleRect(r)) {
            return "no shown view '" + key + "'";
        }
        if (!way.equals("up") && !way.equals("down")) {
            return "usage: swipe <id-name> up|down";
        }
        float from = r.top + r.height() * (way.equals("up") ? 0.9f : 0.1f);
        float to = r.top + r.height() * (way.equals("up") ? 0.1f : 0.9f);
        long down = android.os.SystemClock.uptimeMillis();
        touch(v.getRootView(), android.view.MotionEvent.ACTION_DOWN, down, r.exactCenterX(), from);
        for (int step = 1; step <= 20; step++) {
            idle(16);
            touch(v.getRootView(), android.view.MotionEvent.ACTION_MOVE, down, r.exactCenterX(), from + (to - from) * step / 20);
        }
        idle(200);
        touch(v.getRootView(), android.view.MotionEvent.ACTION_MOVE, down, r.exactCenterX(), to);
        touch(v.getRootView(), android.view.MotionEvent.ACTION_UP, down, r.exactCenterX(), to);
        return null;
    }

    /** One touch-screen event at (x, y) of a window, given to its root view as a device's screen does. */
    private static void touch(View root, int action, long downTime, float x, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The app's process ends and the launcher starts it again: its activities, services, dialogs,
     * popup and chat connection go; its files and preferences stay. The sandbox keeps the one
     * application object, so the new process's application is that one with onCreate run again.
     */
    public void restart() {
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                if (i == stack.size() - 1) {
                    c.pause();
                }
                c.stop().destroy();
            }
        }
        stack.clear();
        requests.clear();
        requestCodes.clear();
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) {
            c.destroy();
        }
        services.clear();
        while (shadowOf(app()).getNextStartedActivity() != null || shadowOf(app()).getNextStartedService() != null) {
            // starts asked for by the ended process are dropped
        }
        io.rong.imlib.RongIMClient.setOnReceiveMessageListener(null);
        io.rong.imlib.RongIMClient.setConnectionStatusListener(null);
        io.rong.imlib.RongIMClient.getInstance().disconnect();
        app().onCreate();
        start();
    }

    public void back() {
        List<Dialog> shown = shownDialogs();
        PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
        if (!shown.isEmpty()) {
            shown.get(shown.size() - 1).onBackPressed();
        } else if (pw != null && pw.isShowing()) {
            pw.dismiss();
        } else if (top() != null) { // the back key, through the activity's key dispatch as on a device
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * Runs one console command (screen, click, type, item, stars, swipe, restart, back, wait [ms], and for the chat cloud
     * chat <from> <to> <text> and kick <user id>; push <type> [id] from the back office;
     * notification [n] taps a posted notification; for the back office assess <order sn> <price> and
     * advance <order sn>) and lets the app settle.
     * Returns null, or what went wrong.
     */
    public String command(String line) {
        String[] w = line.trim().split("\\s+", 3);
        String problem = null;
        long settle = 600;
        try {
            switch (w[0]) {
                case "screen":
                    settle = 0;
                    break;
                case "click":
                    problem = click(line.trim().substring(5).trim());
                    break;
                case "type": // with no text, the field is cleared
                    problem = w.length < 2 ? "usage: type <id-name> [<text>]" : type(w[1], w.length < 3 ? "" : w[2]);
                    break;
                case "item":
                    problem = item(line.trim().substring(4));
                    break;
                case "stars":
                    problem = w.length < 3 ? "usage: stars <id-name> <n>" : stars(w[1], Float.parseFloat(w[2].trim()));
                    break;
                case "swipe":
                    problem = w.length < 3 ? "usage: swipe <id-name> up|down" : swipe(w[1], w[2].trim());
                    break;
                case "restart":
                    restart();
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    settle = w.length > 1 ? Long.parseLong(w[1]) : 3000;
                    break;
                case "chat": { // another chat user (an adviser) writes to a user through the chat cloud
                    String[] c = line.trim().split("\\s+", 4);
                    if (c.length < 4) {
                        problem = "usage: chat <from user id> <to user id> <text>";
                    } else {
                        io.rong.imlib.RongCloud.send(c[1], io.rong.imlib.model.Conversation.ConversationType.PRIVATE, c[2],
                                io.rong.message.TextMessage.obtain(c[3]));
                    }
                    break;
                }
                case "kick": // the user's account signs in to chat on another device
                    if (w.length < 2) {
                        problem = "usage: kick <user id>";
                    } else {
                        io.rong.imlib.RongCloud.kickOffline(w[1]);
                    }
                    break;
                case "push": // an operator pushes to every user with a push client id (the back office)
                    if (w.length < 2) {
                        problem = "usage: push <1 new phone id | 2 market id | 3 page (article key) | 4 promotions> [id]";
                    } else {
                        problem = backOffice("push", "type", w[1], "id", w.length > 2 ? w[2].trim() : "");
                    }
                    break;
                case "notification": // the user taps a posted notification (the first if no number is given)
                    problem = tapNotification(w.length > 1 ? Integer.parseInt(w[1]) : 0);
                    break;
                case "assess": // the back office: the order's old phone received and assessed
                    if (w.length < 3) {
                        problem = "usage: assess <order sn> <price>[,<price>...]";
                    } else {
                        problem = backOffice("assess", "order", w[1], "price", w[2].trim());
                    }
                    break;
                case "advance": // the back office: an order, door service or instalment moved on
                    if (w.length < 2) {
                        problem = "usage: advance <order sn>";
                    } else {
                        problem = backOffice("advance", "order", w[1]);
                    }
                    break;
                default:
                    problem = "commands: screen, click, type, item, stars, swipe, restart, back, wait [ms], chat, kick, push, notification [n], assess, advance, quit";
            }
        } catch (RuntimeException e) {
            problem = "the app threw " + e;
            e.printStackTrace(out);
        }
        settle(settle);
        return problem;
    }

    /**
     * Runs one step of the server's back office (/office?step=S&key=value...) over HTTP, as staff
     * would from their own machine; returns the reply's text, or throws with the server's message.
     */
    static String office(String step, String... keyValues) {
        StringBuilder url = new StringBuilder(System.getProperty("app.api.base")).append("office?step=").append(step);
        try {
            for (int k = 0; k + 1 < keyValues.length; k += 2) {
                url.append('&').append(keyValues[k]).append('=')
                        .append(java.net.URLEncoder.encode(keyValues[k + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url.toString()).openConnection();
            boolean ok = c.getResponseCode() == 200;
            try (java.io.InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
                String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                if (!ok) throw new IllegalArgumentException(text);
                return text;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("back office not reached: " + e, e);
        }
    }

    private android.app.NotificationManager notifications() {
        return (android.app.NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** Taps posted notification n: sends its content intent and, for an auto-cancel one, removes it. */
    private String tapNotification(int n) {
        android.service.notification.StatusBarNotification[] posted = notifications().getActiveNotifications();
        if (n < 0 || n >= posted.length) {
            return "no notification " + n;
        }
        android.app.Notification note = posted[n].getNotification();
        if ((note.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
            notifications().cancel(posted[n].getTag(), posted[n].getId());
        }
        if (note.contentIntent == null) {
            return null;
        }
        try {
            note.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            return "the notification's intent was cancelled";
        }
        return null;
    }

    /** A back-office step whose reply is printed; returns null, or the server's refusal. */
    private String backOffice(String step, String... keyValues) {
        try {
            out.println(office(step, keyValues));
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    /** The screen as print() shows it. */
    public String screen() {
        PrintStream was = out;
        java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
        out = new PrintStream(text, true);
        try {
            print();
        } finally {
            out = was;
        }
        return text.toString();
    }

    // ---- printing ----

    public void print() {
        Activity a = top();
        out.println("== " + (a == null ? "(no activity: the app has closed)" : a.getClass().getSimpleName()));
        if (a != null) {
            printTree(a.getWindow().getDecorView(), "  ");
        }
        PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
        if (pw != null && pw.isShowing() && pw.getContentView() != null) {
            out.println("-- popup");
            printTree(pw.getContentView(), "  ");
        }
        for (Dialog d : shownDialogs()) {
            if (d.getWindow() != null) {
                out.println("-- dialog " + d.getClass().getSimpleName());
                printTree(d.getWindow().getDecorView(), "  ");
            }
        }
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Toast t = toasts.get(i);
            String text = ShadowToast.getTextOfLatestToast();
            if (t.getView() != null) {
                StringBuilder sb = new StringBuilder();
                collectText(t.getView(), sb);
                text = sb.toString().trim();
            } else if (i < toasts.size() - 1) {
                text = toastText(t);
            }
            out.println("-- toast: " + text);
        }
        toastsSeen = toasts.size();
        android.service.notification.StatusBarNotification[] posted = notifications().getActiveNotifications();
        for (int i = 0; i < posted.length; i++) {
            android.os.Bundle extras = posted[i].getNotification().extras;
            out.println("-- notification " + i + ": " + extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        long wipes = shadowOf((android.app.admin.DevicePolicyManager) app().getSystemService(
                android.content.Context.DEVICE_POLICY_SERVICE)).getWipeCalledTimes();
        if (wipes > wipesSeen) {
            out.println("-- the phone's data was wiped (DevicePolicyManager.wipeData)");
        }
        wipesSeen = wipes;
        for (String s : outside) {
            out.println("-- " + s);
        }
        outside.clear();
    }

    private static String toastText(Toast t) {
        try {
            java.lang.reflect.Field f = Toast.class.getDeclaredField("mText");
            f.setAccessible(true);
            return String.valueOf(f.get(t));
        } catch (ReflectiveOperationException e) {
            return "?";
        }
    }

    private void collectText(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private void printTree(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(v);
        String next = indent;
        if (line != null) {
            out.println(indent + line);
            next = indent + "  ";
        }
        String[] page = v instanceof WebView ? pages.get(v) : null;
        if (page != null) {
            out.println(next + "page " + page[1]);
            out.println(next + "text: " + page[2]);
        }
        AdapterView<?> list = v instanceof AdapterView ? (AdapterView<?>) v : null;
        if (list != null) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            out.println(next + "(" + count + " rows)");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder sb = new StringBuilder();
                collectText(list.getChildAt(i), sb);
                out.println(next + "row " + (list.getFirstVisiblePosition() + i) + ": "
                        + sb.toString().replaceAll("\\s+", " ").trim());
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTree(g.getChildAt(i), next);
            }
        }
    }

    private String describe(View v) {
        String id = idName(v);
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            } else if (t.getHint() != null && t.getHint().length() > 0) {
                sb.append(" hint \"").append(t.getHint()).append('"');
            }
            if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            }
        }
        if (v instanceof android.widget.Checkable && !(v instanceof CompoundButton)) { // switches drawn by the app
            sb.append(((android.widget.Checkable) v).isChecked() ? " [on]" : " [off]");
        }
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            sb.append(" [page ").append(((ViewPager) v).getCurrentItem() + 1).append(" of ")
                    .append(((ViewPager) v).getAdapter().getCount()).append(']');
        }
        if (!v.isEnabled()) {
            sb.append(" [disabled]");
        }
        if (id == null && sb.length() == 0 && !(v instanceof AdapterView)) {
            return null;
        }
        if (id == null && v instanceof ImageView) {
            return null;
        }
        return (id == null ? "" : id + " ") + v.getClass().getSimpleName() + sb;
    }
}
