package com.selrania.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the activity_my_numbers layout: its views, looked up once when the layout is bound.
 */
public abstract class MainDrawerBinding extends StaticBinding {
  public final RecyclerView recycleView;
  public final LinearLayout error;
  public final FloatingActionButton addNumberFab;
  public final EmptyNumberBinding addANumberEmptyView;

  protected MainDrawerBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recycleView,
      LinearLayout error,
      FloatingActionButton addNumberFab,
      EmptyNumberBinding addANumberEmptyView) {
    super(bindingComponent, root);
    this.recycleView = recycleView;
    this.error = error;
    this.addNumberFab = addNumberFab;
    this.addANumberEmptyView = addANumberEmptyView;
  }
}
