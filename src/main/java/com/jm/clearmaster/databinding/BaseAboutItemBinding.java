/*
 * Binds the base_about_item layout. Its LinearLayoutCompat root doubles as the llNext field, so
 * getRoot and llNext return the same view. inflate hands the new root to bind, which looks up the
 * two text views in order and throws naming the first one that is missing.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseAboutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private BaseAboutItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNext, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAboutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is llNext. Because id has not been set yet, a root that is not a
      // LinearLayoutCompat fails here with ClassCastException rather than with the missing-ID
      // error.
      LinearLayoutCompat llNext = (LinearLayoutCompat) rootView;

      // If tv_title is missing, tv_version is never looked up, and the error names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new BaseAboutItemBinding((LinearLayoutCompat) rootView, llNext, tvTitle, tvVersion);
    }
    // Converts the numeric ID into its resource name so the message shows the layout's ID rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
