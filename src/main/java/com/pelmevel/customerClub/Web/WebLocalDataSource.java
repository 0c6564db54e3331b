/*
 * A data source with no fields or methods beyond an empty constructor.
 */
package com.pelmevel.customerClub.Web;

public class WebLocalDataSource implements WebDataSource
{
    public WebLocalDataSource()
    {
    }
}
