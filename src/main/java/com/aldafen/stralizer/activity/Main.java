/*
 * Runs the main screen. onCreate fills preference defaults, builds a refresh bar that stays up
 * with a spinner and a cancel action, creates four bottom menu dialogs, and sets up a scaling
 * picker of activities and a banner ad. Activities come from an intent extra, then cached JSON,
 * then a network call. Only the network path shows the refresh bar, through setRefreshing. The
 * profile photo comes from a private file or is downloaded. State is held in public fields, and
 * each handler object is given this activity. EventBus delivery is only active between onStart and
 * onStop.
 */
package com.aldafen.stralizer.activity;

import retrofit2.Call;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.aldafen.stralizer.BR;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.utils.BaseApp;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ads.AdDimensions;
import ads.AdLoadRequest;
import ads.AdRequestBuilder;
import ads.AppAdView;

import adapter.MultiTypeAdapter;

import api.ApiService;

import androidx.appcompat.app.AppCompatActivity;

import app.model.DesignEntry;

import dialog.MenuDialog;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listener.AdsInitListener;
import app.ui.handlers.ImageLoadCallback;
import app.ui.handlers.MainClickListener;
import app.ui.handlers.MainDismissListener;
import app.ui.handlers.MainItemChangedListener;
import app.ui.handlers.MainScrollStateListener;
import app.ui.handlers.SettingsMenuDismissListener;
import app.ui.handlers.MainResponseCallback;
import app.ui.handlers.MainSharedElementCallback;
import app.ui.handlers.MainTransitionListener;

import app.databinding.AbstractDesignBinding;
import app.databinding.AbstractMenuDialogBinding;
import app.databinding.AbstractDialogBinding;
import app.databinding.AppInfoBindingBase;
import app.databinding.MainBindingBase;

import prefs.AppUtils;

import java.io.File;
import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import network.ApiClient;

import org.greenrobot.eventbus.ThreadMode;

import pivot.PivotPoint;

import androidx.core.content.ContextCompat;

import scaling.ScaleItemTransformer;

import snackbar.MessageBar;
import snackbar.MessageBarActionListener;
import snackbar.MessageBarCallback;
import snackbar.MessageBarManager;
import snackbar.MessageBarRecord;
import com.google.android.material.snackbar.Snackbar;

import transform.ItemTransformerBuilder;

public class Main extends AppCompatActivity {

    /**
     * Set by the constructor, so it refers to the most recently created Main. Nothing here clears
     * it.
     */
    public static Main instance;
    public MainBindingBase binding;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later.
     */
    public boolean backPressedOnce = false;
    public boolean reloadPhoto = false;
    public boolean reloadActivities = false;
    /**
     * Holds the request started by the latest loadActivities call, replaced on each call.
     */
    public Call activitiesCall;
    /**
     * Backs the picker adapter built in onCreate. Items are added from the intent extra, the
     * cache, or the network callback.
     */
    public final ObservableArrayList activities = new ObservableArrayList();
    public AbstractMenuDialogBinding mainMenuBinding;
    public MenuDialog mainMenuDialog;
    public MenuDialog designDialog;
    public AbstractDialogBinding refreshMenuBinding;
    public MenuDialog refreshMenuDialog;
    public AppInfoBindingBase settingsMenuBinding;
    public MenuDialog settingsMenuDialog;
    /**
     * Mirrors the last value passed to setRefreshing.
     */
    public boolean refreshing = false;
    public MessageBar refreshSnackbar;
    public AppAdView adView;
    /**
     * Picasso keeps only a weak reference to a target, so this field keeps the download callback
     * reachable until it finishes.
     */
    public ImageLoadCallback profileTarget;

