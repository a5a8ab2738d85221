/*
 * Shows one activity drawn through a chosen design view, and lets the user save, share, change the
 * background and open the design's menu. onCreate checks the intent extras and picks the
 * DesignEntry whose className matches the passed id. It then uses the cached activity JSON if its
 * id matches, or otherwise fetches the activity through ApiService with an ActivityCallback.
 * loadDesign builds the design view by reflection and wires its photo picker, menu and toolbar
 * into the binding, so the binding must exist before it runs. Ads, dialogs, the Picasso load and
 * the EventBus subscription follow the activity lifecycle.
 */
package com.aldafen.stralizer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.BR;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.PhotoPath;
import com.aldafen.stralizer.model.PhotoPrimary;
import com.aldafen.stralizer.model.Photos;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import app.databinding.MainBaseBinding;
import app.databinding.PhotoPickerBaseBinding;
import app.model.DesignEntry;
import app.model.ImageCallback;
import androidx.appcompat.app.AppCompatActivity;
import event.MessageEvent;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.DesignitClickListener;
import app.ui.handlers.ImagePickCallback;
import app.ui.handlers.ScreenshotClickListener;
import app.ui.handlers.StoragePermissionListener;
import app.ui.handlers.ValueHolder;
import network.ApiClient;
import api.ApiService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.AdDimensions;
import ads.AdLoadRequest;
import ads.AdRequestBuilder;
import ads.AppAdView;

public class Designit extends AppCompatActivity {

    /**
     * Read from the intent extra. 0 means none was passed and onCreate finishes; otherwise it is
     * compared against the cached activity's id.
     */
    public long activityId = 0;
    /**
     * Built in loadDesign and left null when the design offers no menu or no background change,
     * which is why onPause null-checks both.
     */
    public BottomSheetDialog menuDialog, photoDialog;
    public DesignEntry selectedDesign;

    /**
     * Created in onCreate only after the extras pass, so it is still null after an early finish
     * and every lifecycle use is guarded.
     */
    public AppAdView adView;
    /**
     * Passed to Picasso.cancelRequest in onDestroy so a pending load aimed at it is dropped with
     * the activity.
     */
    public final ImageCallback callbackTarget = new ImageCallback(this, 3);
    public MainBaseBinding binding;
    /**
     * Instance of selectedDesign.designClass made by reflection; loadDesign later casts it to
     * View, so every design class must be a View.
     */
    public Object designView;

    // image picker
    public ActivityResultLauncher pickImageLauncher;

    // Static self instance
    public static Designit instance = null;
    /**
     * Records this object as the static instance at construction; onCreate sets it again.
     */
    public Designit() {
        instance = this;
    }

