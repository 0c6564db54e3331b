/*
 * Shows the settings screen. The amount setting is read through SettingViewModel to give the
 * switch its starting state, and every later toggle is written back through it with the
 * application context and confirmed with a short toast. The close icon starts MainActivity again
 * and finishes this screen.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.R;

/**
 * Settings screen: a switch for the amount setting, and a close icon that goes back to the keypad.
 */
public class SettingActivity extends AppCompatActivity {
    SettingViewModel viewModel = new SettingViewModel();
    Toolbar mToolbar;
    Switch swAmount;
    ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setUpViews();
    }

    private void setUpViews() {
        mToolbar = findViewById(R.id.toolbar_setting);
        swAmount = findViewById(R.id.sw_setting_amount);
        imgClose = findViewById(R.id.img_setting_close);

        setSupportActionBar(mToolbar);

        // The saved value is applied before the listener is attached, so setting the starting
        // state neither writes it back nor shows the toast.
        swAmount.setChecked(viewModel.getAmountSetting(getApplicationContext()));
        swAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; the screen has no separate save step.
                viewModel.setAmountSetting(isChecked, getApplicationContext());
                Toast.makeText(SettingActivity.this, R.string.saved, Toast.LENGTH_SHORT).show();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