    /**
     * Publishes the instance before onCreate runs.
     */
    public Main() {
        instance = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the ads SDK before the banner below asks for an ad.
        MobileAds.initialize(this, new AdsInitListener(1));

        // Defaults are written only for a logged-in user and only when missing, so stored choices
        // are kept.
        if (AppUtils.isLoggedIn()) {
            if (AppUtils.getString("unit") == null) {
                AppUtils.putString("unit", "km");
            }
            // contains is checked rather than the stored value, so a saved false is not
            // overwritten with true.
            if (!AppUtils.prefs.contains("memory_save")) {
                AppUtils.putBoolean("memory_save", true);
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        binding.nameText.setText("Hi, " + AppUtils.getString("name"));

        getWindow().getSharedElementEnterTransition()
                .addListener(new MainTransitionListener(this));
        setEnterSharedElementCallback(new MainSharedElementCallback(this));

        // Builds the refresh bar by hand, the way Snackbar.make does: it walks up from this view
        // to find a parent for the bar. If the start view is itself a CoordinatorLayout, the first
        // pass stops on it.
        View view = binding.coordinatorLayout;
        int[] styleAttrs = MessageBar.STYLE_ATTRS;
        CharSequence text = view.getResources().getText(R.string.refreshing);
        // Looks up the nearest CoordinatorLayout or content frame to host the bar
        ViewGroup group = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                group = (ViewGroup) view;
                break;
            }
            // Any other FrameLayout is kept as a fallback while the walk goes on. A
            // CoordinatorLayout or the content frame higher up replaces it.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    group = (ViewGroup) view;
                    break;
                }
                group = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        // Only reached when the chain holds no FrameLayout and no CoordinatorLayout.
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = group.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both theme attributes must resolve to pick the Material components layout. If either is
        // missing, getResourceId returns the default -1 and the older design layout is used.
        TypedArray array = context.obtainStyledAttributes(styleAttrs);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // TypedArray instances are pooled, so the array is returned once both values are read.
        array.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include, group, false);
        MessageBar messageBar = new MessageBar(context, group, contentLayout, contentLayout);
        ((SnackbarContentLayout) messageBar.view.getChildAt(0)).getMessageView().setText(text);
        // Stays visible until dismissed
        messageBar.duration = -2;
        refreshSnackbar = messageBar;

        // Adds a spinning progress indicator inside the bar.
        CircularProgressBar progressBar = new CircularProgressBar(this, null);
        // 24 dp a side.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 24), (int) (getResources().getDisplayMetrics().density * 24)));
        progressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
        progressBar.setBackgroundProgressBarColor(ContextCompat.getColor(this, R.color.splash_form_loading_bg));
        progressBar.setBackgroundProgressBarWidth(5f);
        progressBar.setProgressBarColor(Color.WHITE);
        // Indeterminate mode spins continuously, so no progress value is ever set.
        progressBar.setIndeterminateMode(true);
        progressBar.setProgressBarWidth(3f);
        progressBar.setRoundBorder(false);
        Snackbar.SnackbarLayout snackbarView = refreshSnackbar.view;
        snackbarView.setBackgroundResource(R.drawable.main_refreshing);
        snackbarView.addView(progressBar);
        ((FrameLayout.LayoutParams) progressBar.getLayoutParams()).gravity = Gravity.CENTER;

        // Follows Snackbar.setAction: the cancel button is shown only when its text is non-empty.
        // hasAction also feeds the timeout computed in setRefreshing.
        MainClickListener cancelListener = new MainClickListener(this, 13);
        CharSequence actionText = refreshSnackbar.context.getText(R.string.cancel);
        Button actionView = ((SnackbarContentLayout) refreshSnackbar.view.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty(actionText)) {
            refreshSnackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new MessageBarActionListener(refreshSnackbar, 0, cancelListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            refreshSnackbar.hasAction = false;
        }

        // Each menu dialog inflates its layout against the coordinator for layout params without
        // attaching it, then uses the root as the dialog content.
        mainMenuDialog = new MenuDialog(this);
        mainMenuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_menu, binding.coordinatorLayout, false);
        mainMenuDialog.setContentView(mainMenuBinding.getRoot());
        mainMenuDialog.dismissWithAnimation = true;
        mainMenuDialog.setOnDismissListener(new MainDismissListener(this, 0));
        // Each button gets its own MainClickListener carrying a distinct number, and the dialogs
        // get MainDismissListener instances numbered the same way.
        mainMenuBinding.logoutButton.setOnClickListener(new MainClickListener(this, 0));
        mainMenuBinding.cancelButton.setOnClickListener(new MainClickListener(this, 1));

