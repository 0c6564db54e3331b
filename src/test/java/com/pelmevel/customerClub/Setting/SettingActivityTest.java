package com.pelmevel.customerClub.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.pelmevel.customerClub.Main.MainActivity;
import com.pelmevel.customerClub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void menuOpensSettingsWhoseSwitchChangesTheAmountSetting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.setting);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        Switch amount = setting.findViewById(R.id.sw_setting_amount);
        assertFalse(amount.isChecked());
        amount.performClick();
        assertTrue(setting.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("AmountSetting", false));
        assertEquals(setting.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get()
                .<Switch>findViewById(R.id.sw_setting_amount).isChecked());

        setting.findViewById(R.id.img_setting_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
