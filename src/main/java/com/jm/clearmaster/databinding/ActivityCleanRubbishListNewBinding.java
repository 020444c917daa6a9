/*
 * Binds the activity_clean_rubbish_list_new layout, whose LinearLayoutCompat root holds a single
 * RecyclerView exposed as outerRecyclerView. Both inflate overloads end in bind, which looks the
 * list up by id and either builds the binding or throws an exception naming the missing id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishListNewBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView outerRecyclerView;

    private ActivityCleanRubbishListNewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView outerRecyclerView) {
        this.rootView = rootView;
        this.outerRecyclerView = outerRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanRubbishListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false mean the returned root is detached and has no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanRubbishListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; the parent only supplies layout params, and
        // attachToParent true needs a non-null parent because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_clean_rubbish_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanRubbishListNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.outerRecyclerView;
            RecyclerView outerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (outerRecyclerView == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayoutCompat; since id is assigned only once,
            // the error path can only ever report outerRecyclerView.
            return new ActivityCleanRubbishListNewBinding((LinearLayoutCompat) rootView, outerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
