/*
 * Holds the views of an app-info layout as final public fields so callers can reach them without
 * looking up ids. A subclass finds the views and passes them to the constructor. Only the root
 * view goes on to ViewDataBinding, with no binding component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AppInfoBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat appView;
    public final TextView appVersionView;
    public final LinearLayoutCompat cancelView;
    public final LinearLayoutCompat memorySaveView;
    public final TextView memorySaveInfoView;

    public final LinearLayoutCompat unitView;
    public final TextView unitInfoView;

    public AppInfoBindingBase(View view, LinearLayoutCompat App, TextView AppVersion, LinearLayoutCompat Cancel, LinearLayoutCompat MemorySave, TextView MemorySaveInfo, LinearLayout Root, LinearLayoutCompat Unit, TextView UnitInfo) {
        super(null, view, 0);
        this.appView = App;
        this.appVersionView = AppVersion;
        this.cancelView = Cancel;
        this.memorySaveView = MemorySave;
        this.memorySaveInfoView = MemorySaveInfo;
        this.rootLayout = Root;
        this.unitView = Unit;
        this.unitInfoView = UnitInfo;
    }

    /**
     * Assigned in the constructor like the other fields even though it is declared below it; Java
     * only requires a final field to be set once somewhere in the constructor body.
     */
    public final LinearLayout rootLayout;

}