    /**
     * Sets up the design in a fixed order: construct the view, optionally build the photo dialog,
     * attach and constrain the view, then build the menu, toolbar and save/share handlers. Any
     * exception along the way stops the remaining steps and is reported only by toasts, so the
     * screen can stay partly wired.
     */
    public final void loadDesign(Activity activity, DesignEntry designEntry) {
        try {
            // No matching entry or no class means nothing can be shown, so the screen closes
            // instead of staying empty.
            if (designEntry == null || designEntry.designClass == null) {
                showToast(getString(R.string.design_not_available));
                finish();
                return;
            }

            // getConstructor finds only a public constructor with exactly (Context, Activity)
            // parameters; any other signature throws and lands in the catch.
            designView = designEntry.designClass.getConstructor(Context.class, Activity.class).newInstance(this, activity);

            // getDeclaredMethod sees only methods declared on designClass itself, not inherited
            // ones, so each design class must declare isCanChangeImage, availableDimensions,
            // menuSetup and toolbarSetup directly.
            Method isCanChangeImage = designEntry.designClass.getDeclaredMethod("isCanChangeImage");
            Boolean isCanChange = (Boolean) isCanChangeImage.invoke(designView);
            if (!isCanChange) {
                binding.changeBackground.setVisibility(View.GONE);
            } else {
                // Inflated without attaching to binding.root; its root becomes the content of
                // photoDialog below.
                PhotoPickerBaseBinding photoPickerBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.designit_change_photo, binding.root, false);
                photoPickerBaseBinding.pick.setOnClickListener(new DesignitClickListener(this, 0));
                photoPickerBaseBinding.close.setOnClickListener(new DesignitClickListener(this, 1));
                Photos photos = activity.photos;

                RecyclerView photoPicker = photoPickerBaseBinding.photoPicker;
                if (photos != null) {
                    PhotoPrimary photoPrimary = photos.primary;
                    if (photoPrimary != null) {
                        // The urls map is keyed by size as a numeric string, which the loop
                        // parses.
                        if (!photoPrimary.urls.isEmpty()) {
                            ArrayList<PhotoPath> photoPaths = new ArrayList<PhotoPath>();
                            for (Map.Entry<String, String> entry : activity.photos.primary.urls.entrySet()) {

                                // Keys must parse as integers, or NumberFormatException reaches
                                // the catch. With keys "100" and "600", "100" is dropped because
                                // it is not above 100, and only the "600" URL is offered.
                                if (Integer.parseInt(entry.getKey()) > 100) {
                                    // keep only sizes above 100
                                    photoPaths.add(new PhotoPath(entry.getKey(), entry.getValue()));
                                }
                            }
                            // If every size was filtered out, the list is hidden, but the dialog
                            // is still built so pick and close keep working.
                            if (!photoPaths.isEmpty()) {
                                // Each PhotoPath is bound to the BR.photo variable of the
                                // designit_photo_list row layout.
                                adapter.MultiTypeAdapter adapter = new adapter.MultiTypeAdapter(BR.photo, photoPaths);
                                adapter.registerType(PhotoPath.class, R.layout.designit_photo_list);
                                photoPicker.setAdapter(adapter);
                            } else {
                                photoPicker.setVisibility(View.GONE);
                            }
                        } else {
                            photoPicker.setVisibility(View.GONE);
                        }
                    } else {
                        photoPicker.setVisibility(View.GONE);
                    }
                } else {
                    photoPicker.setVisibility(View.GONE);
                }

                // Created whenever the design allows image changes, whether or not the photo list
                // is visible.
                photoDialog = new BottomSheetDialog(this);
                photoDialog.setContentView(photoPickerBaseBinding.getRoot());
                photoDialog.setDismissWithAnimation(true);

                binding.changeBackground.setOnClickListener(new DesignitClickListener(this, 2));
            }

            View view = (View) designView;
            // ConstraintLayout constraints refer to children by id, so the reflected view gets a
            // fresh unique id before it is added.
            view.setId(View.generateViewId());
            // Index 0 places the design beneath the holder's other children in drawing order.
            binding.holder.addView(view, 0);

            // The cast relies on holder generating ConstraintLayout params for the added view; any
            // other type throws and is caught.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // A size of 0 means match-constraints, and 0 in the four constraints is
            // ConstraintLayout's PARENT_ID. Together they stretch the view between the parent's
            // edges, limited by the ratio below.
            layoutParams.width = 0;
            layoutParams.height = 0;
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;

            Method availableDimensions = designEntry.designClass.getDeclaredMethod("availableDimensions");
            String[] dimensions = (String[]) availableDimensions.invoke(designView);
            // Only the first ratio the design offers is used; an empty array throws and is caught.
            layoutParams.dimensionRatio = dimensions[0];
            view.setLayoutParams(layoutParams);

            Method menuSetup = designEntry.designClass.getDeclaredMethod("menuSetup", CoordinatorLayout.class);
            // A design that returns null has no menu, so the button is hidden and menuDialog stays
            // null.
            View menuView = (View) menuSetup.invoke(designView, binding.root);
            if (menuView == null) {
                binding.menuButton.setVisibility(View.GONE);
            } else {
                menuDialog = new BottomSheetDialog(this);
                menuDialog.setContentView(menuView);
                menuDialog.setDismissWithAnimation(true);

                binding.menuButton.setOnClickListener(new DesignitClickListener(this, 3));
            }

            Method toolbarSetup = designEntry.designClass.getDeclaredMethod("toolbarSetup", LinearLayoutCompat.class);
            View toolbarView = (View) toolbarSetup.invoke(designView, binding.toolbar);
            // The design's toolbar view is appended to the shared toolbar; a null return makes
            // addView throw, which lands in the catch.
            binding.toolbar.addView(toolbarView);

            // Save and share both capture the design view itself and differ only in mode 0 versus
            // 1.
            binding.saveButton.setOnClickListener(new ScreenshotClickListener(this, view, 0));
            binding.shareButton.setOnClickListener(new ScreenshotClickListener(this, view, 1));
        } catch (Exception e) {
            // Two toasts: a general notice, then the exception's message or a fallback when it has
            // none.
            showToast(getString(R.string.design_not_fully_loaded));
            showToast(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : getString(R.string.unknown_error));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ads are initialized before the early-finish checks, so it runs even when the screen
        // closes at once.
        MobileAds.initialize(this, new ValueHolder(0));
        instance = this;

        Intent intent = getIntent();
        // Both extras are required; a missing long extra defaults to 0 and fails the check below.
        activityId = intent.getLongExtra("INTENT_ACTIVITIES_ID_ACT", 0);
        String id = intent.getStringExtra("INTENT_ACTIVITIES_ID_DES");
        if (activityId == 0 || id == null) {
            finish();
            return;
        }

        // Set selected design
        ArrayList<DesignEntry> designEntries = new ArrayList<>();
        // The id extra is matched against the second argument, className, and the first match
        // wins.
        designEntries.add(new DesignEntry(R.raw.design_stralizer_one,   "StralizerOne","Stralizer One"));
        designEntries.add(new DesignEntry(R.raw.design_pacer_holic,     "PacerHolic","Pacer Holic"));
        designEntries.add(new DesignEntry(R.raw.design_lightning_road,  "LightningRoad","Lightning Road"));
        designEntries.add(new DesignEntry(R.raw.design_darken_road,     "DarkenRoad","Darken Road"));
        designEntries.add(new DesignEntry(R.raw.design_untold_story,    "UntoldStory","Untold Story"));
        designEntries.add(new DesignEntry(R.raw.design_two_thirds,      "TwoThirds","Two-Thirds"));
        designEntries.add(new DesignEntry(R.raw.design_full_frame,      "FullFrame","Full Frame"));
        designEntries.add(new DesignEntry(R.raw.design_stralizer_zero,  "StralizerZero","Stralizer Zero"));
        designEntries.add(new DesignEntry(R.raw.design_strava_card,     "StravaCard","Strava Card"));
        designEntries.add(new DesignEntry(R.raw.design_simple_road,     "SimpleRoad","Simple Road"));
        // With no match selectedDesign stays null, and loadDesign later toasts and finishes.
        for (DesignEntry designEntry : designEntries) {
            if (designEntry.className.equals(id)) {
                selectedDesign = designEntry;
                break;
            }
        }

        // Must come before loadDesign, which writes into binding's views.
        binding = DataBindingUtil.setContentView(this, R.layout.designit_activity);

        ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();
        ImagePickCallback callback = new ImagePickCallback(this);
        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is registered here rather than when the picker is opened.
        pickImageLauncher = registerForActivityResult(startForResult, callback);

        // Fetch activity and create design stuff
        binding.loading.setVisibility(View.VISIBLE); // show loading

        boolean error = false;
        // The cache holds one activity as JSON; a cache entry for another activity counts as a
        // miss.
        String saved = Activity.getActivityCache();
        if (saved != null) {
            Gson gson = new Gson();
            TypeToken<Activity> token = new ActivityTypeToken();
            Activity activity = gson.fromJson(saved, token.getType());
            if (activity.id == activityId) {
                // on cache load design
                error = false;
                // The loading view is hidden before loadDesign so a failed load does not leave the
                // spinner up.
                binding.loading.setVisibility(View.GONE); // close loading
                loadDesign(activity, selectedDesign);
            } else {
                error = true;
            }
        } else {
            error = true;
        }
        // Cache miss or stale cache: the activity is fetched asynchronously, and the loading view
        // stays visible here.
        if (error) {
            ApiClient client = ApiClient.getApiClient();
            ApiService activityService = client.create(ApiService.class);
            activityService.getActivity(activityId).enqueue(new ActivityCallback(this,0));
        }

        // adView
        adView = new AppAdView(this);
        adView.setAdSize(AdDimensions.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        binding.adSection.addView(adView);

        AdLoadRequest adRequest = new AdLoadRequest(new AdRequestBuilder(8, 0));
        adView.loadAd(adRequest);

        // request permission if needed
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // True after an earlier denial, so the user first sees an explanation dialog whose
            // buttons go to StoragePermissionListener.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.grant_write_permission)
                        .setMessage(R.string.grant_write_permission_desc)
                        .setPositiveButton(R.string.grant, new StoragePermissionListener(0))
                        .setNegativeButton(R.string.no, new StoragePermissionListener(1));
                builder.create().show();
            } else {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 1 is the one onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) adView.pause();
        // Open bottom sheets are dismissed when the screen pauses, so none is still showing on
        // return.
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (adView != null) adView.resume();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) adView.destroy();
        // Cancels any pending image load whose target is callbackTarget before the activity goes
        // away.
        Picasso.get().cancelRequest(callbackTarget);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means MessageEvents show as toasts
        // only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        showToast(event.message);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; a grant needs no action, and a denial or empty result
        // just warns that graphics cannot be saved.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // enabled
            } else {
                showToast(getString(R.string.stralizer_cannot_save_graphics));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
