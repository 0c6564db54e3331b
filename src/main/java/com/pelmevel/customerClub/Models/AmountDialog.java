/*
 * Collects an amount, a name, a sex choice and a birth date in a dialog, and hands them to the
 * OnSaveClick callback when Save is pressed. The callback and Context come from the two-argument
 * constructor. When no callback is held, onCreate closes the dialog and onCreateView builds
 * nothing. Otherwise onCreateView resets the inputs, adds two radio buttons whose ids double as
 * the sex value, and wires listeners that copy the radio choice and the picked date into fields.
 * Save passes those fields to the callback and then dismisses, and onDismiss clears the text and
 * the choice.
 */
package com.pelmevel.customerClub.Models;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.pelmevel.customerClub.R;
import com.pouyaheydari.lineardatepicker.PersianLinearDatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class AmountDialog extends DialogFragment {

    Context context;
    Button btnSave;
    CurrencyEditText edtAmount;
    EditText edtName;
    RadioGroup radioGroup;
    /**
     * -1 means nothing is chosen; otherwise this holds the checked radio id, 0 for male or 1 for
     * female.
     */
    int sex;
    PersianLinearDatePicker datePicker;
    /**
     * Empty until the date picker reports a change, then year/month/day with no zero padding.
     */
    String birthDay;
    OnSaveClick onSaveClick;
    RadioButton radioFemale;
    RadioButton radioMale;

    /**
     * Used when the framework re-creates the dialog after a rotation or a restore. The callback is
     * gone then, so onCreate closes the dialog, and OK on the new screen opens a new one.
     */
    public AmountDialog() {
    }

    public AmountDialog(OnSaveClick onSaveClick, Context context) {
        this.onSaveClick = onSaveClick;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onSaveClick == null) {
            setShowsDialog(false);
            dismiss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (onSaveClick == null)
            return null;
        View rootView = inflater.inflate(R.layout.dialog_amount, container, false);

        btnSave = rootView.findViewById(R.id.btn_dialogAmount_save);
        edtAmount = rootView.findViewById(R.id.txt_dialogAmount_price);
        edtName = rootView.findViewById(R.id.txt_dialogAmount_name);
        radioGroup = rootView.findViewById(R.id.group_dialogAmount_sex);
        datePicker = rootView.findViewById(R.id.p_dialogAmount_persionDate);

        sex = -1;

        edtAmount.setText(null);
        edtName.setText(null);
        birthDay = "";

        // The buttons are built here with the constructor's Context each time the view is made,
        // not taken from the layout.
        radioFemale = new RadioButton(context);
        radioMale = new RadioButton(context);

        radioMale.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        radioFemale.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        radioMale.setText(R.string.male);
        // Ids 0 and 1 become the sex value through the checked-change listener, and -1, the id
        // RadioGroup reports for a cleared group, matches the no-choice value.
        radioMale.setId(0);

        radioFemale.setText(R.string.female);
        radioFemale.setId(1);

        if (radioGroup != null) {
            radioGroup.addView(radioMale);
            radioGroup.addView(radioFemale);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    sex = checkedId;
                }
            });
        }

        if (datePicker != null) {
            // setDate runs before the listener is attached, so this starting date does not fill
            // birthDay, which stays empty unless the user moves the picker.
            datePicker.setDate(1400, 1, 1);
            datePicker.setOnDateChangedListener(new Function3<Integer, Integer, Integer, Unit>() {
                @Override
                public Unit invoke(Integer year, Integer month, Integer day) {
                    // For example, year 1400, month 2 and day 5 give "1400/2/5".
                    birthDay = year + "/" + month + "/" + day;
                    return null;
                }
            });
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount and name are sent as the raw field text, which is empty if the user never
                // typed in that field.
                onSaveClick.onClick(edtAmount.getText().toString(), edtName.getText().toString(), sex, birthDay, v);
                dismiss();
                edtAmount.setText(null);
                edtName.setText(null);
                sex = -1;
            }
        });

        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        edtAmount.setText(null);
        edtName.setText(null);
        sex = -1;
        // birthDay is not reset here; only rebuilding the view clears it.
        super.onDismiss(dialog);
    }

    public interface OnSaveClick {
        /**
         * sex is -1, 0 or 1 as set by the radio listener, and birthDay is either empty or
         * year/month/day.
         */
        void onClick(String price, String name, int sex, String birthDay, View v);
    }
}
