/*
 * Holds typed references to the views of the activity_clean_rubbish_list layout: a back image, a
 * button, two text views, three RecyclerViews, and three nested
 * ActivityCleanRubbishMainItemBinding instances. Both inflate overloads end in bind, and callers
 * can also pass an already inflated root to bind directly. bind looks each view up by id in a
 * fixed order and binds the three included item views through the nested binding's own bind. Only
 * then does it call the private constructor, so every public field is set exactly once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jm.clearmaster.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCleanRubbishListBinding implements ViewBinding {

    /**
     * This is the same object that was passed to bind, cast to RelativeLayout and returned by
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final Button btnAllRubbishData;

    /**
     * Wraps the included item view found under main_item_apk; that item's children are reached
     * through this nested binding, not through fields of this class.
     */
    @NonNull
    public final ActivityCleanRubbishMainItemBinding mainItemApk;

    @NonNull
    public final ActivityCleanRubbishMainItemBinding mainItemRongyu;

    @NonNull
    public final ActivityCleanRubbishMainItemBinding mainItemScreen;

    @NonNull
    public final RecyclerView recyclerViewApk;

    @NonNull
    public final RecyclerView recyclerViewRongyu;

    @NonNull
    public final RecyclerView recyclerViewScreen;

    @NonNull
    public final TextView tvAllRubbishData;

    @NonNull
    public final TextView tvAllRubbishLabel;

    private ActivityCleanRubbishListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btBack, @NonNull Button btnAllRubbishData,
            @NonNull ActivityCleanRubbishMainItemBinding mainItemApk,
            @NonNull ActivityCleanRubbishMainItemBinding mainItemRongyu,
            @NonNull ActivityCleanRubbishMainItemBinding mainItemScreen,
            @NonNull RecyclerView recyclerViewApk, @NonNull RecyclerView recyclerViewRongyu,
            @NonNull RecyclerView recyclerViewScreen, @NonNull TextView tvAllRubbishData,
            @NonNull TextView tvAllRubbishLabel) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btnAllRubbishData = btnAllRubbishData;
        this.mainItemApk = mainItemApk;
        this.mainItemRongyu = mainItemRongyu;
        this.mainItemScreen = mainItemScreen;
        this.recyclerViewApk = recyclerViewApk;
        this.recyclerViewRongyu = recyclerViewRongyu;
        this.recyclerViewScreen = recyclerViewScreen;
        this.tvAllRubbishData = tvAllRubbishData;
        this.tvAllRubbishLabel = tvAllRubbishLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCleanRubbishListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and gets no layout
        // params from a container, so the caller must place getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCleanRubbishListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it; attaching
        // is always left to the explicit addView, so attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_clean_rubbish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCleanRubbishListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_back;
            // findChildViewById returns null when no view carries the id, which triggers the
            // break; this lookup order decides which id is reported when several views are
            // missing.
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.btn_all_rubbish_data;
            Button btnAllRubbishData = ViewBindings.findChildViewById(rootView, id);
            if (btnAllRubbishData == null) {
                break missingId;
            }

            id = R.id.main_item_apk;
            View mainItemApk = ViewBindings.findChildViewById(rootView, id);
            if (mainItemApk == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups here, so a missing child inside
            // the included item throws with that child's id even if later views in this layout are
            // also absent.
            ActivityCleanRubbishMainItemBinding binding_mainItemApk = ActivityCleanRubbishMainItemBinding.bind(mainItemApk);

            id = R.id.main_item_rongyu;
            View mainItemRongyu = ViewBindings.findChildViewById(rootView, id);
            if (mainItemRongyu == null) {
                break missingId;
            }
            ActivityCleanRubbishMainItemBinding binding_mainItemRongyu = ActivityCleanRubbishMainItemBinding.bind(mainItemRongyu);

            id = R.id.main_item_screen;
            View mainItemScreen = ViewBindings.findChildViewById(rootView, id);
            if (mainItemScreen == null) {
                break missingId;
            }
            ActivityCleanRubbishMainItemBinding binding_mainItemScreen = ActivityCleanRubbishMainItemBinding.bind(mainItemScreen);

            id = R.id.recyclerView_apk;
            RecyclerView recyclerViewApk = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewApk == null) {
                break missingId;
            }

            id = R.id.recyclerView_rongyu;
            RecyclerView recyclerViewRongyu = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRongyu == null) {
                break missingId;
            }

            id = R.id.recyclerView_screen;
            RecyclerView recyclerViewScreen = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewScreen == null) {
                break missingId;
            }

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

            // The cast assumes the layout root is a RelativeLayout; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityCleanRubbishListBinding((RelativeLayout) rootView, btBack,
                    btnAllRubbishData, binding_mainItemApk, binding_mainItemRongyu,
                    binding_mainItemScreen, recyclerViewApk, recyclerViewRongyu, recyclerViewScreen,
                    tvAllRubbishData, tvAllRubbishLabel);
        }
        // This is reached only through a break; getResourceName turns the numeric id into its
        // resource name, so a missing back image is reported as bt_back rather than as a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
