/*
 * Binds one Activity to a row view: its map goes into mapContainer and its start date and elapsed
 * time into two TextViews, while onClick forwards to the activity's onClickStartDesigning.
 * setVariable sets bit 0, the constructor and invalidateAll set bit 1, and executeBindings copies
 * and clears the flags under the lock before touching views. Bit 1 also attaches the click
 * delegate, so that happens on the first pass and after invalidateAll; bit 0 alone refreshes only
 * the data views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.aldafen.stralizer.BR;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.PolylineMap;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.BindingClickDelegate;
import app.callback.ViewClickListener;

public final class ActivityItemBinding extends ItemBindingBase implements ViewClickListener {

    public final LinearLayoutCompat mapContainer;

    public final TextView startDateText;

    public final TextView elapsedTimeText;

    public final CoordinatorLayout rootLayout;

    // bit 0: data changed, bit 1: initial bind
    public long dirtyFlags;

    /**
     * Built once in the constructor with this binding and id 0, and attached to rootLayout only on
     * passes where bit 1 is set.
     */
    public final BindingClickDelegate clickDelegate;

    public ActivityItemBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 4, null, null));
    }

    private ActivityItemBinding(View _root, Object[] _views) {
        super(_root);
        this.dirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) _views[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) _views[1];
        this.mapContainer = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        TextView textView = (TextView) _views[2];
        this.startDateText = textView;
        textView.setTag(null);
        TextView elapsedTextView = (TextView) _views[3];
        this.elapsedTimeText = elapsedTextView;
        elapsedTextView.setTag(null);
        // Stores this binding on the root under the dataBinding key, so a lookup by root view
        // returns it.
        _root.setTag(com.aldafen.stralizer.R.id.dataBinding, this);
        this.clickDelegate = new BindingClickDelegate(this, 0);
        synchronized (this) {
            // Sets only bit 1, replacing the -1 assigned above, so the first pass attaches the
            // listener and binds views from whatever data holds, possibly null.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(View v) {
        // With no Activity set the click is ignored; otherwise the activity receives both the view
        // and itself.
        Activity activity = (Activity) this.data;
        boolean hasActivity = activity != null;
        if (hasActivity) {
            activity.onClickStartDesigning(v, activity);
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Copying and zeroing the flags under the lock means a setVariable racing this pass sets a
        // fresh bit and schedules its own pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Activity activity = (Activity) this.data;
        // Either bit refreshes the data views: flags 2 after construction, 1 after setVariable, or
        // 3 with both pending all give a nonzero mask; with a null Activity the views receive null
        // values.
        long dirtyFlagsDataCheck = localDirtyFlags & 3;
        String activityDataElapsedTime = null;
        PolylineMap activityDataMap = null;
        String activityDataStartDateLocalSuperShort = null;
        if (dirtyFlagsDataCheck != 0) {
            if (activity != null) {
                activityDataElapsedTime = activity.getElapsedTime();
                activityDataMap = activity.map;
                activityDataStartDateLocalSuperShort = activity.getStartDateLocalSuperShort();
            }
        }
        if ((localDirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickDelegate);
        }
        if (dirtyFlagsDataCheck != 0) {
            Activity.mapView(this.mapContainer, activityDataMap);
            TextViewBindingAdapter.setText(this.startDateText, activityDataStartDateLocalSuperShort);
            TextViewBindingAdapter.setText(this.elapsedTimeText, activityDataElapsedTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves data and flags untouched; a non-Activity value for
        // this id throws ClassCastException.
        if (BR.activityData == variableId) {
            this.data = (Activity) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(com.aldafen.stralizer.BR.activityData);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 0, but bit 1 alone still passes the
            // mask of 3, so the data views are rebound too.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
