/*
 * Maps six layout resource ids to their data binding classes. layoutIds turns a resource id into a
 * local constant. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to resource id. Layouts that are not listed give null or 0, and collectDependencies supplies
 * the mappers for layouts from the two libraries it lists.
 */
package com.selrania;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrania.databinding.HelpDrawerBindingImpl;
import com.selrania.databinding.UpdateDialogBindingImpl;
import com.selrania.databinding.ProgressBindingImpl;
import com.selrania.databinding.MainDrawerBindingImpl;
import com.selrania.databinding.EmptyNumberBindingImpl;
import com.selrania.databinding.LoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHELPCENTER = 1;
  private static final int LAYOUT_ACTIVITYLOCKDOWN = 2;
  private static final int LAYOUT_ACTIVITYLOGIN = 3;
  private static final int LAYOUT_ACTIVITYMYNUMBERS = 4;
  private static final int LAYOUT_ADDANUMBEREMPTYVIEW = 5;
  private static final int LAYOUT_LOGINFRAGMENT = 6;
  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1: 0
   * means the layout is not mapped here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);
  static {
    layoutIds.put(com.droids.whatsactivity.R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    layoutIds.put(com.droids.whatsactivity.R.layout.activity_lockdown, LAYOUT_ACTIVITYLOCKDOWN);
    layoutIds.put(com.droids.whatsactivity.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(com.droids.whatsactivity.R.layout.activity_my_numbers, LAYOUT_ACTIVITYMYNUMBERS);
    layoutIds.put(com.droids.whatsactivity.R.layout.add_a_number_empty_view, LAYOUT_ADDANUMBEREMPTYVIEW);
    layoutIds.put(com.droids.whatsactivity.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id that is not in the table gives 0, skips the switch and returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a mapped layout must carry its binding tag; a missing tag is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHELPCENTER: {
          // The tag must match exactly. Any other tag for this layout throws, and the exception
          // message includes the tag that was received.
          if ("layout/activity_help_center_0".equals(tag)) {
            return new HelpDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKDOWN: {
          if ("layout/activity_lockdown_0".equals(tag)) {
            return new UpdateDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lockdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNUMBERS: {
          if ("layout/activity_my_numbers_0".equals(tag)) {
            return new MainDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_numbers is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDANUMBEREMPTYVIEW: {
          if ("layout/add_a_number_empty_view_0".equals(tag)) {
            return new EmptyNumberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_a_number_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array gives null. For a mapped layout, only the first view's tag is checked
    // for presence, and the method returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Exact tag string to layout resource id, the reverse of the switch above; an unknown tag
    // gives 0.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so the only BR id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other mappers to consult for layouts from the login library and the base adapters; the
    // capacity of 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new lib.auth.login.email.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTags {
    /**
     * Filled when LayoutTags is first used, which only happens through getLayoutId.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(6);

    static {
      layoutTags.put("layout/activity_help_center_0", com.droids.whatsactivity.R.layout.activity_help_center);
      layoutTags.put("layout/activity_lockdown_0", com.droids.whatsactivity.R.layout.activity_lockdown);
      layoutTags.put("layout/activity_login_0", com.droids.whatsactivity.R.layout.activity_login);
      layoutTags.put("layout/activity_my_numbers_0", com.droids.whatsactivity.R.layout.activity_my_numbers);
      layoutTags.put("layout/add_a_number_empty_view_0", com.droids.whatsactivity.R.layout.add_a_number_empty_view);
      layoutTags.put("layout/login_fragment_0", com.droids.whatsactivity.R.layout.login_fragment);
    }
  }
}
