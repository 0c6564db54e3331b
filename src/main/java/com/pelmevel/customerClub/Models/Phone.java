/*
 * Maps one row of the Room table Phone. pId is a plain primary key with no auto-generation, so
 * each caller must supply a unique id.
 */
package com.pelmevel.customerClub.Models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Phone {

    @PrimaryKey
    public int pId;

    @ColumnInfo(name = "phone_book_id")
        public int phoneBookId;

        @ColumnInfo(name = "phone_book_server_id")
        public int phoneBookServerId;

        @ColumnInfo(name = "phone_number")
        public String phoneNumber;

}