        binding.firstButton.setOnClickListener(new MainClickListener(this, 2));
        binding.menuButton.setOnClickListener(new MainClickListener(this, 3));

        refreshMenuDialog = new MenuDialog(this);
        refreshMenuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_refresh_menu, binding.coordinatorLayout, false);
        refreshMenuDialog.setContentView(refreshMenuBinding.getRoot());
        refreshMenuDialog.dismissWithAnimation = true;
        refreshMenuDialog.setOnDismissListener(new MainDismissListener(this, 1));
        refreshMenuBinding.refreshButton.setOnClickListener(new MainClickListener(this, 7));
        refreshMenuBinding.refreshPhotoButton.setOnClickListener(new MainClickListener(this, 6));
        refreshMenuBinding.cancelButton.setOnClickListener(new MainClickListener(this, 8));

        binding.refreshButton.setOnClickListener(new MainClickListener(this, 9));

        settingsMenuDialog = new MenuDialog(this);
        settingsMenuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_settings_menu, binding.coordinatorLayout, false);
        settingsMenuDialog.setContentView(settingsMenuBinding.getRoot());
        settingsMenuDialog.dismissWithAnimation = true;
        // The settings dialog's dismiss listener is created without a reference to this activity,
        // unlike the others.
        settingsMenuDialog.setOnDismissListener(new SettingsMenuDismissListener());
        settingsMenuBinding.unitView.setOnClickListener(new MainClickListener(this, 12));
        settingsMenuBinding.memorySaveView.setOnClickListener(new MainClickListener(this, 11));
        settingsMenuBinding.appView.setOnClickListener(new MainClickListener(this, 10));
        settingsMenuBinding.cancelView.setOnClickListener(new MainClickListener(this, 4));

        binding.settingButton.setOnClickListener(new MainClickListener(this, 5));

        // Each Activity in the list is shown with the main_activity_list layout through the
        // activityData binding variable.
        MultiTypeAdapter activityAdapter = new MultiTypeAdapter(BR.activityData, activities);
        activityAdapter.registerType(Activity.class, R.layout.main_activity_list);
        binding.picker.setAdapter(activityAdapter);

        // Items scale between 0.7 and 1.0 as they move in the picker.
        ItemTransformerBuilder transformerBuilder = new ItemTransformerBuilder();
        transformerBuilder.maxScale = 1.0F;
        ScaleItemTransformer transformer = transformerBuilder.transformer;
        transformer.minScale = 0.7F;
        PivotPoint pivotX = new PivotPoint(0, -1);
        // A pivot that reports the wrong axis aborts onCreate with IllegalArgumentException.
        if (pivotX.axis != 0) {
            throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
        }
        transformer.pivotX = pivotX;
        PivotPoint pivotY = new PivotPoint(1, -1);
        if (pivotY.axis != 1) {
            throw new IllegalArgumentException("You passed a Pivot for wrong axis.");
        }
        transformer.pivotY = pivotY;
        // Derived from the same literals as maxScale and minScale: 1.0 - 0.7 = 0.3. Changing
        // either scale needs this line updated too.
        transformer.scaleDifference = 1.0F - 0.7F;
        binding.picker.setItemTransformer(transformer);
        binding.picker.addOnItemChangedListener(new MainItemChangedListener(this));
        binding.picker.addScrollStateChangeListener(new MainScrollStateListener(this));

        // The design dialog lists ten designs, each with a raw resource, a key and a display name.
        // It gets no dismiss listener.
        designDialog = new MenuDialog(this);
        AbstractDesignBinding designBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_design, binding.coordinatorLayout, false);
        designDialog.setContentView(designBinding.getRoot());
        designDialog.dismissWithAnimation = true;
        ArrayList<DesignEntry> designs = new ArrayList<>();
        designs.add(new DesignEntry(R.raw.design_stralizer_one, "StralizerOne", "Stralizer One"));
        designs.add(new DesignEntry(R.raw.design_pacer_holic, "PacerHolic", "Pacer Holic"));
        designs.add(new DesignEntry(R.raw.design_lightning_road, "LightningRoad", "Lightning Road"));
        designs.add(new DesignEntry(R.raw.design_darken_road, "DarkenRoad", "Darken Road"));
        designs.add(new DesignEntry(R.raw.design_untold_story, "UntoldStory", "Untold Story"));
        designs.add(new DesignEntry(R.raw.design_two_thirds, "TwoThirds", "Two-Thirds"));
        designs.add(new DesignEntry(R.raw.design_full_frame, "FullFrame", "Full Frame"));
        designs.add(new DesignEntry(R.raw.design_stralizer_zero, "StralizerZero", "Stralizer Zero"));
        designs.add(new DesignEntry(R.raw.design_strava_card, "StravaCard", "Strava Card"));
        designs.add(new DesignEntry(R.raw.design_simple_road, "SimpleRoad", "Simple Road"));
        MultiTypeAdapter designAdapter = new MultiTypeAdapter(BR.design, designs);
        designAdapter.registerType(DesignEntry.class, R.layout.design_list);
        designBinding.designView.setAdapter(designAdapter);

        // The banner is built in code and placed in the layout's container. Its lifecycle follows
        // onResume, onPause and onDestroy below.
        adView = new AppAdView(this);
        adView.setAdSize(AdDimensions.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        binding.adView.addView(adView);
        adView.loadAd(new AdLoadRequest(new AdRequestBuilder(8, 0)));

        // Source order is the intent extra, then the cache, then the network. Gson throws on
        // malformed JSON from either string, so a bad extra or cache entry stops onCreate.
        String intentActivity = getIntent().getStringExtra("INTENT_ACTIVITIES");
        if (intentActivity != null) {
            activities.addAll(new Gson().fromJson(intentActivity, new ActivityListTypeToken().getType()));
        } else {
            intentActivity = Activity.getActivitiesCache();
            if (intentActivity == null) {
                loadActivities();
            } else {
                activities.addAll(new Gson().fromJson(intentActivity, new ActivityListCacheTypeToken().getType()));
            }
        }

        // Passing false reuses a stored photo URL and asks the server for the profile only when
        // none is stored.
        loadProfile(false);
    }

    /**
     * Events arrive on the main thread, so the toast can be shown directly. Nothing is delivered
     * while stopped, because registration lasts only from onStart to onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        showToast(event.message);
    }

    /**
     * Shows the refresh bar first, then enqueues the request asynchronously. The result is handled
     * by MainResponseCallback with mode 1.
     */
    public final void loadActivities() {
        setRefreshing(true);
        activitiesCall = ApiClient.getInstance()
                .create(ApiService.class)
                .getActivities(1);
        activitiesCall.enqueue(new MainResponseCallback(this, 1));
    }

    /**
     * For true, this repeats Snackbar.show() against MessageBarManager. It computes a timeout,
     * then either updates the bar already on screen or queues it and cancels the current one. For
     * false, it dismisses the bar.
     */
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            MessageBar messageBar = refreshSnackbar;
            MessageBarManager manager = MessageBarManager.getInstance();
            int duration = messageBar.duration;
            // The timeout stays -2 when the duration is -2, as set on the refresh bar in onCreate,
            // so the accessibility branch is skipped for it.
            int timeout = -2;
            if (duration != -2) {
                AccessibilityManager accessibilityManager = messageBar.accessibilityManager;
                boolean hasAction = messageBar.hasAction;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Flags 1 and 2 are the icon and text content flags, and 4 adds the controls
                    // flag when there is an action. The system may then lengthen the timeout.
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (hasAction ? 4 : 0) | 1 | 2);
                } else {
                    // Before Q, a bar with an action becomes indefinite while touch exploration is
                    // on. Otherwise the plain duration is kept.
                    timeout = hasAction && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                }
            }
            MessageBarCallback callback = messageBar.managerCallback;
            // All record changes below happen while holding the manager's lock.
            synchronized (manager.lock) {
                // If the bar is already current, only its duration changes. Pending handler
                // messages for the record are removed before the timeout is scheduled again.
                if (manager.isCurrent(callback)) {
                    MessageBarRecord current = manager.currentRecord;
                    current.duration = timeout;
                    manager.handler.removeCallbacksAndMessages(current);
                    manager.scheduleTimeout(manager.currentRecord);
                } else {
                    MessageBarRecord next = manager.nextRecord;
                    // If the same bar is already queued, only its duration is updated, so it is
                    // never queued twice.
                    if (next != null && callback != null && next.callback.get() == callback) {
                        manager.nextRecord.duration = timeout;
                    } else {
                        manager.nextRecord = new MessageBarRecord(timeout, callback);
                    }
                    MessageBarRecord current = manager.currentRecord;
                    // With no current record, or when cancelRecord returns false, the current slot
                    // is cleared and the next record is shown at once. When cancelling succeeds,
                    // showNextRecord is not called here.
                    if (current == null || !manager.cancelRecord(current, 4)) {
                        manager.currentRecord = null;
                        manager.showNextRecord();
                    }
                }
            }
        } else {
            // Dismisses the bar. refreshing was already set to false above.
            refreshSnackbar.dispatchDismiss(3);
        }
    }

    /**
     * When forced or when no photo URL is stored, the profile is fetched and handled by
     * MainResponseCallback with mode 0. The early return skips the photo load in that case.
     */
    public final void loadProfile(boolean reload) {
        String photoProfile = AppUtils.getString("photo_profile");
        if (photoProfile == null || reload) {
            ApiClient.getInstance()
                    .create(ApiService.class)
                    .getProfile()
                    .enqueue(new MainResponseCallback(this, 0));
            return;
        }
        loadProfilePhoto(false);
    }

    /**
     * Does nothing without a stored URL. It loads from the local file when the file exists and
     * reload is false. Otherwise it downloads from the URL into a callback given the target file.
     */
    public final void loadProfilePhoto(boolean reload) {
        String photoProfile = AppUtils.getString("photo_profile");
        if (photoProfile == null) {
            return;
        }
        // getDir creates the private photos directory if it does not exist yet.
        ContextWrapper contextWrapper = new ContextWrapper(BaseApp.getAppContext());
        File cacheDir = contextWrapper.getDir("photos", Context.MODE_PRIVATE);
        File file = new File(cacheDir, "profile.jpg");
        if (file.exists() && !reload) {
            Picasso.get().load(Uri.fromFile(file))
                    .into(binding.foto);
            return;
        }
        Picasso.get().load(photoProfile)
                .into(profileTarget = new ImageLoadCallback(this, file));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * onCreate does not run again here, so only later getIntent calls see the new intent. The
     * activity list is not re-read from it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        // The ad is resumed before super.onResume and paused before super.onPause.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Each open dialog is dismissed when the screen pauses.
        if (mainMenuDialog != null && mainMenuDialog.isShowing()) {
            mainMenuDialog.dismiss();
        }
        if (designDialog != null && designDialog.isShowing()) {
            designDialog.dismiss();
        }
        if (refreshMenuDialog != null && refreshMenuDialog.isShowing()) {
            refreshMenuDialog.dismiss();
        }
        if (settingsMenuDialog != null && settingsMenuDialog.isShowing()) {
            settingsMenuDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // The first press shows a toast and arms the flag for 2000 ms. For example, a second press
        // at 1.5 s closes every activity in the task, while one at 2.5 s only shows the toast
        // again. The handler is created on the calling thread.
        if (backPressedOnce) {
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        showToast(getString(R.string.double_press));
        new Handler().postDelayed(() -> backPressedOnce = false, 2000L);
    }
}
