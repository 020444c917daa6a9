/*
 * Binds the fragment_speed_up layout: a RelativeLayout root made of three includes, each exposed
 * through its own binding type. bind resolves the button, detail and head includes in that order,
 * binding each one's subtree right after finding it. It throws naming the first missing ID, at
 * whichever level that occurs. Every field is a nested binding, so leaf views are reached only
 * through those nested instances.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSpeedUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the button include's root, so its views, such as rlCleanRubbishDetail, are reached
   * through this field.
   */
  @NonNull
  public final FragmentSpeedUpButtonItemBinding includeSpeedUpButtonItem;

  @NonNull
  public final FragmentSpeedUpDetailItemBinding includeSpeedUpDetailItem;

  @NonNull
  public final FragmentSpeedUpHeadItemBinding includeSpeedUpHeadItem;

  private FragmentSpeedUpBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentSpeedUpButtonItemBinding includeSpeedUpButtonItem,
      @NonNull FragmentSpeedUpDetailItemBinding includeSpeedUpDetailItem,
      @NonNull FragmentSpeedUpHeadItemBinding includeSpeedUpHeadItem) {
    this.rootView = rootView;
    this.includeSpeedUpButtonItem = includeSpeedUpButtonItem;
    this.includeSpeedUpDetailItem = includeSpeedUpDetailItem;
    this.includeSpeedUpHeadItem = includeSpeedUpHeadItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_speed_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_speed_up_button_item;
      // Only descendants of the root are searched, so this include must sit below the root rather
      // than be the root.
      View includeSpeedUpButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeedUpButtonItem == null) {
        break missingId;
      }
      // If the button item is missing a child, that binding's bind throws with its own ID, and the
      // detail and head includes are never checked.
      FragmentSpeedUpButtonItemBinding binding_includeSpeedUpButtonItem = FragmentSpeedUpButtonItemBinding.bind(includeSpeedUpButtonItem);

      id = R.id.include_speed_up_detail_item;
      View includeSpeedUpDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeedUpDetailItem == null) {
        break missingId;
      }
      FragmentSpeedUpDetailItemBinding binding_includeSpeedUpDetailItem = FragmentSpeedUpDetailItemBinding.bind(includeSpeedUpDetailItem);

      id = R.id.include_speed_up_head_item;
      View includeSpeedUpHeadItem = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeedUpHeadItem == null) {
        break missingId;
      }
      FragmentSpeedUpHeadItemBinding binding_includeSpeedUpHeadItem = FragmentSpeedUpHeadItemBinding.bind(includeSpeedUpHeadItem);

      // Reached only when all three includes were found and bound; the root cast needs a
      // RelativeLayout.
      return new FragmentSpeedUpBinding((RelativeLayout) rootView, binding_includeSpeedUpButtonItem,
          binding_includeSpeedUpDetailItem, binding_includeSpeedUpHeadItem);
    }
    // Each lookup overwrites id before its null check, so id names the include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
