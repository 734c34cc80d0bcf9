/*
 * Repeats a piece of text a chosen number of times and lets the result be copied or shared. The
 * repeat button and the line-break switch both parse the count field into repeatCount, read the
 * text field and call repeatText, storing the result in repeatedText and showing it. The switch
 * also sets addNewlines, which repeatText reads to decide whether each copy is followed by a
 * newline, so toggling it redraws the result at once. Copy and share both use repeatedText as last
 * computed.
 */
package com.norvara.fontstyle.stylishtext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvara.fontstyle.stylishtext.databinding.RepeaterBinding;

public class RepeaterActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RepeaterBinding binding;
    /**
     * Read by repeatText and changed only by the line-break switch.
     */
    Boolean addNewlines = false;
    String separator, repeatedText;
    /**
     * Keeps its previous value when the count field is empty or not a number, starting from 0.
     */
    int repeatCount = 0;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    /**
     * Example: "ab" with 3 gives "ab\nab\nab\n" when addNewlines is set, with a newline after
     * every copy including the last, and "ababab" otherwise; a count of 0 or less gives an empty
     * string.
     */
    String repeatText(String text, int repeatCount){
        StringBuilder repeat = new StringBuilder();
        if(addNewlines){
            separator ="\n";

            for (int i = 0; i < repeatCount; i++) repeat.append(text + separator);

        } else {
            for (int i = 0; i < repeatCount; i++) repeat.append(text );
        }
        return repeat.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=RepeaterBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Repeat Text");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        binding.lineBreakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    addNewlines = true;
                    try {
                        // On a parse failure the stack trace is printed and the last good count is
                        // reused.
                        repeatCount = Integer.parseInt(binding.repeatCountInput.getText().toString());
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    String original = binding.textRepeatInput.getText().toString();
                    repeatedText = repeatText(original, repeatCount);
                    binding.repeatedText.setText(repeatedText);
                } else {
                    addNewlines = false;
                    try {
                        repeatCount = Integer.parseInt(binding.repeatCountInput.getText().toString());
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    String original = binding.textRepeatInput.getText().toString();
                    repeatedText = repeatText(original, repeatCount);
                    binding.repeatedText.setText(repeatedText);
                }

            }
        });

        // Repeat input Text
        binding.repeatButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    String countText = binding.repeatCountInput.getText().toString();
                    // An empty field shows an error, but the repeat below still runs with the
                    // previous count.
                    if (countText.isEmpty()){
                        binding.repeatCountInput.setError("Enter valid repeat count");
                    }else {
                        repeatCount = Integer.parseInt(countText);
                    }
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
                String original = binding.textRepeatInput.getText().toString();
                repeatedText = repeatText(original, repeatCount);
                binding.repeatedText.setText(repeatedText);



            }


        });

        // Copy repeated text

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        binding.repeatedCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Holds whatever the last repeat or switch change produced; before either it is
                // still null.
                clipData = ClipData.newPlainText("text", repeatedText);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(getApplicationContext(), "text copied", Toast.LENGTH_SHORT).show();
            }
        });

        // Share repeated text
        binding.repeatedShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, repeatedText);
                startActivity(Intent.createChooser(shareIntent, "Share via"));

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
