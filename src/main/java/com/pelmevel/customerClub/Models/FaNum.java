/*
 * Replaces each ASCII digit 0–9 in the string with its paired digit character from the table and
 * leaves every other character as it is. For example, "No. 12" keeps "No. " and only the 1 and 2
 * change.
 */
package com.pelmevel.customerClub.Models;

public class FaNum {
    public static String convert(String strNum) {
        String[][] faNum = {
                {"0", "۰"},
                {"1", "۱"},
                {"2", "۲"},
                {"3", "۳"},
                {"4", "۴"},
                {"5", "۵"},
                {"6", "۶"},
                {"7", "۷"},
                {"8", "۸"},
                {"9", "۹"}
        };
        for (int i = 0; i < 10; i++) {
            strNum = strNum.replace(faNum[i][0], faNum[i][1]);
        }
        return strNum;
    }
}
