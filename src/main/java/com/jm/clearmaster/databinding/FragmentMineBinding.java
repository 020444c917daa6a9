/*
 * Binds the fragment_mine layout: a LinearLayoutCompat root holding an included header and three
 * included items, each bound with BaseSpeedUpItemBinding. bind finds each include by its ID in
 * this layout, then hands that view to the nested binding's bind, so each nested instance covers
 * only its own subtree. The first missing ID at either level ends binding with a
 * NullPointerException, and no partial instance is returned.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BaseHeadTitleBinding includeBaseHeadTitle;

  /**
   * The three item fields are separate instances over distinct subtrees, so their same-named
   * children are different views.
   */
  @NonNull
  public final BaseSpeedUpItemBinding speedUpItemOne;

  @NonNull
  public final BaseSpeedUpItemBinding speedUpItemThree;

  @NonNull
  public final BaseSpeedUpItemBinding speedUpItemTwo;

  private FragmentMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BaseHeadTitleBinding includeBaseHeadTitle,
      @NonNull BaseSpeedUpItemBinding speedUpItemOne,
      @NonNull BaseSpeedUpItemBinding speedUpItemThree,
      @NonNull BaseSpeedUpItemBinding speedUpItemTwo) {
    this.rootView = rootView;
    this.includeBaseHeadTitle = includeBaseHeadTitle;
    this.speedUpItemOne = speedUpItemOne;
    this.speedUpItemThree = speedUpItemThree;
    this.speedUpItemTwo = speedUpItemTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_base_head_title;
      // Lookups run in the order head, one, three, two, and that order decides which ID is
      // reported when several are missing. For example, if speed_up_item_three and
      // speed_up_item_two are both absent, the message names speed_up_item_three.
      View includeBaseHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseHeadTitle == null) {
        break missingId;
      }
      // Failures inside the header come from BaseHeadTitleBinding.bind with that layout's child
      // ID, before any item is checked.
      BaseHeadTitleBinding binding_includeBaseHeadTitle = BaseHeadTitleBinding.bind(includeBaseHeadTitle);

      id = R.id.speed_up_item_one;
      View speedUpItemOne = ViewBindings.findChildViewById(rootView, id);
      if (speedUpItemOne == null) {
        break missingId;
      }
      // Each item is bound right after it is found. An item with a missing child therefore aborts
      // binding before later items are looked up.
      BaseSpeedUpItemBinding binding_speedUpItemOne = BaseSpeedUpItemBinding.bind(speedUpItemOne);

      id = R.id.speed_up_item_three;
      View speedUpItemThree = ViewBindings.findChildViewById(rootView, id);
      if (speedUpItemThree == null) {
        break missingId;
      }
      BaseSpeedUpItemBinding binding_speedUpItemThree = BaseSpeedUpItemBinding.bind(speedUpItemThree);

      id = R.id.speed_up_item_two;
      View speedUpItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (speedUpItemTwo == null) {
        break missingId;
      }
      BaseSpeedUpItemBinding binding_speedUpItemTwo = BaseSpeedUpItemBinding.bind(speedUpItemTwo);

      // This root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayoutCompat.
      return new FragmentMineBinding((LinearLayoutCompat) rootView, binding_includeBaseHeadTitle,
          binding_speedUpItemOne, binding_speedUpItemThree, binding_speedUpItemTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
