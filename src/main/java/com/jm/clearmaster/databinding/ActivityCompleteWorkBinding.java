/*
 * Binds the activity_complete_work layout, giving typed access to a back ImageView, a Button and a
 * TextView under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * checks the three ids in order. bind then either returns a binding with all fields set or throws
 * an exception naming the first absent id.
 */
package com.jm.clearmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompleteWorkBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btCompleteBack;

    @NonNull
    public final Button btCompleteComplete;

    /**
     * This field is declared as a TextView, and bind looks it up with that type, so a different
     * view class under bt_complete_info fails with ClassCastException.
     */
    @NonNull
    public final TextView btCompleteInfo;

    private ActivityCompleteWorkBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btCompleteBack, @NonNull Button btCompleteComplete,
            @NonNull TextView btCompleteInfo) {
        this.rootView = rootView;
        this.btCompleteBack = btCompleteBack;
        this.btCompleteComplete = btCompleteComplete;
        this.btCompleteInfo = btCompleteInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must put getRoot into the view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation, never by the inflater; a true flag
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_complete_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteWorkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_complete_back;
            ImageView btCompleteBack = ViewBindings.findChildViewById(rootView, id);
            if (btCompleteBack == null) {
                break missingId;
            }

            id = R.id.bt_complete_complete;
            Button btCompleteComplete = ViewBindings.findChildViewById(rootView, id);
            if (btCompleteComplete == null) {
                break missingId;
            }

            id = R.id.bt_complete_info;
            TextView btCompleteInfo = ViewBindings.findChildViewById(rootView, id);
            if (btCompleteInfo == null) {
                break missingId;
            }

            // The cast to RelativeLayout matches getRoot's return type; any other root class
            // throws ClassCastException.
            return new ActivityCompleteWorkBinding((RelativeLayout) rootView, btCompleteBack,
                    btCompleteComplete, btCompleteInfo);
        }
        // For example, a layout without bt_complete_complete passes the first check, breaks on the
        // second, and produces a message naming bt_complete_complete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
