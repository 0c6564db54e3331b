/*
 * Obtains an ApiService from ApiProvider at construction and exposes it through a public field.
 */
package com.pelmevel.customerClub.Web;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.Models.ApiService;

public class WebApiDataSource implements WebDataSource
{
    public ApiService apiService;
    public WebApiDataSource()
    {
        apiService = ApiProvider.apiProvider();
    }
}
