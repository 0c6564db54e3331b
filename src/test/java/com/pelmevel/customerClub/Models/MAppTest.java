package com.pelmevel.customerClub.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MAppTest {

    @Test
    public void withoutPlayServicesTheAppStartsWithoutCrashReports() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MApp);
        assertFalse(ACRA.isInitialised());
    }

    @Test
    public void faNumConvertsEveryDigit() {
        assertEquals("Tel ۰۱۲۳۴۵۶۷۸۹-۹", FaNum.convert("Tel 0123456789-9"));
    }
}
