/*
 * Wraps the activity_full_screen_ad layout, whose RelativeLayout root is itself the container
 * field. bind does no id lookup, so it cannot report a missing view; it only rejects a null root.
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

public final class ActivityFullScreenAdBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * This refers to the same object as rootView, so getRoot and container are interchangeable.
     */
    @NonNull
    public final RelativeLayout container;

    private ActivityFullScreenAdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_screen_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenAdBinding bind(@NonNull View rootView) {
        // This explicit check gives a null root an exception whose message names rootView.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout container = (RelativeLayout) rootView;

        return new ActivityFullScreenAdBinding((RelativeLayout) rootView, container);
    }
}
