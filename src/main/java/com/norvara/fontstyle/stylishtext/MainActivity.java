/*
 * Shows the text being typed in every font style listed in the font_styles string array, one row
 * per style. onCreate loads the style alphabets, gives an empty list to a TextStyleAdapter on the
 * RecyclerView and registers a TextWatcher on the input. After each edit the watcher runs
 * applyStyle on the whole text once per alphabet, in array order, and hands the new list to the
 * adapter. The toolbar's up arrow finishes the activity.
 */
package com.norvara.fontstyle.stylishtext;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextStyleAdapter adapter;
    /**
     * One alphabet string per style, filled in onCreate before the watcher can fire; the row order
     * in the list follows this array.
     */
    private String[] fontStyles;

    /**
     * Replaces each character of text in 'a'..'z', 'A'..'Z' or '0'..'9' by the code point at its
     * index in alphabet, in the same order as EmojiTextActivity's glyphs. Other characters stay.
     */
    static String applyStyle(String text, String alphabet) {
        StringBuilder styled = new StringBuilder();
        for (char character : text.toCharArray()) {
            // The index runs from 0 to 61: lowercase letters first, then uppercase letters from
            // 26, then digits from 52. For example, 'H' gives 7 + 26 = 33 and '7' gives 7 + 52 =
            // 59.
            int index = -1;
            if (character >= 'a' && character <= 'z') {
                index = character - 'a';
            } else if (character >= 'A' && character <= 'Z') {
                index = character - 'A' + 26;
            } else if (character >= '0' && character <= '9') {
                index = character - '0' + 26 + 26;
            }
            // Spaces, punctuation and any other character keep their place unchanged, so "Hi 7!"
            // keeps its space and its "!".
            if (index < 0) {
                styled.append(character);
            } else {
                // Styled glyphs may lie outside the Basic Multilingual Plane and take two chars
                // each, so the index is counted in code points, not chars. An alphabet with fewer
                // than 62 code points makes offsetByCodePoints throw IndexOutOfBoundsException for
                // the higher indexes.
                styled.appendCodePoint(alphabet.codePointAt(alphabet.offsetByCodePoints(0, index)));
            }
        }
        return styled.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Font Style");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        fontStyles = getResources().getStringArray(R.array.font_styles);
        // The list starts empty, so no rows appear until the first edit.
        adapter = new TextStyleAdapter(this, new ArrayList<String>());
        RecyclerView styleList = findViewById(R.id.style_list);
        styleList.setLayoutManager(new LinearLayoutManager(this));
        styleList.setAdapter(adapter);

        // Shows the text in every font style as it is typed
        EditText inputText = findViewById(R.id.input_text);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new list is built every time from the full text, so deleting characters is
                // handled the same way as typing them, and empty text gives one empty string per
                // style.
                ArrayList<String> styledTexts = new ArrayList<>();
                for (String alphabet : fontStyles) {
                    styledTexts.add(applyStyle(s.toString(), alphabet));
                }
                adapter.updateItems(styledTexts);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
