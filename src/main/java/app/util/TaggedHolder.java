/*
 * Packs two untyped slots, first and second, with a kind code set by the constructor. Each method
 * casts the slots to the types its kind stores, so it must only be called on a holder built for
 * that kind; otherwise a ClassCastException follows. The one class serves as SQL argument binder,
 * view transition animator, edit-text helper wrapper, font result poster, availability cache,
 * operation-state publisher and debug formatter. In onStart one holder reaches a second holder
 * through first and asks it to animate views. Kind 28 gathers name=value strings through addParam,
 * and toString joins them.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.RemoteException;
import android.security.keystore.KeyGenParameterSpec;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.z_2;

import adutil.AdLog;
import adutil.AdUtils;
import adutil.ResultCallback;
import api.ApiClient;
import availability.AvailabilityChecker;
import availability.DefaultChecker;
import callback.ChainedCallback;
import check.Preconditions;
import common.ApiHandle;
import app.databinding.MainBindingBase;
import future.SettableResult;
import layout.LayoutHelper;
import listeners.ResultListener;
import listeners.StatusListener;
import loader.LoadResult;
import loader.FailureRunnable;
import loader.ResultRunnable;
import mediation.AdEventListener;
import query.SqlQuery;
import remote.RemoteSource;
import state.OperationState;
import statement.ArgumentBinder;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskListener;
import textinput.EditTextHelper;
import textsupport.HelperImpl;
import app.model.TransitionCallbacks;
import app.model.TransitionForwarder;
import app.ui.handlers.MainTransitionListener;
import web.TaggingBridge;
import work.FailureState;
import work.Operation;
import work.SuccessState;

import com.aldafen.stralizer.activity.Main;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.ErrorListener;
import com.google.android.gms.internal.ads.VolleyError;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.ux;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaggedHolder implements SqlQuery, Operation, TransitionCallbacks, ErrorListener, is, ResultListener, StatusListener, CompletionListener {

    public Object first, second;
    public int kind;

    /**
     * Kind 18 gets a concurrent map and a zeroed counter, and kind 25 leaves both slots null.
     * Every other kind gets a z_2 and a SettableResult, and both fields must be set before
     * onChanged runs because onChanged casts them.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind == 18) {
            first = new ConcurrentHashMap<>();
            second = new AtomicInteger(0);
        } else if (kind != 25) {
            first = new z_2();
            second = new SettableResult();
            onChanged(Operation.INITIAL_STATE);
        }
    }

    /**
     * Kind 1; the EditTextHelper stored in second is what wrapKeyListener, applyAttributes and
     * wrapInputConnection delegate to.
     */
    public TaggedHolder(EditText editText) {
        kind = 1;
        first = editText;
        second = new EditTextHelper(editText);
    }

    /**
     * Delegates to the (Object, int, Object) constructor, giving kind 9 with the string in first
     * and second null.
     */
    public TaggedHolder(String v) {
        this(v, 9, null);
    }

    public TaggedHolder(TextView textView) {
        kind = 2;
        this.first = Objects.requireNonNull(textView);
    }

    /**
     * first must be a List, as the kind 28 constructor makes it; addParam(5, "size") appends
     * "size=5".
     */
    public void addParam(Object value, String name) {
        ((List) first).add(name + "=" + value);
    }

    /**
     * Goes through the (Object, Object, int) constructor, so the dl built with null lands in
     * second and the no-argument dl in first, under kind 20.
     */
    public static TaggedHolder create() {
        return new TaggedHolder(new dl(null), new dl(), 20);
    }

    /**
     * Builds parallel arrays with one entry per element of list. list2 needs at least as many
     * elements, and a null element throws when it is unboxed.
     */
    public TaggedHolder(ArrayList<Integer> list, ArrayList<Float> list2) {
        kind = 4;
        int size = list.size();
        first = new int[size];
        second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) first)[i] = list.get(i);
            ((float[]) second)[i] = list2.get(i);
        }
    }

    /**
     * Two entries with positions 0 and 1, so the values sit at the start and the end.
     */
    public TaggedHolder(int i, int i2) {
        kind = 4;
        int[] iArr = new int[2];
        first = iArr;
        iArr[0] = i;
        iArr[1] = i2;
        float[] fArr = new float[2];
        second = fArr;
        fArr[0] = 0.0f;
        fArr[1] = 1.0f;
    }

    /**
     * Three entries spread evenly at positions 0, 0.5 and 1.
     */
    public TaggedHolder(int i, int i2, int i3) {
        kind = 4;
        int[] iArr = new int[3];
        first = iArr;
        iArr[0] = i;
        iArr[1] = i2;
        iArr[2] = i3;
        float[] fArr = new float[3];
        second = fArr;
        fArr[0] = 0.0f;
        fArr[1] = 0.5f;
        fArr[2] = 1.0f;
    }

    public TaggedHolder(RemoteSource source) {
        String str;
        kind = 15;
        this.second = source;
        // If getName fails, the exception is logged and first stays null, so toString for kind 15
        // then returns null.
        try {
            str = source.getName();
        } catch (RemoteException e) {
            AdLog.logException("", e);
            str = null;
        }
        this.first = str;
    }

    public TaggedHolder(AbstractAdViewAdapter abstractAdViewAdapter, AdEventListener listener) {
        kind = 14;
        this.first = abstractAdViewAdapter;
        this.second = listener;
    }

    public TaggedHolder(ViewGroup viewGroup, Long duration) {
        kind = 13;
        this.first = viewGroup;
        this.second = duration;
    }

    /**
     * Expects first to hold the URL and second a ResultCallback; the failure is logged and the
     * callback always receives null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        String message = error.toString();
        AdLog.logError("Failed to load URL: " + ((String) this.first) + "\n" + message);
        ((ResultCallback) this.second).onResult(null);
    }

    public TaggedHolder(androidx.appcompat.widget.j_2 helper, AlertDialog alertDialog) {
        kind = 27;
        this.second = helper;
        this.first = alertDialog;
    }

    /**
     * obj must be non-null because toString for kind 28 reads its class name; first starts as the
     * empty list that addParam fills.
     */
    public TaggedHolder(Object obj) {
        kind = 28;
        Preconditions.checkNotNull(obj);
        this.second = obj;
        this.first = new ArrayList();
    }

    public TaggedHolder(String str, ResultCallback callback) {
        kind = 17;
        this.first = str;
        this.second = callback;
    }

    public TaggedHolder(TaggingBridge bridge, String str) {
        kind = 24;
        this.second = bridge;
        this.first = str;
    }

    public TaggedHolder(KeyGenParameterSpec keyGenParameterSpec, String str) {
        kind = 8;
        this.first = str;
        this.second = keyGenParameterSpec;
    }

    @Override
    public final String getTag() {
        return (String) this.first;
    }

    @Override
    public void removeListener(PendingTask task) {
        ux owner = (ux) this.second;
        owner.b.remove((TaskListener) this.first);
    }

    /**
     * Stores obj in first and obj2 in second, the reverse of the constructor below, which puts its
     * first argument in second.
     */
    public TaggedHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public TaggedHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 29 pairs an empty version cache with DefaultChecker.INSTANCE, both used by
     * resolveIndex; the layoutHelper argument is not read.
     */
    public TaggedHolder(LayoutHelper layoutHelper) {
        DefaultChecker checker = DefaultChecker.INSTANCE;
        kind = 29;
        this.first = new SparseIntArray();
        this.second = checker;
    }

    @Override
    public void bindArgs(ArgumentBinder binder) {
        // second must be an Object[]; a null array binds nothing.
        Object[] args = (Object[]) this.second;
        if (args != null) {
            // bind positions are 1-based
            int i = 1;
            // Each argument takes the next position in order. For example, {"a", null, true} gives
            // bindString("a", 1), bindNull(2) and bindLong(3, 1).
            for (Object obj : args) {
                if (obj == null) {
                    binder.bindNull(i);
                } else if (obj instanceof byte[]) {
                    binder.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Floats widen to double, and Integer, Short and Byte widen to long, since the
                    // binder offers only those numeric kinds.
                    binder.bindDouble(i, ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    binder.bindDouble(i, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    binder.bindLong(i, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    binder.bindLong(i, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    binder.bindLong(i, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    binder.bindLong(i, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    binder.bindString((String) obj, i);
                } else if (obj instanceof Boolean) {
                    binder.bindLong(i, ((Boolean) obj).booleanValue() ? 1 : 0);
                } else {
                    // Arguments before the bad one have already been bound when this throws.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                i++;
            }
        }
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // A NumberKeyListener is returned unchanged; any other listener is wrapped by the helper.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return ((HelperImpl) ((EditTextHelper) this.second).impl).wrapKeyListener(keyListener);
    }

    /**
     * first must be a Context and second a String passed with the URL to AdUtils.openLink; the
     * method always reports the URL as handled.
     */
    @Override
    public boolean e(String url) {
        Context context = (Context) this.first;
        String str = (String) this.second;
        AdUtils.openLink(context, str, url);
        return true;
    }

    /**
     * The fade is limited to the given views and lasts the duration held in second. Callbacks are
     * forwarded with mode 0 and must be non-null here.
     */
    public void fadeViews(int visibility, TransitionCallbacks callbacks, View... views) {
        Transition transition = new Fade();
        transition.setDuration((Long) this.second);
        for (View view : views) {
            transition.addTarget(view);
        }
        transition.addListener(new TransitionForwarder(callbacks, 0));
        // The transition must begin before the visibility changes, so TransitionManager records
        // the old state and animates to the new one; changing visibility first would make the
        // views jump.
        TransitionManager.beginDelayedTransition((ViewGroup) this.first, transition);
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    public void slideViews(int slideEdge, int visibility, TransitionCallbacks callbacks, View... views) {
        Transition transition = new Slide(slideEdge);
        transition.setDuration((Long) this.second);
        for (View view : views) {
            transition.addTarget(view);
        }
        // Unlike fadeViews, slideViews accepts null callbacks and then attaches no listener.
        if (callbacks != null) {
            transition.addListener(new TransitionForwarder(callbacks, 1));
        }
        TransitionManager.beginDelayedTransition((ViewGroup) this.first, transition);
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onStart() {
        // Kind 11 fades the title and content back to VISIBLE through the Main reached from a
        // MainTransitionListener. Every other kind fades them to GONE using a Main held directly
        // in second. Each case passes this to a ChainedCallback with code 12 or 13.
        switch (kind) {
            case 11: {
                TaggedHolder animator = (TaggedHolder) this.first;
                ChainedCallback callback = new ChainedCallback(12, this);
                View[] views = new View[2];
                MainBindingBase binding = ((MainTransitionListener) this.second).main.binding;
                views[0] = binding.contentTextTitle;
                views[1] = binding.content;
                animator.fadeViews(View.VISIBLE, callback, views);
                return;
            }
            default: {
                TaggedHolder animator = (TaggedHolder) this.first;
                ChainedCallback callback = new ChainedCallback(13, this);
                View[] views = new View[2];
                MainBindingBase binding = ((Main) this.second).binding;
                views[0] = binding.contentTextTitle;
                views[1] = binding.content;
                animator.fadeViews(View.GONE, callback, views);
                return;
            }
        }
    }

    @Override
    public void onEnd() {
    }

    public void applyAttributes(AttributeSet attributeSet, int i) {
        boolean enabled;
        // The attributes are read from the EditText's own context against the AppCompatTextView
        // styleable, with no default style resource.
        TypedArray obtainStyledAttributes = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, i, 0);
        try {
            // If index 14 is absent the helper stays enabled, and it also defaults to true when
            // present without a value.
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycling in finally returns the TypedArray to the system even if reading it throws.
            obtainStyledAttributes.recycle();
        }
        ((HelperImpl) ((EditTextHelper) this.second).impl).setEnabled(enabled);
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EditTextHelper helper = (EditTextHelper) this.second;
        // A null connection passes through as null without reaching the helper.
        if (inputConnection == null) {
            return null;
        }
        return ((HelperImpl) helper.impl).wrapInputConnection(inputConnection, editorInfo);
    }

    public void reportTagError(String str) {
        AdLog.logError("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(str)));
        // Both values are escaped before they go into the single-quoted script literals. A null
        // error becomes the text null through String.valueOf and format.
        String format = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", escapeForScript((String) this.first), escapeForScript(str));
        ((TaggingBridge) this.second).webView.evaluateJavascript(format, null);
    }

    // escapes a value placed inside a single-quoted script literal
    private static String escapeForScript(String value) {
        // A null value returns null, which String.format then writes as the word null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again. For example, it's becomes it\'s. U+2028 and U+2029 are escaped because
        // they break a JavaScript string literal just as newlines do.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    public void postResult(LoadResult result) {
        FontsContractCompat.FontRequestCallback target = (FontsContractCompat.FontRequestCallback) this.first;
        int i = result.status;
        // A successful load posts the loaded value to the handler's thread. Any other status posts
        // a FailureRunnable carrying that status code.
        if (i == FontsContractCompat.FontRequestCallback.RESULT_OK) {
            ((Handler) this.second).post(new ResultRunnable(0, this, target, result.value));
        } else {
            ((Handler) this.second).post(new FailureRunnable(this, target, i, 4));
        }
    }

    /**
     * Empties the version cache so the next resolveIndex call asks the checker again.
     */
    public void reset() {
        ((SparseIntArray) this.first).clear();
    }

    /**
     * Looks up a cached answer for the client's minimum version and returns it if present, with -1
     * marking a miss. Otherwise it reuses 0 when any higher version is cached as 0, else asks the
     * checker, and stores the result for that version. For example, with {12: 0} cached, version
     * 10 returns 0 without a check, while version 14 is checked.
     */
    public int resolveIndex(Context context, ApiClient client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int version = client.getMinVersion();
        int i = ((SparseIntArray) this.first).get(version, -1);
        if (i != -1) {
            return i;
        }
        // a zero cached for a higher key answers this one too
        i = 0;
        // Scans every cached key; finding none ends with i set to -1, which sends the call to the
        // checker.
        int i2 = 0;
        while (true) {
            if (i2 >= ((SparseIntArray) this.first).size()) {
                i = -1;
                break;
            }
            int keyAt = ((SparseIntArray) this.first).keyAt(i2);
            if (keyAt > version && ((SparseIntArray) this.first).get(keyAt) == 0) {
                break;
            }
            i2++;
        }
        if (i == -1) {
            i = ((AvailabilityChecker) this.second).check(context, version);
        }
        ((SparseIntArray) this.first).put(version, i);
        return i;
    }

    public void onChanged(OperationState state) {
        boolean wasUnset;
        z_2 liveData = (z_2) this.first;
        // The old value is tested and replaced under liveData.a. Only a change that finds f
        // holding z_2.k posts j_3 to the main thread; later changes before that just overwrite f.
        synchronized (liveData.a) {
            boolean z = liveData.f == z_2.k;
            liveData.f = state;
            wasUnset = z;
        }
        if (wasUnset) {
            ArchTaskExecutor.getInstance().postToMainThread(liveData.j_3);
        }
        // A SuccessState completes the SettableResult and a FailureState fails it with its cause.
        // Any other state, such as INITIAL_STATE, only updates the live value.
        if (state instanceof SuccessState) {
            ((SettableResult) this.second).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((SettableResult) this.second).setException(((FailureState) state).cause);
        }
    }

    public void throwUnsupported() {
        ((ApiHandle) ((androidx.appcompat.widget.j_2) this.second).o).getClass();
        throw null;
    }

    @Override
    public String toString() {
        boolean keyStoreBacked;
        StringBuilder sb;
        // Kinds 6, 8, 15 and 28 have their own formats; every other kind falls back to
        // Object.toString.
        switch (kind) {
            case 6:
                return "Bounds{lower=" + ((Insets) this.first) + " upper=" + ((Insets) this.second) + "}";
            case 8:
                sb = new StringBuilder("MasterKey{keyAlias=");
                sb.append((String) this.first);
                sb.append(", isKeyStoreBacked=");
                try {
                    // The Android key store is opened on each call. The key counts as store-backed
                    // only if its alias is found, and any loading failure reports false.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    if (keyStore.containsAlias((String) this.first)) {
                        keyStoreBacked = true;
                    } else {
                        keyStoreBacked = false;
                    }
                } catch (IOException | CertificateException | KeyStoreException | NoSuchAlgorithmException unused) {
                    keyStoreBacked = false;
                }
                sb.append(keyStoreBacked);
                sb.append("}");
                return sb.toString();
            case 15:
                return (String) this.first;
            case 28:
                // For an object whose class is Foo, with params a=1 and b=2 added, this gives
                // Foo{a=1, b=2}. No separator follows the last entry.
                sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.first).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.first).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
