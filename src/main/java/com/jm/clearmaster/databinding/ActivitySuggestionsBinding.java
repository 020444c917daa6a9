/*
 * Binds the activity_suggestions layout: one button, two TextInputEditText fields and an included
 * header exposed as a nested BaseHeadTitleBinding. Both inflate overloads lead into bind. bind
 * looks up each child in a fixed order and binds the include by handing its view to
 * BaseHeadTitleBinding.bind. It throws naming the first missing ID. The LinearLayoutCompat root is
 * what getRoot returns.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSuggest;

  @NonNull
  public final BaseHeadTitleBinding includeBaseHeadTitle;

  @NonNull
  public final TextInputEditText tvInputEmail;

  @NonNull
  public final TextInputEditText tvInputMessage;

  private ActivitySuggestionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSuggest, @NonNull BaseHeadTitleBinding includeBaseHeadTitle,
      @NonNull TextInputEditText tvInputEmail, @NonNull TextInputEditText tvInputMessage) {
    this.rootView = rootView;
    this.btnSuggest = btnSuggest;
    this.includeBaseHeadTitle = includeBaseHeadTitle;
    this.tvInputEmail = tvInputEmail;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // depends on.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_suggest;
      Button btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.include_base_head_title;
      // Fetched as a plain View and then wrapped, so the header's own children are resolved by
      // BaseHeadTitleBinding rather than here.
      View includeBaseHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseHeadTitle == null) {
        break missingId;
      }
      // If a child is missing inside the header, this nested bind throws with that child's ID, not
      // one from this layout. The header's root must also be a LinearLayout.
      BaseHeadTitleBinding binding_includeBaseHeadTitle = BaseHeadTitleBinding.bind(includeBaseHeadTitle);

      id = R.id.tv_input_email;
      // findChildViewById returns its type parameter. A view of another class at this ID therefore
      // fails with ClassCastException on assignment rather than producing null.
      TextInputEditText tvInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInputEmail == null) {
        break missingId;
      }

      id = R.id.tv_input_message;
      TextInputEditText tvInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMessage == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the view passed to bind is not a
      // LinearLayoutCompat.
      return new ActivitySuggestionsBinding((LinearLayoutCompat) rootView, btnSuggest,
          binding_includeBaseHeadTitle, tvInputEmail, tvInputMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
