/*
 * Wraps the inflated emoji-text layout and keeps direct references to its convert, copy, share,
 * text-input and emoji-input views. Either inflate method builds the view tree and passes its root
 * to bind. bind looks up each required child once, then either returns a populated binding or
 * throws naming the first child it could not find. The fields are final, so callers read the views
 * from the binding instead of repeating lookups.
 */
package com.norvara.fontstyle.stylishtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.norvara.fontstyle.stylishtext.R;

public final class EmojiTextBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button convertButton;

    @NonNull
    public final ImageButton copyButton;

    @NonNull
    public final TextView emoText;

    @NonNull
    public final AppCompatEditText emojiInput;

    @NonNull
    public final AppCompatEditText textInput;

    @NonNull
    public final ImageButton shareButton;

    private EmojiTextBinding(@NonNull LinearLayout rootView,
            @NonNull Button convertButton,
            @NonNull ImageButton copyButton,
            @NonNull TextView emoText,
            @NonNull AppCompatEditText emojiInput,
            @NonNull AppCompatEditText textInput,
            @NonNull ImageButton shareButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.convertButton = convertButton;
        this.copyButton = copyButton;
        this.emoText = emoText;
        this.emojiInput = emojiInput;
        this.textInput = textInput;
        this.shareButton = shareButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // the parent, which bind needs for its cast; a non-null parent still supplies layout
        // params. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_emoji_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiTextBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup returns null it still holds that
        // view's ID; if convert and copy_ib are found but emotext is not, the message names
        // emotext.
        int id;
        missingId: {
            id = R.id.convert;
            Button convertButton = rootView.findViewById(R.id.convert);
            if (convertButton != null) {
                id = R.id.copy_ib;
                ImageButton copyButton = rootView.findViewById(R.id.copy_ib);
                if (copyButton != null) {
                    id = R.id.emotext;
                    TextView emoText = rootView.findViewById(R.id.emotext);
                    if (emoText != null) {
                        id = R.id.enter_emoji;
                        AppCompatEditText emojiInput = rootView.findViewById(R.id.enter_emoji);
                        if (emojiInput != null) {
                            id = R.id.enter_text;
                            AppCompatEditText textInput = rootView.findViewById(R.id.enter_text);
                            if (textInput != null) {
                                id = R.id.share_ib;
                                ImageButton shareButton = rootView.findViewById(R.id.share_ib);
                                if (shareButton != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                    if (toolbar != null) {
                                        // Every required view was found; the root must itself be a
                                        // LinearLayout or this cast throws ClassCastException.
                                        return new EmojiTextBinding((LinearLayout) rootView, convertButton, copyButton,
                                                emoText, emojiInput, textInput, shareButton, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null, since the success path has already
            // returned.
            break missingId;
        }
        // getResourceName turns the int ID into its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
