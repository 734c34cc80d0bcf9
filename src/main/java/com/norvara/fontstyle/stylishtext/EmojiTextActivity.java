/*
 * Turns typed text into large block letters drawn with a user-chosen emoji or string. On each
 * convert tap, loadPatterns fills the static glyphPatterns table from the input.txt asset, the
 * symbols in the regex are stripped, and appendCharPattern runs once per remaining character.
 * appendCharPattern grows the shared outputText, shows it in emoText and binds the share and copy
 * buttons. Patterns must be loaded before appendCharPattern runs, since it reads the table
 * directly.
 */
package com.norvara.fontstyle.stylishtext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvara.fontstyle.stylishtext.databinding.EmojiTextBinding;

import java.io.InputStream;
import java.util.Scanner;

public class EmojiTextActivity extends AppCompatActivity {
    /**
     * Rows 0–25 hold a–z, 26–51 hold A–Z and 52–61 hold 0–9, matching the index mapping in
     * appendCharPattern; static, so all instances share it and each load overwrites it.
     */
    private static String[][] glyphPatterns=new String[62][7];
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private Toolbar toolbar;
    private EmojiTextBinding binding;

    /**
     * Accumulates the whole picture across appendCharPattern calls and is reset to empty before
     * each conversion.
     */
    String outputText="";

    private void appendCharPattern(char character, final String icon) {

        // Any character up to 'z' first gets character - 'a', so 'b' gives 1; the branches below
        // replace this for uppercase and digits, e.g. 'C' gives 2 + 26 = 28 and '7' gives 7 + 52 =
        // 59.
        int index = character <= 'z' ? character - 'a' : -1;
        try {

            if (character <= 'Z' && character >= 'A') {
                index = character - 'A' + 26;
            } else if (character <= '9' && character >= '0') {
                index = character - '0' + 26 + 26;
            }

            // The newline is appended before the lookup, so a character outside the three ranges
            // (a space gives ' ' - 'a' = -65) still adds a blank line before the array access
            // throws and the catch skips its rows.
            outputText +="\n";
            for (int row = 0; row < 7; row++) {
                String rowText = "";
                for (int ch = 0; ch < glyphPatterns[index][row].length(); ch++) {
                    // Each non-space cell becomes the icon and spaces stay spaces, so a row "# #"
                    // with icon ★ gives "★ ★".
                    rowText += (glyphPatterns[index][row].charAt(ch) != ' ') ? icon : ' ';
                }
                outputText+="\n"+rowText;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.emoText.setText(outputText);


            // Shares outputText
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners are re-attached on every call but read outputText only when
                // tapped, so they send the full current picture.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, outputText);
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

            // Copy outputText
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipData = ClipData.newPlainText("text", outputText);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(getApplicationContext(), "text copied", Toast.LENGTH_SHORT).show();
            }
        });


    }

    void loadPatterns() {
        try {
            AssetManager assetManager = getAssets();
            InputStream inputStream = assetManager.open("input.txt");
            Scanner scanner = new Scanner(inputStream);
            // Reads exactly 62 × 7 = 434 lines in order; a shorter file makes nextLine throw and
            // the catch stops loading, leaving later entries with their earlier contents.
            for (int letter = 0; letter < 62; letter++) {
                for (int row = 0; row < 7; row++) {
 glyphPatterns[letter][row] = scanner.nextLine();
                }
            }
            scanner.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=EmojiTextBinding.inflate(getLayoutInflater());
        View view= binding.getRoot();
        setContentView(view);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Emoji Text");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        //Converting input to emoji
        binding.convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

try {
    String inputText = binding.textInput.getText().toString();
    String inputEmoji = binding.emojiInput.getText().toString();

    // Empty text only flags the field; the conversion still runs and, with no characters, appends
    // nothing.
    if (inputText.isEmpty()){
        binding.textInput.setError("Enter text");
    }
    //Removing unsupported symbols
    String cleanText = inputText.replaceAll("[-+.^:,@!#$%&*()';/?><]", "");
    outputText="";

    loadPatterns();

    char[] characters = cleanText.toCharArray();
    for (int charIndex = 0; charIndex < characters.length; charIndex++) {
        appendCharPattern(characters[charIndex], inputEmoji);
    }
}
catch (Exception e){
    e.printStackTrace();
}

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
