/*
 * Binds the activity_clean_rubbish_now layout, exposing its two text views, tvAllRubbishData and
 * tvAllRubbishLabel, under a LinearLayout root. inflate produces the view tree and hands it to
 * bind, which requires both ids to be present before it constructs the binding.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishNowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAllRubbishData;

    @NonNull
    public final TextView tvAllRubbishLabel;

    private ActivityCleanRubbishNowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAllRubbishData, @NonNull TextView tvAllRubbishLabel) {
        this.rootView = rootView;
        this.tvAllRubbishData = tvAllRubbishData;
        this.tvAllRubbishLabel = tvAllRubbishLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanRubbishNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanRubbishNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; when attachToParent is true the explicit
        // addView attaches it, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_clean_rubbish_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanRubbishNowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // ActivityCleanRubbishListBinding looks up these same two ids as well, but each
            // binding searches only below its own root, so the views it returns are distinct for
            // each layout.
            id = R.id.tv_all_rubbish_data;
            TextView tvAllRubbishData = ViewBindings.findChildViewById(rootView, id);
            if (tvAllRubbishData == null) {
                break missingId;
            }

            id = R.id.tv_all_rubbish_label;
            TextView tvAllRubbishLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAllRubbishLabel == null) {
                break missingId;
            }

            return new ActivityCleanRubbishNowBinding((LinearLayout) rootView, tvAllRubbishData,
                    tvAllRubbishLabel);
        }
        // Both lookups share the id variable, so if both text views are missing, only
        // tv_all_rubbish_data is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
