/*
 * Binds the base_speed_up_item layout: a RelativeLayout root with three required children, one of
 * them a LinearLayoutCompat named llNext. FragmentMineBinding binds three separate copies of this
 * layout, and each call produces its own instance over a different root. bind looks up the
 * children in a fixed order and throws naming the first missing ID.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseSpeedUpItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llNext;

  @NonNull
  public final TextView tv;

  private BaseSpeedUpItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayoutCompat llNext, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.llNext = llNext;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpeedUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpeedUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives the root the parent's layout
    // params. The layout's own root is still what goes to bind.
    View root = inflater.inflate(R.layout.base_speed_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpeedUpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // Only the given root's descendants are searched. Each copy of this layout therefore
      // resolves its own children, even though all copies share the same IDs.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayoutCompat llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BaseSpeedUpItemBinding((RelativeLayout) rootView, iv, llNext, tv);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
