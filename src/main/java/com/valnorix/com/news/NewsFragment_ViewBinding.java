package com.valnorix.com.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds NewsFragment's list, empty text and error slate. unbind may run only once.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.news_empty_text, "field 'emptyTextView'", TextView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.news_error_text, "field 'errorTextView'", TextView.class);
    target.errorSlate = Utils.findRequiredView(source, R.id.news_error_slate, "field 'errorSlate'");
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextView = null;
    target.errorTextView = null;
    target.errorSlate = null;
  }
}
