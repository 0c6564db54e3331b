/*
 * Shows a dialog whose text is an HTML string passed to the constructor. The string is also stored
 * in the fragment's arguments, which survive re-creation. onCreateView reads it back from the
 * arguments and renders it as formatted text in the layout's message view.
 */
package com.pelmevel.customerClub.Models;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelmevel.customerClub.R;

public class PrivacyDialog extends DialogFragment {

    TextView message;
    String messageText;

    /**
     * Used when the framework re-creates the dialog after a rotation or a restore; the text comes
     * back from the arguments.
     */
    public PrivacyDialog() {
    }

    public PrivacyDialog(String messageText) {
        this.messageText = messageText;
        Bundle arguments = new Bundle();
        arguments.putString("messageText", messageText);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        message = view.findViewById(R.id.txt_privacyDialog_message);
        // Reads from the arguments rather than the field, which is empty after re-creation;
        // requireArguments throws if the dialog was built without arguments.
        messageText = requireArguments().getString("messageText");
        // The overload that takes flags exists from API 24 (N) on, and older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.message.setText(Html.fromHtml(messageText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.message.setText(Html.fromHtml(messageText));
        }

        return view;
    }
}
