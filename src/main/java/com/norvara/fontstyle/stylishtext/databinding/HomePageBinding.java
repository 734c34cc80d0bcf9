/*
 * Binds the home-page layout, whose root is a DrawerLayout, and keeps references to its create,
 * emote and repeate buttons. inflate builds the view tree and passes its root to bind. bind checks
 * six child views in a fixed order and either builds the binding or throws naming the first one
 * absent. The app name text, navigation view and toolbar must exist for bind to succeed, but the
 * binding keeps only the root and the three buttons.
 */
package com.norvara.fontstyle.stylishtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norvara.fontstyle.stylishtext.R;

public final class HomePageBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppCompatButton createButton;

    @NonNull
    public final AppCompatButton emoteButton;

    @NonNull
    public final AppCompatButton repeatButton;

    private HomePageBinding(@NonNull DrawerLayout rootView,
            @NonNull TextView appName,
            @NonNull AppCompatButton createButton,
            @NonNull DrawerLayout drawer,
            @NonNull AppCompatButton emoteButton,
            @NonNull NavigationView nvView,
            @NonNull AppCompatButton repeatButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.emoteButton = emoteButton;
        this.repeatButton = repeatButton;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the DrawerLayout root, not the
        // parent, which the cast in bind depends on. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_name;
            TextView appName = rootView.findViewById(R.id.app_name);
            if (appName != null) {
                id = R.id.create;
                AppCompatButton createButton = rootView.findViewById(R.id.create);
                if (createButton != null) {
                    // The root is cast only after the first two lookups succeed. A root that is
                    // not a DrawerLayout therefore throws ClassCastException only when app_name
                    // and create were both found.
                    DrawerLayout drawer = (DrawerLayout) rootView;

                    id = R.id.emote;
                    AppCompatButton emoteButton = rootView.findViewById(R.id.emote);
                    if (emoteButton != null) {
                        id = R.id.nvView;
                        NavigationView nvView = rootView.findViewById(R.id.nvView);
                        if (nvView != null) {
                            id = R.id.repeate;
                            AppCompatButton repeatButton = rootView.findViewById(R.id.repeate);
                            if (repeatButton != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    // The same DrawerLayout fills both the root and the drawer
                                    // parameters.
                                    return new HomePageBinding(drawer, appName, createButton, drawer,
                                            emoteButton, nvView, repeatButton, toolbar);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id still holds the ID of the lookup that returned null (for example nvView if app_name,
        // create and emote were found) and is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
