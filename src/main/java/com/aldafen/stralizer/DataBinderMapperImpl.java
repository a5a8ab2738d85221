/*
 * Data binding mapper for the app's layouts. A layout id is turned into a small number through
 * LAYOUT_IDS, and that number picks the binding class to build for an inflated root view once its
 * tag is checked. getLayoutId goes the other way, from a root tag to a layout id by reflection on
 * R.layout. convertBrIdToString names the four binding variables, and collectDependencies adds the
 * library's base adapters mapper so its bindings are found too.
 */
package com.aldafen.stralizer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * LAYOUT_IDS maps a layout resource id to a number from 1 to 31. SparseIntArray.get returns 0 for
 * an unknown id, so both getDataBinder methods return null for such layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Filled once in the static block and only read afterwards. Keys are R.layout ids and values
    * are the case numbers used in getDataBinder.
    */
   public static final SparseIntArray LAYOUT_IDS;

   @Override
   public final List collectDependencies() {
      // Capacity 1 for the single dependent mapper added next.
      ArrayList list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   /**
    * Checks the root view's tag against the name of the layout being bound and builds the matching
    * binding. It throws when the tag is missing or names a different layout.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For layoutId R.layout.main_menu this yields 29, which leads to case 29 and a
      // MenuDialogBinding.
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         // Each case compares the tag with "layout/<name>_0" for its own layout. On a mismatch it
         // throws IllegalArgumentException naming the layout and the received tag, so a view
         // inflated from another layout is refused.
         switch (localizedLayoutId) {
            // Case 1: the tag "layout/design_darken_road_menu_0" passes and a NameDialogBinding is
            // built. Any other tag throws, even one from another known layout.
            case 1:
               if (!"layout/design_darken_road_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_darken_road_menu is invalid. Received: ", tag));
               }

               return new app.databinding.NameDialogBinding(view);
            case 2:
               if (!"layout/design_darken_road_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_darken_road_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.ChangeColorBinding(view);
            // Binding class names do not follow the layout names, so this switch and the static
            // block are the only link between them. Here design_full_frame_menu builds a
            // MemoryFragmentBinding.
            case 3:
               if (!"layout/design_full_frame_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_full_frame_menu is invalid. Received: ", tag));
               }

               return new app.databinding.MemoryFragmentBinding(view);
            case 4:
               if (!"layout/design_full_frame_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_full_frame_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.ChangeSummaryBinding(view);
            case 5:
               if (!"layout/design_lightning_road_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_lightning_road_menu is invalid. Received: ", tag));
               }

               return new app.databinding.NameDimensionBinding(view);
            case 6:
               if (!"layout/design_lightning_road_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_lightning_road_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.ChangeColorLineBinding(view);
            // design_list is the only design_ layout without a menu or toolbar suffix, and its
            // binding is DesignItemBinding.
            case 7:
               if (!"layout/design_list_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_list is invalid. Received: ", tag));
               }

               return new app.databinding.DesignItemBinding(view);
            case 8:
               if (!"layout/design_pacer_holic_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_pacer_holic_menu is invalid. Received: ", tag));
               }

               return new app.databinding.SaveMemoryBinding(view);
            case 9:
               if (!"layout/design_pacer_holic_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_pacer_holic_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.PacerHolicToolbarBinding(view);
            case 10:
               if (!"layout/design_simple_road_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_simple_road_menu is invalid. Received: ", tag));
               }

               return new app.databinding.SimpleRoadMenuBinding(view);
            case 11:
               if (!"layout/design_simple_road_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_simple_road_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.ChangeSettingsBinding(view);
            case 12:
               if (!"layout/design_stralizer_one_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_stralizer_one_menu is invalid. Received: ", tag));
               }

               return new app.databinding.SaveMemoryDialogBinding(view);
            case 13:
               if (!"layout/design_stralizer_one_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_stralizer_one_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.FilterEditorBinding(view);
            case 14:
               if (!"layout/design_stralizer_zero_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_stralizer_zero_menu is invalid. Received: ", tag));
               }

               return new app.databinding.MemoryDialogBinding(view);
            case 15:
               if (!"layout/design_stralizer_zero_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_stralizer_zero_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.FilterBinding(view);
            // Each design pair from 1 to 21 puts the menu layout before its toolbar. Cases 16 and
            // 17 are the strava card pair.
            case 16:
               if (!"layout/design_strava_card_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_strava_card_menu is invalid. Received: ", tag));
               }

               return new app.databinding.MemoryPanelBinding(view);
            case 17:
               if (!"layout/design_strava_card_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_strava_card_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.FilterImageBinding(view);
            case 18:
               if (!"layout/design_two_thirds_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_two_thirds_menu is invalid. Received: ", tag));
               }

               return new app.databinding.NameSaveMemoryBinding(view);
            case 19:
               if (!"layout/design_two_thirds_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_two_thirds_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.FilterMapLineBinding(view);
            case 20:
               if (!"layout/design_untold_story_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_untold_story_menu is invalid. Received: ", tag));
               }

               return new app.databinding.NameDimensionCancelBinding(view);
            case 21:
               if (!"layout/design_untold_story_toolbar_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for design_untold_story_toolbar is invalid. Received: ", tag));
               }

               return new app.databinding.ColorSettingsBinding(view);
            case 22:
               if (!"layout/designit_activity_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for designit_activity is invalid. Received: ", tag));
               }

               return new app.databinding.MainActivityBinding(view);
            // Cases 22 to 24 serve the designit layouts: the activity, the photo change and the
            // photo list.
            case 23:
               if (!"layout/designit_change_photo_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for designit_change_photo is invalid. Received: ", tag));
               }

               return new app.databinding.PhotoPickerBinding(view);
            case 24:
               if (!"layout/designit_photo_list_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for designit_photo_list is invalid. Received: ", tag));
               }

               return new app.databinding.PhotoItemBinding(view);
            case 25:
               if (!"layout/login_activity_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for login_activity is invalid. Received: ", tag));
               }

               return new app.databinding.SplashBinding(view);
            // main_activity builds a MainBinding, while designit_activity in case 22 builds a
            // MainActivityBinding. Keep the two apart when editing.
            case 26:
               if (!"layout/main_activity_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for main_activity is invalid. Received: ", tag));
               }

               return new app.databinding.MainBinding(view);
            case 27:
               if (!"layout/main_activity_list_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for main_activity_list is invalid. Received: ", tag));
               }

               return new app.databinding.ActivityItemBinding(view);
            case 28:
               if (!"layout/main_design_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for main_design is invalid. Received: ", tag));
               }

               return new app.databinding.DesignBinding(view);
            case 29:
               if (!"layout/main_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for main_menu is invalid. Received: ", tag));
               }

               return new app.databinding.MenuDialogBinding(view);
            case 30:
               if (!"layout/main_refresh_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for main_refresh_menu is invalid. Received: ", tag));
               }

               return new app.databinding.CacheInfoBinding(view);
            // This is the last case, 31. Any higher number has no case, falls out of the switch
            // and returns null.
            case 31:
               if (!"layout/main_settings_menu_0".equals(tag)) {
                  throw new IllegalArgumentException(LayoutHelper.concat("The tag for main_settings_menu is invalid. Received: ", tag));
               }

               return new app.databinding.AppVersionBinding(view);
         }
      }

      // Also reached by a number with no case. The static block only puts 1 to 31, and each of
      // those has a case.
      return null;
   }

   /**
    * Multi-root variant that never builds a binding: it either returns null or throws.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // The tests run in order, so an empty array returns before views[0] is read, and an unknown
      // layout returns before the tag is checked. For a known layout, views[0] tagged "x" gives
      // null, and no tag throws.
      if (views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
         return null;
      } else {
         throw new RuntimeException("view must have a tag");
      }
   }

   /**
    * The layout id for a root tag "layout/<name>_0", or 0 for a layout this mapper does not bind.
    */
   @Override
   public final int getLayoutId(String tag) {
      // "layout/" contains no underscore, so after the prefix check lastIndexOf('_') is either -1
      // or at least 7. The test therefore rejects tags with no underscore, where substring(7, -1)
      // would throw. For "layout/main_menu_0" the last underscore is at 16, so the name read is
      // "main_menu".
      if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
         return 0;
      }
      try {
         // A name with no matching R.layout field throws NoSuchFieldException, which is caught
         // below; "layout/_0", for example, reads the empty name.
         int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
         // A real layout that has no entry in LAYOUT_IDS still gives 0.
         return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
      } catch (ReflectiveOperationException e) {
         return 0;
      }
   }

   @Override
   public final String convertBrIdToString(int localId) {
      // BR ids in order: _all, activityData, design, photo.
      String[] names = {"_all", "activityData", "design", "photo"};
      // The index is the BR id, so convertBrIdToString(2) returns "design". Ids outside 0 to 3
      // give null.
      return localId >= 0 && localId < names.length ? names[localId] : null;
   }

   static {
      // The capacity of 31 matches the 31 entries below. Numbers must stay unique and match the
      // cases in getDataBinder; giving two layouts the same number would route both to one binding.
      SparseIntArray layoutIds = new SparseIntArray(31);
      // The field is assigned before it is filled, so the puts below can go through LAYOUT_IDS.
      LAYOUT_IDS = layoutIds;
      // Each key is a layout id from R.layout and each value is its case number, running 1 to 31
      // in the same order as the cases.
      layoutIds.put(R.layout.design_darken_road_menu, 1);
      LAYOUT_IDS.put(R.layout.design_darken_road_toolbar, 2);
      LAYOUT_IDS.put(R.layout.design_full_frame_menu, 3);
      LAYOUT_IDS.put(R.layout.design_full_frame_toolbar, 4);
      LAYOUT_IDS.put(R.layout.design_lightning_road_menu, 5);
      LAYOUT_IDS.put(R.layout.design_lightning_road_toolbar, 6);
      LAYOUT_IDS.put(R.layout.design_list, 7);
      LAYOUT_IDS.put(R.layout.design_pacer_holic_menu, 8);
      LAYOUT_IDS.put(R.layout.design_pacer_holic_toolbar, 9);
      LAYOUT_IDS.put(R.layout.design_simple_road_menu, 10);
      LAYOUT_IDS.put(R.layout.design_simple_road_toolbar, 11);
      LAYOUT_IDS.put(R.layout.design_stralizer_one_menu, 12);
      LAYOUT_IDS.put(R.layout.design_stralizer_one_toolbar, 13);
      LAYOUT_IDS.put(R.layout.design_stralizer_zero_menu, 14);
      LAYOUT_IDS.put(R.layout.design_stralizer_zero_toolbar, 15);
      LAYOUT_IDS.put(R.layout.design_strava_card_menu, 16);
      LAYOUT_IDS.put(R.layout.design_strava_card_toolbar, 17);
      LAYOUT_IDS.put(R.layout.design_two_thirds_menu, 18);
      LAYOUT_IDS.put(R.layout.design_two_thirds_toolbar, 19);
      LAYOUT_IDS.put(R.layout.design_untold_story_menu, 20);
      LAYOUT_IDS.put(R.layout.design_untold_story_toolbar, 21);
      LAYOUT_IDS.put(R.layout.designit_activity, 22);
      LAYOUT_IDS.put(R.layout.designit_change_photo, 23);
      LAYOUT_IDS.put(R.layout.designit_photo_list, 24);
      LAYOUT_IDS.put(R.layout.login_activity, 25);
      LAYOUT_IDS.put(R.layout.main_activity, 26);
      LAYOUT_IDS.put(R.layout.main_activity_list, 27);
      LAYOUT_IDS.put(R.layout.main_design, 28);
      LAYOUT_IDS.put(R.layout.main_menu, 29);
      LAYOUT_IDS.put(R.layout.main_refresh_menu, 30);
      // A new layout needs a put here with the next number, 32, and a matching case in
      // getDataBinder. Without the case the lookup succeeds, but getDataBinder returns null.
      LAYOUT_IDS.put(R.layout.main_settings_menu, 31);
   }
}
