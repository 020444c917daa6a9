/*
 * Binds the activity_clean_rubbish_scan layout: an ad container LinearLayout, a search image, a
 * file-path text view, and an included scan-load view wrapped in
 * ActivityCleanRubbishScanLoadViewBinding. bind resolves the ids in order, hands the included view
 * to the nested binding's bind, and builds the outer binding last. Callers therefore reach the
 * load view's images and AdView through scanLoadView.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishScanBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adViewContainer;

    @NonNull
    public final ImageView ivSearchView;

    /**
     * This is the nested binding over the included load view; its getRoot is the view found under
     * scan_load_view.
     */
    @NonNull
    public final ActivityCleanRubbishScanLoadViewBinding scanLoadView;

    @NonNull
    public final TextView tvScanFilePath;

    private ActivityCleanRubbishScanBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adViewContainer, @NonNull ImageView ivSearchView,
            @NonNull ActivityCleanRubbishScanLoadViewBinding scanLoadView,
            @NonNull TextView tvScanFilePath) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.ivSearchView = ivSearchView;
        this.scanLoadView = scanLoadView;
        this.tvScanFilePath = tvScanFilePath;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanRubbishScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanRubbishScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the root manually keeps one code path
        // for both cases; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_clean_rubbish_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanRubbishScanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ad_view_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.iv_search_view;
            ImageView ivSearchView = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchView == null) {
                break missingId;
            }

            id = R.id.scan_load_view;
            View scanLoadView = ViewBindings.findChildViewById(rootView, id);
            if (scanLoadView == null) {
                break missingId;
            }
            // The nested bind can throw for its own children, such as a missing ad_view, so a
            // failure here names an id from the load-view layout before tv_scan_file_path is even
            // checked.
            ActivityCleanRubbishScanLoadViewBinding binding_scanLoadView = ActivityCleanRubbishScanLoadViewBinding.bind(scanLoadView);

            id = R.id.tv_scan_file_path;
            TextView tvScanFilePath = ViewBindings.findChildViewById(rootView, id);
            if (tvScanFilePath == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityCleanRubbishScanBinding((LinearLayout) rootView, adViewContainer,
                    ivSearchView, binding_scanLoadView, tvScanFilePath);
        }
        // Resolving the id to its resource name gives a readable message; for example, the message
        // names iv_search_view when only that image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
