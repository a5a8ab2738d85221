/*
 * Shared-element callback for the Main activity. Its only added behavior is in
 * onMapSharedElements, which hides the welcome, content title and content views before the
 * framework maps shared elements, so those views are gone during the transition. Every other
 * override delegates unchanged to SharedElementCallback.
 */
package app.ui.handlers;

import android.app.SharedElementCallback;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import com.aldafen.stralizer.activity.Main;

import java.util.List;
import java.util.Map;

public final class MainSharedElementCallback extends SharedElementCallback {

    /**
     * Activity whose binding supplies the views that are hidden during mapping.
     */
    public final Main main;

    public MainSharedElementCallback(Main main) {
        this.main = main;
    }

    @Override
    public final Parcelable onCaptureSharedElementSnapshot(View view, Matrix matrix, RectF rectF) {
        return super.onCaptureSharedElementSnapshot(view, matrix, rectF);
    }

    @Override
    public final View onCreateSnapshotView(Context context, Parcelable parcelable) {
        return super.onCreateSnapshotView(context, parcelable);
    }

    @Override
    public final void onMapSharedElements(List list, Map map) {
        // Visibility is changed before delegating to super, so the views are already GONE when the
        // default mapping runs.
        main.binding.welcome.setVisibility(View.GONE);
        main.binding.contentTextTitle.setVisibility(View.GONE);
        main.binding.content.setVisibility(View.GONE);
        main.binding.welcome.setVisibility(View.GONE);
        super.onMapSharedElements(list, map);
    }

    @Override
    public final void onRejectSharedElements(List list) {
        super.onRejectSharedElements(list);
    }

    @Override
    public final void onSharedElementEnd(List list, List list2, List list3) {
        super.onSharedElementEnd(list, list2, list3);
    }

    @Override
    public final void onSharedElementStart(List list, List list2, List list3) {
        super.onSharedElementStart(list, list2, list3);
    }

    @Override
    public final void onSharedElementsArrived(List list, List list2, OnSharedElementsReadyListener onSharedElementsReadyListener) {
        super.onSharedElementsArrived(list, list2, onSharedElementsReadyListener);
    }
}
