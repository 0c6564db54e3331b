/*
 * Creates the API, local and preferences sources eagerly, so constructing it also obtains an
 * ApiService from ApiProvider.
 */
package com.pelmevel.customerClub.Web;

public class WebRepository implements WebDataSource
{
    WebApiDataSource apiDataSource;
    WebSharedPreferences sharedPreferences;
    WebLocalDataSource localDataSource;

    public WebRepository()
    {
        apiDataSource = new WebApiDataSource();
        localDataSource = new WebLocalDataSource();
        sharedPreferences = new WebSharedPreferences();
    }
}
