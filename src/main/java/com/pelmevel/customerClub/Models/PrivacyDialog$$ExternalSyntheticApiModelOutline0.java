/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmevel.customerClub.Models;

public final /* synthetic */ class PrivacyDialog$$ExternalSyntheticApiModelOutline0 {
}
