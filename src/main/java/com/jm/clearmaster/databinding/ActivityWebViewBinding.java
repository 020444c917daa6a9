/*
 * Binds the activity_web_view layout, which holds an included header and a LanguagesWebView under
 * a LinearLayout root. inflate creates the views and delegates to bind. bind resolves the header
 * through BaseHeadTitleBinding.bind before it looks up the web view, and throws naming the first
 * missing ID.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;
import com.jm.clearmaster.sp.ui.widget.LanguagesWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseHeadTitleBinding includeBaseHeadTitle;

  @NonNull
  public final LanguagesWebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseHeadTitleBinding includeBaseHeadTitle, @NonNull LanguagesWebView webView) {
    this.rootView = rootView;
    this.includeBaseHeadTitle = includeBaseHeadTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, reaches bind. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_base_head_title;
      View includeBaseHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseHeadTitle == null) {
        break missingId;
      }
      // The header is bound before the webView lookup. A fault inside the header is therefore
      // reported first, even when the web view is also absent.
      BaseHeadTitleBinding binding_includeBaseHeadTitle = BaseHeadTitleBinding.bind(includeBaseHeadTitle);

      id = R.id.webView;
      LanguagesWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_includeBaseHeadTitle,
          webView);
    }
    // id still holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
