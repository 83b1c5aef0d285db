package com.talrodor.changshaanpei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.talrodor.changshaanpei.network.RetrofitFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's host under Robolectric: starts the stub server, points the app's settings at it, and
 * does what Android does with the app's activities (starts the ones the app asks for, finishes,
 * hands back results, brings singleTask ones forward). It never calls the app's own code beyond
 * the activity lifecycle and the views a user touches.
 */
public class Host {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private Activity last;
    private Toast shownToast;
    /** Requests for other apps, as "other app: ACTION DATA", and how many the screen has shown. */
    private final List<String> otherApps = new ArrayList<>();
    private int otherAppsShown;
    /** Whether the host also answers as the phone's user and camera app (see {@link #asPhone}). */
    private boolean phone;
    /** The device's network while it is off. */
    private NetworkInfo network;

    private static String base;
    /** RxJava's timers (its computation scheduler): app time, moved by {@link #waitSeconds}. */
    private static io.reactivex.schedulers.TestScheduler clock;
    /** The hosts of the running test, oldest first: its end closes their screens. */
    private static final List<Host> hosts = new ArrayList<>();

    public Host() {
        hosts.add(this);
    }

    /** At a test's end: ends what its hosts left open, newest first, so nothing of it runs on into the next. */
    public static void end() {
        List<Host> open = new ArrayList<>(hosts);
        hosts.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).close();
        }
    }

    /**
     * The host also answers as the phone does: its user allows each permission the app asks for, a
     * camera app takes a picture into the request's EXTRA_OUTPUT, and a media store keeps pictures.
     */
    public Host asPhone() {
        phone = true;
        // The phone has a camera app: the package manager resolves a picture request.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        android.content.IntentFilter filter = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        org.robolectric.shadows.ShadowPackageManager pm =
                shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        pm.addActivityIfNotPresent(camera);
        pm.addIntentFilterForActivity(camera, filter);
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        return this;
    }

    /**
     * Starts the stub server once (later calls reload its seed, so each test starts fresh) and points
     * every server setting of the app at it; the app reads some of them only once.
     */
    public static void startServer() throws Exception {
        // ButterKnife's click guard is process-wide; a test that ended between a tap and the next
        // main-looper pass must not leave it shut for the next test.
        java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        // FileProvider keeps each authority's roots for the process; each test has its own file folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // As a new app process: no RxJava timer runs yet, and the online-time record is not started.
        clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        com.talrodor.changshaanpei.ui.activity.HomeActivity.isStartRecorded = false;
        if (base != null) {
            StubServer.reset();
        } else {
            base = "http://127.0.0.1:" + StubServer.start(0) + "/";
        }
        // Set again each time: a test in another graphics mode runs in its own sandbox with its own server.
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, base);
        System.setProperty("constant.url.base", base + "apk/");
        System.setProperty("baidu.api.base", base + "baidu");
        System.setProperty("baidu.verify.url", base + "baidu/verify");
    }

    /** Starts the app as the launcher does: IntroductionActivity with the MAIN intent. */
    public Host launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext(),
                        "com.talrodor.changshaanpei.ui.activity.IntroductionActivity");
        return start(intent);
    }

    /**
     * Ends every screen as Android does when the task goes (pause, stop, destroy, top first), then lets
     * the app's own threads run out and what they sent run.
     */
    public Host close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                stack.get(i).pause().stop().destroy();
            }
        }
        stack.clear();
        requests.clear();
        long end = System.currentTimeMillis() + 3000;
        while (appThreadRuns() && System.currentTimeMillis() < end) {
            sleep(20);
        }
        return settle();
    }

    /** A thread other than this one runs the app's code. */
    private static boolean appThreadRuns() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                if (t.getKey() != Thread.currentThread()
                        && frame.getClassName().startsWith("com.talrodor.changshaanpei.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public Host start(Intent intent) {
        open(intent);
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the background work run until the screens are quiet. */
    public Host settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.idleMainLooper();
            busy |= route() || ioBusy();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            sleep(20);
        }
        return this;
    }

    /** A request of the app is under way: an RxJava IO thread is running (a socket read runs too). */
    private static boolean ioBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Waits the given seconds of app time (its handlers and timers, RxJava's too, run), then settles. */
    public Host waitSeconds(double seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
        clock.advanceTimeBy((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
        return settle();
    }

    /** Lets the app's real-time threads (e.g. the player's ticker, once a real second) take a turn. */
    public Host tick() {
        sleep(1100);
        return settle();
    }

    /** The user taps a notification on the phone: its content intent is sent. */
    public Host tapNotification(android.app.Notification notification) {
        try {
            notification.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** The device loses or gets back its network. */
    public Host network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (!on && cm.getActiveNetworkInfo() != null) {
            network = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
        } else if (on && network != null) {
            shadowOf(cm).setActiveNetworkInfo(network);
            network = null;
        }
        return this;
    }

    private boolean route() {
        boolean changed = false;
        if (last != null) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(last).getNextStartedActivityForResult()) != null) {
                shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
                ShadowLooper.idleMainLooper();
                ComponentName cn = next.intent.getComponent();
                if (cn != null && cn.getPackageName().equals(last.getPackageName())) {
                    open(next.intent);
                } else if (phone && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                    String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    shadowOf(top()).receiveResult(next.intent, Activity.RESULT_OK, new Intent()
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", allow(names)));
                } else if (phone && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                    Uri out = next.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    try (OutputStream o = last.getContentResolver().openOutputStream(out)) {
                        Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                    shadowOf(top()).receiveResult(next.intent, Activity.RESULT_OK, null);
                } else {
                    Intent shown = next.intent.hasExtra(Intent.EXTRA_INTENT)
                            ? next.intent.getParcelableExtra(Intent.EXTRA_INTENT) : next.intent;
                    otherApps.add("other app: " + shown.getAction() + (shown.getDataString() != null
                            ? " " + shown.getDataString() : shown.getType() != null ? " " + shown.getType() : ""));
                }
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                Activity finished = c.get();
                Intent request = requests.get(i);
                c.pause().stop().destroy();
                stack.remove(i);
                requests.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    shadowOf(below.get()).receiveResult(request,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    below.restart().start().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName cn = intent.getComponent();
        int flags = intent.getFlags();
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) {
            // A finishing instance (e.g. after finishAllActivity) can't be brought forward: a new one starts.
            if (!stack.get(i).get().isFinishing()
                    && stack.get(i).get().getComponentName().getClassName().equals(cn.getClassName())) {
                existing = i;
            }
        }
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean bringForward = existing >= 0 && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || launchMode(cn) == ActivityInfo.LAUNCH_SINGLE_TASK);
        if (clearTask || bringForward) {
            for (int i = stack.size() - 1; i > (clearTask ? -1 : existing); i--) {
                stack.get(i).get().finish();
                stack.get(i).pause().stop().destroy();
                stack.remove(i);
                requests.remove(i);
            }
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (bringForward && !clearTask) {
                below.newIntent(intent).restart().start().resume();
                return;
            }
            below.pause().stop();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cn.getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            stack.add(c);
            requests.add(intent);
            last = c.get();
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user allows these permissions: the grant results. */
    private static int[] allow(String[] names) {
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(names);
        return new int[names.length];
    }

    private static int launchMode(ComponentName cn) {
        try {
            return ApplicationProvider.getApplicationContext().getPackageManager()
                    .getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    // ---- what a user sees and touches ----

    /** The view tree on top: a showing dialog's, else the top activity's. */
    public View root() {
        Dialog d = showingDialog();
        if (d != null && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /**
     * The latest dialog if it shows; else the newest showing dialog of the top activity (one shown
     * before a loading dialog that came and went).
     */
    private Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            return d;
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog s = shown.get(i);
            android.content.Context c = s.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (s.isShowing() && c == top()) {
                return s;
            }
        }
        return null;
    }

    /**
     * The view with this id name or text; "NAME/N" is the Nth child (from 0) of the view NAME, and
     * "NAME#K" the Kth view (from 0) with the id NAME.
     */
    public View find(String idOrText) {
        List<View> withId = new ArrayList<>();
        int hash = idOrText.lastIndexOf('#');
        boolean kth = hash > 0 && idOrText.substring(hash + 1).matches("\\d+");
        findById(root(), kth ? idOrText.substring(0, hash) : idOrText, withId);
        int k = kth ? Integer.parseInt(idOrText.substring(hash + 1)) : 0;
        View v = k < withId.size() ? withId.get(k) : kth ? null : findByText(root(), idOrText);
        int slash = idOrText.lastIndexOf('/');
        if (v == null && slash > 0 && idOrText.substring(slash + 1).matches("\\d+")) {
            View parent = find(idOrText.substring(0, slash));
            int n = Integer.parseInt(idOrText.substring(slash + 1));
            if (parent instanceof ViewGroup && n < ((ViewGroup) parent).getChildCount()) {
                v = ((ViewGroup) parent).getChildAt(n);
            }
        }
        return v;
    }

    /** The visible views with this id name, in layout order. */
    private void findById(View v, String name, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() != View.NO_ID && name.equals(entry(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                findById(g.getChildAt(i), name, found);
            }
        }
    }

    private View findByText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findByText(g.getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String entry(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Taps the view with this id name or text (or its nearest clickable parent), or a link. */
    public Host tap(String idOrText) {
        View v = find(idOrText);
        if (v == null && tapLink(root(), idOrText)) {
            return settle();
        }
        if (v == null) {
            throw new AssertionError("nothing to tap: " + idOrText + "\n" + screen());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // a row of a list: the list reports the item click, as a touch on the row does
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return settle();
            }
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    /** A link inside a text (a ClickableSpan over exactly these words). */
    private boolean tapLink(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (text.equals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString())) {
                    span.onClick(v);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (tapLink(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Host type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) {
            throw new AssertionError("no text field: " + id + "\n" + screen());
        }
        ((EditText) v).setText(text);
        return settle();
    }

    public Host back() {
        Dialog d = showingDialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** The device's back key, as Android delivers it (down, then up) to the dialog or screen on top. */
    public Host backKey() {
        Dialog d = showingDialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) {
                d.dispatchKeyEvent(key);
            } else {
                top().dispatchKeyEvent(key);
            }
        }
        return settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the screen shows: the activity, a dialog and toast on top, texts, clickable ids. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("activity: ").append(a == null ? "(none: the app is closed)" : a.getClass().getSimpleName()).append('\n');
        for (; otherAppsShown < otherApps.size(); otherAppsShown++) {
            sb.append(otherApps.get(otherAppsShown)).append('\n');
        }
        Dialog d = showingDialog();
        if (d != null) {
            sb.append("dialog: ").append(d.getClass().getSimpleName()).append('\n');
        }
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != shownToast) {
            shownToast = t;
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (a != null) {
            List<String> texts = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            collect(root(), texts, ids);
            sb.append("texts: ").append(texts).append('\n');
            sb.append("clickable: ").append(ids).append('\n');
        } else {
            sb.append("clickable: []\n");
        }
        return sb.toString();
    }

    private void collect(View v, List<String> texts, List<String> ids) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.length() > 0) {
                texts.add(s.length() > 60 ? s.subSequence(0, 60) + "…" : s.toString());
            }
        }
        if ((v.isClickable() || v instanceof EditText) && entry(v) != null) {
            ids.add(entry(v) + (v instanceof EditText ? "(input)" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts, ids);
            }
        }
    }
}
