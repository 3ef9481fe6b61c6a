/*
 * Stores, deletes and reads RoomTransaction rows through Room. Writes go through two prepared
 * adapters, one inserting all five columns and one deleting by orderId, and each write runs in its
 * own transaction. Reads map rows back to objects by column name, converting created_at between a
 * stored Long and the entity's date value through the shared Converters instance.
 */
package com.drasabex.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasabex.database.converters.Converters;
import com.drasabex.database.model.RoomTransaction;

import java.util.ArrayList;
import java.util.List;

public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  /**
   * One Converters instance serves both directions, dateToTimestamp when binding and fromTimestamp
   * when reading; a null timestamp is stored and read back as SQL NULL.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter __insertionAdapterOfRoomTransaction;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomTransaction;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTransaction = new EntityInsertionAdapter<RoomTransaction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RoomTransaction`(`orderId`,`product_id`,`transaction_token`,`created_at`,`user_number_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTransaction value) {
        // orderId is the NOT NULL primary key, so binding NULL here makes the insert fail with a
        // constraint error.
        if (value.orderId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderId);
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getTransactionToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransactionToken());
        }
        final Long _tmp;
        _tmp = __converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Bound without a null test, matching the NOT NULL user_number_id column.
        stmt.bindLong(5, value.getUserNumberId());
      }
    };
    this.__deletionAdapterOfRoomTransaction = new EntityDeletionOrUpdateAdapter<RoomTransaction>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the primary key alone, so the other fields of the passed object play
        // no part in the delete.
        return "DELETE FROM `RoomTransaction` WHERE `orderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTransaction value) {
        if (value.orderId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderId);
        }
      }
    };
  }

  @Override
  public void insertAll(RoomTransaction... transactions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one database transaction; with OR ABORT, a duplicate orderId
      // anywhere in it throws and rolls back every row of that call, while zero arguments insert
      // nothing and commit.
      __insertionAdapterOfRoomTransaction.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RoomTransaction transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded, so deleting an orderId that
      // is not stored is not an error.
      __deletionAdapterOfRoomTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoomTransaction> getAll() {
    final String _sql = "SELECT * FROM roomtransaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTransactionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_token");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number_id");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<RoomTransaction> _result = new ArrayList<RoomTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTransaction _item;
        _item = new RoomTransaction();
        _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setTransactionToken(_cursor.getString(_cursorIndexOfTransactionToken));
        final Long _tmp;
        // getLong would turn NULL into 0, so this test keeps a missing date as null before
        // conversion.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(__converters.fromTimestamp(_tmp));
        _item.setUserNumberId(_cursor.getLong(_cursorIndexOfUserNumberId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomTransaction findById(String orderId) {
    final String _sql = "SELECT * FROM roomtransaction WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      // A null orderId is bound as NULL, but orderId = NULL is never true in SQL, so the method
      // then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfTransactionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_token");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUserNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number_id");
      final RoomTransaction _result;
      // orderId is the primary key, so at most one row can match; when none does, null is
      // returned.
      if(_cursor.moveToFirst()) {
        _result = new RoomTransaction();
        _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _result.setTransactionToken(_cursor.getString(_cursorIndexOfTransactionToken));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(__converters.fromTimestamp(_tmp));
        _result.setUserNumberId(_cursor.getLong(_cursorIndexOfUserNumberId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
