package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings: their layouts have no variables, so there is nothing to
 * observe or execute.
 */
public abstract class StaticBinding extends ViewDataBinding {

  protected StaticBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  /** Like a generated binding: the layout tag is consumed and the root keeps this binding. */
  protected void bindRoot(View root) {
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
