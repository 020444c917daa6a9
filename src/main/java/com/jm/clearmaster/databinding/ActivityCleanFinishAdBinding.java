/*
 * Wraps the clean-finish layout that carries two Google Mobile Ads AdView banners, a back button
 * image and a tips text. inflate expands R.layout.activity_clean_finish_ad and then hands the root
 * to bind. bind looks up all four views in order and either returns them in one binding or throws
 * with the first id it could not find.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanFinishAdBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Both banners are plain AdView references; nothing here configures or loads them.
   */
  public final AdView adView;

  public final AdView adView1;

  public final ImageView btBack;

  public final TextView cleanTips;

  private ActivityCleanFinishAdBinding(LinearLayout rootView, AdView adView, AdView adView1,
      ImageView btBack, TextView cleanTips) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btBack = btBack;
    this.cleanTips = cleanTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCleanFinishAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCleanFinishAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately so bind sees the
    // layout root.
    View root = inflater.inflate(R.layout.activity_clean_finish_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCleanFinishAdBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both ad_view and bt_back absent, only
      // ad_view appears in the message.
      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_view1;
      // A layout holding only one of the two banners still fails here, because adView1 is
      // mandatory.
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.clean_tips;
      TextView cleanTips = ViewBindings.findChildViewById(rootView, id);
      if (cleanTips == null) {
        break missingId;
      }

      // The cast requires a plain LinearLayout root; a LinearLayoutCompat root would still pass
      // because it extends LinearLayout.
      return new ActivityCleanFinishAdBinding((LinearLayout) rootView, adView, adView1, btBack,
          cleanTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
