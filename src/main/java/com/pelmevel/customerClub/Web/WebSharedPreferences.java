/*
 * Wraps an Android SharedPreferences reference held in a package-private field.
 */
package com.pelmevel.customerClub.Web;

import android.content.SharedPreferences;

public class WebSharedPreferences implements WebDataSource
{
    SharedPreferences sharedPreferences;

    public WebSharedPreferences()
    {
    }
}
