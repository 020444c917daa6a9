/*
 * Binds the activity_clean_rubbish_main_item layout: a LinearLayout root holding two images, two
 * nested LinearLayouts and two text views. Besides being inflated on its own, its bind is called
 * by ActivityCleanRubbishListBinding on each of three included item views, so one class serves
 * three separate row instances, each with its own set of fields. bind checks the six ids in a
 * fixed order and constructs the binding only when all of them are found.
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

public final class ActivityCleanRubbishMainItemBinding implements ViewBinding {

    /**
     * This is the same object given to bind; when the view comes from an include, it is that
     * included view's top element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChangeStatus;

    @NonNull
    public final ImageView ivMainSelect;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llMainOpenOrClose;

    @NonNull
    public final TextView tvMainData;

    @NonNull
    public final TextView tvMainTitle;

    private ActivityCleanRubbishMainItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivChangeStatus, @NonNull ImageView ivMainSelect,
            @NonNull LinearLayout ll, @NonNull LinearLayout llMainOpenOrClose,
            @NonNull TextView tvMainData, @NonNull TextView tvMainTitle) {
        this.rootView = rootView;
        this.ivChangeStatus = ivChangeStatus;
        this.ivMainSelect = ivMainSelect;
        this.ll = ll;
        this.llMainOpenOrClose = llMainOpenOrClose;
        this.tvMainData = tvMainData;
        this.tvMainTitle = tvMainTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanRubbishMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanRubbishMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given, but attaching always happens
        // through the explicit addView, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_clean_rubbish_main_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanRubbishMainItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so when several ids are absent,
            // iv_change_status is reported before any of the others.
            id = R.id.iv_change_status;
            ImageView ivChangeStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeStatus == null) {
                break missingId;
            }

            id = R.id.iv_main_select;
            ImageView ivMainSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSelect == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_main_open_or_close;
            LinearLayout llMainOpenOrClose = ViewBindings.findChildViewById(rootView, id);
            if (llMainOpenOrClose == null) {
                break missingId;
            }

            id = R.id.tv_main_data;
            TextView tvMainData = ViewBindings.findChildViewById(rootView, id);
            if (tvMainData == null) {
                break missingId;
            }

            id = R.id.tv_main_title;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            // The root must really be a LinearLayout; when the list binding calls bind on an
            // included view, that included view is what gets cast here.
            return new ActivityCleanRubbishMainItemBinding((LinearLayout) rootView,
                    ivChangeStatus, ivMainSelect, ll, llMainOpenOrClose, tvMainData, tvMainTitle);
        }
        // getResourceName maps the id back to its resource name, so a missing tv_main_title yields
        // a message naming tv_main_title; the exception type is NullPointerException even though
        // nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
