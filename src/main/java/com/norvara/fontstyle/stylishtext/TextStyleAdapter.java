/*
 * RecyclerView adapter that shows one styled string per row with a numbered label and copy, share
 * and WhatsApp buttons. Rows are bound straight from the items list, which updateItems refills in
 * place. The row buttons call copyText, shareText and shareViaWhatsApp with the row's position,
 * and the WhatsApp path falls back to the generic share chooser when that app is not installed.
 */
package com.norvara.fontstyle.stylishtext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.TextViewHolder> {
    private Context context;
    /**
     * Kept by reference rather than copied, so updateItems also changes the list the caller passed
     * to the constructor.
     */
    private ArrayList<String> items;
    public TextStyleAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null argument leaves the items unchanged but still triggers a refresh. The items are
     * copied before the list is cleared, so passing the adapter's own list keeps them.
     */
    public void updateItems(ArrayList<String> items) {
        if (items != null) {
            ArrayList<String> newItems = new ArrayList<>(items);
            this.items.clear();
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        holder.textView.setText(items.get(position) );
        // Labels are 1-based: position 0 shows the font_style string followed by " 1".
        holder.labelView.setText(context.getString(R.string.font_style) +" "+(position+1));
        // Listeners are set again on every bind because holders are recycled; each one captures
        // the position it was bound with.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText(position);
            }
        });
        holder.shareButton.setOnClickListener(view -> shareText(position));
        holder.whatsAppButton.setOnClickListener(view -> shareViaWhatsApp(position));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edittext, parent, false);
        return new TextViewHolder(view);
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView labelView;
        private ImageView copyButton, shareButton, whatsAppButton;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tvTextView1);
            labelView=itemView.findViewById(R.id.tvTextView2);
            copyButton=itemView.findViewById(R.id.copyText);
            shareButton=itemView.findViewById(R.id.share);
            whatsAppButton=itemView.findViewById(R.id.whatsApp);
        }
    }

    private void shareText(int position) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT,"Share Via");
        intent.putExtra(Intent.EXTRA_TEXT, items.get(position));
        intent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(intent, null);
        context.startActivity(shareIntent);
    }

    private void shareViaWhatsApp(int position) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, items.get(position));
        intent.setType("text/plain");

        try {
            // Restricts the send to the WhatsApp package, whose presence is checked before the
            // chooser starts.
            intent.setPackage("com.whatsapp");
            PackageManager pm=context.getPackageManager();
            // Throws if WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_text_style_using)));
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the general chooser, which has no package restriction and also adds a
            // subject.
            shareText(position);
        }
    }

    private void copyText(int i) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("SimpleText", items.get(i)));

        Toast.makeText(context, R.string.text_copied, Toast.LENGTH_LONG).show();
    }

}
