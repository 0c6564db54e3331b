/*
 * Declares no methods, serving only as a shared type for implementers.
 */
package com.pelmevel.customerClub.Web;

public interface WebDataSource
{
}
