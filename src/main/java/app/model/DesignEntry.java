/*
 * Holds a design's title, its class name and the icon drawable resolved from iconRes. The design
 * class is loaded by reflection from the com.aldafen.stralizer.design package.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.aldafen.stralizer.utils.BaseApp;

public final class DesignEntry {
  public final String className;
  public Class designClass;
  public final Drawable icon;
  public final String title;

  public DesignEntry(int iconRes, String className, String title) {
    this.className = className;
    this.title = title;
    this.icon = AppCompatResources.getDrawable(BaseApp.getAppContext(), iconRes);
    try {
      // className must be a simple name, because it is prefixed with the package.
      this.designClass = Class.forName("com.aldafen.stralizer.design." + className);
    } catch (Exception e) {
      // designClass stays null when the design class cannot be found
    }
  }
}
