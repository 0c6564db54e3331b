/*
 * Room DAO for Phone rows. Insert, delete and update each take any number of rows, and the query
 * returns rows whose phone_book_server_id is 0.
 */
package com.pelmevel.customerClub.Models;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PhoneDao {

    @Insert
    void insertAll(Phone... phone);

    @Delete
    void delete(Phone... phones);

    @Update
    void update(Phone... phones);

    @Query("SELECT * FROM phone where phone_book_server_id = 0 ;")
    List<Phone> getAllForServerSharing();
}
