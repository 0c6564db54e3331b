/*
 * Checks the Phone table through PhoneDao in a Room database built under Robolectric, with
 * main-thread queries allowed so that calls run in line. The phone helper builds rows in phone
 * book 7 with a given pId, server id and number.
 */
package com.pelmevel.customerClub.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static Phone phone(int id, int serverId, String number) {
        Phone phone = new Phone();
        phone.pId = id;
        phone.phoneBookId = 7;
        phone.phoneBookServerId = serverId;
        phone.phoneNumber = number;
        return phone;
    }

    @Test
    public void phoneTableKeepsTheRowsNotYetShared() {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "club")
                .allowMainThreadQueries().build();
        PhoneDao dao = db.phoneDao();
        dao.insertAll(phone(1, 0, "09351234567"), phone(2, 0, "09351234568"), phone(3, 501, "09351234569"));

        Phone shared = phone(1, 501, "09351234567");
        dao.update(shared);
        dao.delete(phone(2, 0, null));

        // Row 1 now has server id 501 and row 2 is gone, so no row is returned. Setting row 3's
        // server id back to 0 brings it back with its new number.
        List<Phone> rows = dao.getAllForServerSharing();
        assertEquals(0, rows.size());
        dao.update(phone(3, 0, "09350000000"));
        rows = dao.getAllForServerSharing();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).pId);
        assertEquals("09350000000", rows.get(0).phoneNumber);

        try {
            // pId 3 already exists, so the batch throws SQLiteConstraintException; the count
            // staying at 1 shows that pId 4 was not kept either.
            dao.insertAll(phone(4, 0, "09351111111"), phone(3, 0, "09352222222"));
            fail("a duplicate pId was inserted");
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals(1, dao.getAllForServerSharing().size());
        db.close();
    }
}
