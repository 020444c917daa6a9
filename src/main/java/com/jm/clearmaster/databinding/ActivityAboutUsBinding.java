/*
 * Wraps the about-us screen layout in typed references. Either inflate overload expands
 * R.layout.activity_about_us, attaches it to a parent only on request, and passes the root to
 * bind. bind resolves the header include and the three about-item includes, wrapping each in its
 * own nested binding. The result is either a fully populated binding or an exception naming the
 * first id not found, never a binding with null fields.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included header, so callers reach the header's own child views through
   * it instead of doing a second lookup.
   */
  public final BaseHeadTitleBinding includeBaseHeadTitle;

  public final BaseAboutItemBinding itemPrivacy;

  public final BaseAboutItemBinding itemService;

  public final BaseAboutItemBinding itemUpdate;

  /**
   * Private, so every instance comes out of bind after all four lookups have succeeded.
   */
  private ActivityAboutUsBinding(LinearLayoutCompat rootView,
      BaseHeadTitleBinding includeBaseHeadTitle, BaseAboutItemBinding itemPrivacy,
      BaseAboutItemBinding itemService, BaseAboutItemBinding itemUpdate) {
    this.rootView = rootView;
    this.includeBaseHeadTitle = includeBaseHeadTitle;
    this.itemPrivacy = itemPrivacy;
    this.itemService = itemService;
    this.itemUpdate = itemUpdate;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand makes bind always receive the layout's own
    // root; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first missing view jumps past the constructor with
    // id still holding that view's id.
    missingId: {
      id = R.id.include_base_head_title;
      View includeBaseHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseHeadTitle == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a view missing inside the included
      // layout before the next sibling is checked.
      BaseHeadTitleBinding binding_includeBaseHeadTitle = BaseHeadTitleBinding.bind(includeBaseHeadTitle);

      id = R.id.item_privacy;
      View itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }
      BaseAboutItemBinding binding_itemPrivacy = BaseAboutItemBinding.bind(itemPrivacy);

      id = R.id.item_service;
      View itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }
      BaseAboutItemBinding binding_itemService = BaseAboutItemBinding.bind(itemService);

      id = R.id.item_update;
      View itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }
      BaseAboutItemBinding binding_itemUpdate = BaseAboutItemBinding.bind(itemUpdate);

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type raises
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayoutCompat) rootView, binding_includeBaseHeadTitle,
          binding_itemPrivacy, binding_itemService, binding_itemUpdate);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
