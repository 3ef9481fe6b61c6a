package lib.auth.login.email;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lib.auth.login.email.databinding.LoginWithEmailFragmentBindingImpl;

/**
 * Maps this package's one data-bound layout, login_with_email_fragment, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_LOGINWITHEMAILFRAGMENT = "layout/login_with_email_fragment_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId != R.layout.login_with_email_fragment) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_LOGINWITHEMAILFRAGMENT.equals(tag)) {
      return new LoginWithEmailFragmentBindingImpl(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for login_with_email_fragment is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_LOGINWITHEMAILFRAGMENT.equals(tag) ? R.layout.login_with_email_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
