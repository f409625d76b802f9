/*
 * Stand-in for the device's screen under Robolectric: starts the app from its manifest's launcher
 * activity, keeps the activity stack (starting the activities the app asks for, finishing and
 * returning results), runs the main looper and the clock, and prints the screen as text: the
 * foreground activity, each shown view, list rows, dialogs, popups, toasts, and intents sent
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
import android.view.View;
import android.view.ViewGroup;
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

public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private PrintStream out;
    private int toastsSeen;
    private final List<String> outside = new ArrayList<>();

    public Phone(PrintStream out) {
        this.out = out;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names. */
    public void start() {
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

    /** Starts what the app asked to start, finishes what finished; repeats until steady. */
    private void sync() {
        for (int round = 0; round < 20; round++) {
            boolean changed = false;
            // One list holds every start, from an activity or the application context.
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty()
                    && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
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

    private void open(Intent intent, int requestCode) {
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
            outside.add("intent sent outside the app: " + intent
                    + (intent.getExtras() != null ? " extras=" + intent.getExtras() : ""));
        }
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets replies, timers and animations run for about the given real and clock time. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle(100);
            sync();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        idle(0);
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
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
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
        return null;
    }

    private View find(View v, String key, boolean byId) {
        if (!v.isShown()) {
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

    // ---- commands ----

    public String click(String key) {
        View v = find(key);
        if (v == null) {
            return "no shown view '" + key + "'";
        }
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : v).performClick();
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
        View v = find(key);
        AdapterView<?> list = adapterView(v);
        if (list == null) {
            return "no shown list '" + key + "'";
        }
        if (list.getAdapter() == null || n < 0 || n >= list.getAdapter().getCount()) {
            return "list '" + key + "' has no row " + n;
        }
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        list.performItemClick(row, n, list.getAdapter().getItemId(n));
        return null;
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

    public void back() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
        if (!shown.isEmpty()) {
            shown.get(shown.size() - 1).onBackPressed();
        } else if (pw != null && pw.isShowing()) {
            pw.dismiss();
        } else if (top() != null) {
            top().onBackPressed();
        }
    }

    /**
     * Runs one console command (screen, click, type, item, back, wait [ms]) and lets the app settle.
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
                case "type":
                    problem = w.length < 3 ? "usage: type <id-name> <text>" : type(w[1], w[2]);
                    break;
                case "item":
                    problem = w.length < 3 ? "usage: item <list id-name> <n>"
                            : item(w[1], Integer.parseInt(w[2].trim()));
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    settle = w.length > 1 ? Long.parseLong(w[1]) : 3000;
                    break;
                default:
                    problem = "commands: screen, click, type, item, back, wait [ms], quit";
            }
        } catch (RuntimeException e) {
            problem = "the app threw " + e;
            e.printStackTrace(out);
        }
        settle(settle);
        return problem;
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
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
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
