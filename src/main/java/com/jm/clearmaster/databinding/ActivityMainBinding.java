/*
 * Binds the activity_main layout: a TabLayout and a ViewPager2 under a LinearLayoutCompat root.
 * inflate creates the tree and delegates to bind, which finds both views by id and builds the
 * binding only when both exist. Linking tabs to pager pages is not done here and is left to
 * whoever uses the fields.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TabLayout tlTab;

    @NonNull
    public final ViewPager2 vpContainer;

    private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout tlTab,
            @NonNull ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.tlTab = tlTab;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView does so when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tl_tab;
            // tl_tab is checked before vp_container, so a layout missing both views reports
            // tl_tab.
            TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
            if (tlTab == null) {
                break missingId;
            }

            id = R.id.vp_container;
            ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, the type that getRoot returns; otherwise this
            // cast throws ClassCastException.
            return new ActivityMainBinding((LinearLayoutCompat) rootView, tlTab, vpContainer);
        }
        // getResourceName turns the stored id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
