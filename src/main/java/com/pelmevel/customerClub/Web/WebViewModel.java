/*
 * Each instance creates its own WebRepository, and through it three data sources.
 */
package com.pelmevel.customerClub.Web;

public class WebViewModel implements WebDataSource
{
    WebRepository repository;
    public WebViewModel()
    {
        repository = new WebRepository();
    }
}
