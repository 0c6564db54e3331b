package com.pelmevel.customerClub.Models;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's Room database; AppDatabase_Impl is its generated implementation.
 */
@Database(entities = {Phone.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract PhoneDao phoneDao();
}
