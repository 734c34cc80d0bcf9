/*
 * Binds the repeater layout, holding its line-break switch, repeat button, count and text inputs,
 * result text, and copy and share buttons. inflate builds the tree from activity_repeater and
 * hands the root to bind. bind looks up eight required views in order, recording each ID so a
 * missing one can be reported by name. Every field is final and set once in the private
 * constructor, so a binding is returned only when all of its views were found.
 */
package com.norvara.fontstyle.stylishtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.norvara.fontstyle.stylishtext.R;

public final class RepeaterBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch lineBreakSwitch;

    @NonNull
    public final Button repeatButton;

    @NonNull
    public final EditText repeatCountInput;

    @NonNull
    public final TextView repeatedText;

    @NonNull
    public final ImageButton repeatedCopyButton;

    @NonNull
    public final ImageButton repeatedShareButton;

    @NonNull
    public final EditText textRepeatInput;

    /**
     * Only bind calls this, passing views it has already checked for null. The toolbar is required
     * there, but no field keeps it.
     */
    private RepeaterBinding(@NonNull LinearLayout rootView,
            @NonNull Switch lineBreakSwitch,
            @NonNull Button repeatButton,
            @NonNull EditText repeatCountInput,
            @NonNull TextView repeatedText,
            @NonNull ImageButton repeatedCopyButton,
            @NonNull ImageButton repeatedShareButton,
            @NonNull EditText textRepeatInput,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.lineBreakSwitch = lineBreakSwitch;
        this.repeatButton = repeatButton;
        this.repeatCountInput = repeatCountInput;
        this.repeatedText = repeatedText;
        this.repeatedCopyButton = repeatedCopyButton;
        this.repeatedShareButton = repeatedShareButton;
        this.textRepeatInput = textRepeatInput;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepeaterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepeaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the LinearLayout root instead of the parent. A
        // non-null parent still supplies layout params, and attaching happens on the next line
        // when asked. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_repeater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepeaterBinding bind(@NonNull View rootView) {
        // Each lookup first writes its ID here, so after a failed check id names that view. With
        // linebreak, rbutton and rcount present but repeatedText absent, id ends as
        // R.id.repeatedText.
        int id;
        missingId: {
            id = R.id.linebreak;
            Switch lineBreakSwitch = rootView.findViewById(R.id.linebreak);
            if (lineBreakSwitch != null) {
                id = R.id.rbutton;
                Button repeatButton = rootView.findViewById(R.id.rbutton);
                if (repeatButton != null) {
                    id = R.id.rcount;
                    EditText repeatCountInput = rootView.findViewById(R.id.rcount);
                    if (repeatCountInput != null) {
                        id = R.id.repeatedText;
                        TextView repeatedText = rootView.findViewById(R.id.repeatedText);
                        if (repeatedText != null) {
                            id = R.id.rtcopy;
                            ImageButton repeatedCopyButton = rootView.findViewById(R.id.rtcopy);
                            if (repeatedCopyButton != null) {
                                id = R.id.rtshare;
                                ImageButton repeatedShareButton = rootView.findViewById(R.id.rtshare);
                                if (repeatedShareButton != null) {
                                    id = R.id.textrepeat;
                                    EditText textRepeatInput = rootView.findViewById(R.id.textrepeat);
                                    if (textRepeatInput != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            // All eight views were found; the cast requires the
                                            // layout root to be a LinearLayout.
                                            return new RepeaterBinding((LinearLayout) rootView, lineBreakSwitch,
                                                    repeatButton,
                                                    repeatCountInput, repeatedText, repeatedCopyButton,
                                                    repeatedShareButton, textRepeatInput, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Control leaves the labelled block only after a null lookup, since the success path
            // returns inside it.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the full resource name, for example one ending in
        // id/rtshare when that share button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
