/*
 * Binds the activity_clean_rubbish_scan_load_view layout, exposing an AdView and three ImageViews
 * under a LinearLayout root. It can be inflated on its own, and ActivityCleanRubbishScanBinding
 * also calls its bind on an included view, so the same four fields then describe that embedded
 * copy. bind requires all four ids and constructs the binding only after every lookup succeeds.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishScanLoadViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This AdView comes from the Google Mobile Ads library; this binding only holds the reference
     * and loads nothing into it.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final ImageView ivScanLoadViewApk;

    @NonNull
    public final ImageView ivScanLoadViewRognyu;

    @NonNull
    public final ImageView ivScanLoadViewSceen;

    private ActivityCleanRubbishScanLoadViewBinding(@NonNull LinearLayout rootView,
            @NonNull AdView adView, @NonNull ImageView ivScanLoadViewApk,
            @NonNull ImageView ivScanLoadViewRognyu, @NonNull ImageView ivScanLoadViewSceen) {
        this.rootView = rootView;
        this.adView = adView;
        this.ivScanLoadViewApk = ivScanLoadViewApk;
        this.ivScanLoadViewRognyu = ivScanLoadViewRognyu;
        this.ivScanLoadViewSceen = ivScanLoadViewSceen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanRubbishScanLoadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanRubbishScanLoadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_clean_rubbish_scan_load_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanRubbishScanLoadViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ad_view;
            // findChildViewById is generic, so the AdView type is inferred from the variable; a
            // view with this id but of another class fails with ClassCastException rather than
            // returning null.
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.iv_scan_load_view_apk;
            ImageView ivScanLoadViewApk = ViewBindings.findChildViewById(rootView, id);
            if (ivScanLoadViewApk == null) {
                break missingId;
            }

            id = R.id.iv_scan_load_view_rognyu;
            ImageView ivScanLoadViewRognyu = ViewBindings.findChildViewById(rootView, id);
            if (ivScanLoadViewRognyu == null) {
                break missingId;
            }

            id = R.id.iv_scan_load_view_sceen;
            ImageView ivScanLoadViewSceen = ViewBindings.findChildViewById(rootView, id);
            if (ivScanLoadViewSceen == null) {
                break missingId;
            }

            // Reaching this point means all four lookups returned non-null views, which matches
            // the constructor's NonNull contract.
            return new ActivityCleanRubbishScanLoadViewBinding((LinearLayout) rootView, adView,
                    ivScanLoadViewApk, ivScanLoadViewRognyu, ivScanLoadViewSceen);
        }
        // The id is converted to its name here rather than at each failed lookup, so the resource
        // lookup runs only on the error path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
