/*
 * Wraps the memory-cleaning list screen under a RelativeLayout root. inflate expands
 * R.layout.activity_clean_memory_list and then calls bind. bind fetches a count text, a back
 * image, a complete button and an include whose content is bound through
 * ActivityCleanMemoryListButtonBinding, so the list itself is reached via
 * includeCleanMemoryListButton.cleanMemoryRecycle. Any missing view stops binding with an
 * exception naming its id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanMemoryListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView appBackRunNum;

  public final ImageView btBack;

  public final Button btComplete;

  /**
   * Holds the nested binding rather than the raw include view, which gives typed access to the
   * RecyclerView inside it.
   */
  public final ActivityCleanMemoryListButtonBinding includeCleanMemoryListButton;

  private ActivityCleanMemoryListBinding(RelativeLayout rootView, TextView appBackRunNum,
      ImageView btBack, Button btComplete,
      ActivityCleanMemoryListButtonBinding includeCleanMemoryListButton) {
    this.rootView = rootView;
    this.appBackRunNum = appBackRunNum;
    this.btBack = btBack;
    this.btComplete = btComplete;
    this.includeCleanMemoryListButton = includeCleanMemoryListButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanMemoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanMemoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a parent and false, the root takes its layout params from the parent's type without
    // being added to it.
    View root = inflater.inflate(R.layout.activity_clean_memory_list, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanMemoryListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_back_run_num;
      TextView appBackRunNum = ViewBindings.findChildViewById(rootView, id);
      if (appBackRunNum == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      // The cast to Button happens through the generic return type; a view of another class under
      // bt_complete would raise ClassCastException.
      Button btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.include_clean_memory_list_button;
      // The include is fetched as a plain View because its real type belongs to the other layout;
      // the nested bind below checks its contents.
      View includeCleanMemoryListButton = ViewBindings.findChildViewById(rootView, id);
      if (includeCleanMemoryListButton == null) {
        break missingId;
      }
      // Throws if the included layout lacks clean_memory_recycle or its root is not a
      // LinearLayoutCompat, and in that case the message names the inner id.
      ActivityCleanMemoryListButtonBinding binding_includeCleanMemoryListButton = ActivityCleanMemoryListButtonBinding.bind(includeCleanMemoryListButton);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityCleanMemoryListBinding((RelativeLayout) rootView, appBackRunNum, btBack,
          btComplete, binding_includeCleanMemoryListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
