/*
 * Carries out the PhoneDao operations against the Room database. The constructor builds one
 * adapter each for insert, delete and update, and each adapter pairs a SQL statement with code
 * that binds a Phone's fields to its placeholders. Every method runs through
 * DBUtil.performBlocking, which blocks the calling thread. Writes run in a transaction, and the
 * query runs read-only and maps each row into a new Phone.
 */
package com.pelmevel.customerClub.Models;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneDao_Impl implements PhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Phone> __insertAdapterOfPhone;

  private final EntityDeleteOrUpdateAdapter<Phone> __deleteAdapterOfPhone;

  private final EntityDeleteOrUpdateAdapter<Phone> __updateAdapterOfPhone;

  public PhoneDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPhone = new EntityInsertAdapter<Phone>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: inserting a row whose pId already exists fails with a constraint error instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `Phone` (`pId`,`phone_book_id`,`phone_book_server_id`,`phone_number`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Phone entity) {
        // Placeholder positions follow the column list: pId, phone_book_id, phone_book_server_id,
        // phone_number.
        statement.bindLong(1, entity.pId);
        statement.bindLong(2, entity.phoneBookId);
        statement.bindLong(3, entity.phoneBookServerId);
        // A null number is bound as SQL NULL, which the column allows.
        if (entity.phoneNumber == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.phoneNumber);
        }
      }
    };
    this.__deleteAdapterOfPhone = new EntityDeleteOrUpdateAdapter<Phone>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by pId alone, so the other fields of the passed Phone are ignored and
        // an unknown pId deletes nothing.
        return "DELETE FROM `Phone` WHERE `pId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Phone entity) {
        statement.bindLong(1, entity.pId);
      }
    };
    this.__updateAdapterOfPhone = new EntityDeleteOrUpdateAdapter<Phone>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Phone` SET `pId` = ?,`phone_book_id` = ?,`phone_book_server_id` = ?,`phone_number` = ? WHERE `pId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Phone entity) {
        statement.bindLong(1, entity.pId);
        statement.bindLong(2, entity.phoneBookId);
        statement.bindLong(3, entity.phoneBookServerId);
        if (entity.phoneNumber == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.phoneNumber);
        }
        // pId fills both the SET and the WHERE from the same entity, so an update can only rewrite
        // the other columns of the row with that id, and a missing id changes nothing.
        statement.bindLong(5, entity.pId);
      }
    };
  }

  @Override
  public void insertAll(final Phone... phone) {
    // Not read-only and in a transaction: the whole batch is one transaction, so a failing row
    // makes the call throw without committing the earlier rows.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPhone.insert(_connection, phone);
      return null;
    });
  }

  @Override
  public void delete(final Phone... phones) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of affected rows is discarded, so callers cannot tell whether any pId matched.
      __deleteAdapterOfPhone.handleMultiple(_connection, phones);
      return null;
    });
  }

  @Override
  public void update(final Phone... phones) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPhone.handleMultiple(_connection, phones);
      return null;
    });
  }

  @Override
  public List<Phone> getAllForServerSharing() {
    final String _sql = "SELECT * FROM phone where phone_book_server_id = 0 ;";
    // Runs read-only and without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name, so a missing column throws instead of reading the
        // wrong one.
        final int _columnIndexOfPId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pId");
        final int _columnIndexOfPhoneBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_book_id");
        final int _columnIndexOfPhoneBookServerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_book_server_id");
        final int _columnIndexOfPhoneNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone_number");
        final List<Phone> _result = new ArrayList<Phone>();
        while (_stmt.step()) {
          final Phone _item;
          _item = new Phone();
          // The INTEGER value is read as a long and narrowed to int to fit the entity field.
          _item.pId = (int) (_stmt.getLong(_columnIndexOfPId));
          _item.phoneBookId = (int) (_stmt.getLong(_columnIndexOfPhoneBookId));
          _item.phoneBookServerId = (int) (_stmt.getLong(_columnIndexOfPhoneBookServerId));
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _item.phoneNumber = null;
          } else {
            _item.phoneNumber = _stmt.getText(_columnIndexOfPhoneNumber);
          }
          _result.add(_item);
        }
        // When no row matches, the result is an empty list, not null.
        return _result;
      } finally {
        // Closed in finally so the statement is released even when reading a row throws.
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
