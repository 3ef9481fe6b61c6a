/*
 * Reads and writes the RoomConfiguration table through Room. insert and delete each run in their
 * own transaction: insert binds one object's fields into a fixed fourteen-parameter INSERT, and
 * delete clears every row. getConfiguration reads at most one row and maps it back to an object by
 * column name, while getConfigurationObs wraps the same query in a Flowable that Room re-runs
 * whenever the table changes. Both readers build the result the same way, so a column change has
 * to be made in the binder and in both readers.
 */
package com.drasabex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasabex.database.model.RoomConfiguration;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class ConfigurationDao_Impl implements ConfigurationDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared insert; Room reuses its compiled statement across calls instead of
   * compiling the SQL each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRoomConfiguration;

  /**
   * One compiled DELETE shared by all callers; acquire hands the statement out and release returns
   * it, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomConfiguration = new EntityInsertionAdapter<RoomConfiguration>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means inserting a row whose id already exists fails with a constraint error
        // instead of replacing it, so replacing the configuration requires a delete first.
        return "INSERT OR ABORT INTO `RoomConfiguration`(`id`,`module_payment_method`,`update_link`,`paypal_link`,`support_email`,`min_version_code`,`firebase_sender_id`,`firebase_application_id`,`firebase_api_key`,`minimum_version_code`,`payment_module_package`,`app_module_package`,`enforce_version_code`,`new_update_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomConfiguration value) {
        // Parameter indices follow the column order in the INSERT above, 1 for id through 14 for
        // new_update_link; each nullable value is tested so that null is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentMethod());
        }
        if (value.getUpdateLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdateLink());
        }
        if (value.getPaymentLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentLink());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportEmail());
        }
        if (value.getMinVersionCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMinVersionCode());
        }
        if (value.getFirebaseSenderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirebaseSenderId());
        }
        if (value.getFirebaseApplicationId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirebaseApplicationId());
        }
        if (value.getFirebaseApiKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFirebaseApiKey());
        }
        if (value.getMinimumVersionCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMinimumVersionCode());
        }
        if (value.getPaymentModulePackage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaymentModulePackage());
        }
        if (value.getAppModulePackage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppModulePackage());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getEnforceVersionCode() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getNewUpdateLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNewUpdateLink());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every configuration row is removed; the lowercase table name still
        // matches because SQLite table names are not case sensitive.
        final String _query = "delete FROM roomconfiguration";
        return _query;
      }
    };
  }

  @Override
  public void insert(RoomConfiguration roomConfiguration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomConfiguration.insert(roomConfiguration);
      // Marked successful only when insert returns normally; if it throws, endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not handed to another
      // caller while it is still in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public RoomConfiguration getConfiguration() {
    // limit 1 caps the result at one row even if more than one row were stored.
    final String _sql = "SELECT * FROM roomconfiguration limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a column
      // missing from the table throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "module_payment_method");
      final int _cursorIndexOfUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "update_link");
      final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_link");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
      final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version_code");
      final int _cursorIndexOfFirebaseSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_sender_id");
      final int _cursorIndexOfFirebaseApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_application_id");
      final int _cursorIndexOfFirebaseApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_api_key");
      final int _cursorIndexOfMinimumVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_version_code");
      final int _cursorIndexOfPaymentModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_module_package");
      final int _cursorIndexOfAppModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_module_package");
      final int _cursorIndexOfEnforceVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "enforce_version_code");
      final int _cursorIndexOfNewUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "new_update_link");
      final RoomConfiguration _result;
      // An empty table has no first row, so the method returns null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new RoomConfiguration();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setPaymentMethod(_cursor.getString(_cursorIndexOfPaymentMethod));
        _result.setUpdateLink(_cursor.getString(_cursorIndexOfUpdateLink));
        _result.setPaymentLink(_cursor.getString(_cursorIndexOfPaymentLink));
        _result.setSupportEmail(_cursor.getString(_cursorIndexOfSupportEmail));
        // Cursor.getInt returns 0 for NULL, so this test keeps a missing version code as null
        // instead of turning it into 0; the two version columns are the only nullable integers
        // read.
        if (_cursor.isNull(_cursorIndexOfMinVersionCode)) {
          _result.setMinVersionCode(null);
        } else {
          _result.setMinVersionCode(_cursor.getInt(_cursorIndexOfMinVersionCode));
        }
        _result.setFirebaseSenderId(_cursor.getString(_cursorIndexOfFirebaseSenderId));
        _result.setFirebaseApplicationId(_cursor.getString(_cursorIndexOfFirebaseApplicationId));
        _result.setFirebaseApiKey(_cursor.getString(_cursorIndexOfFirebaseApiKey));
        if (_cursor.isNull(_cursorIndexOfMinimumVersionCode)) {
          _result.setMinimumVersionCode(null);
        } else {
          _result.setMinimumVersionCode(_cursor.getInt(_cursorIndexOfMinimumVersionCode));
        }
        _result.setPaymentModulePackage(_cursor.getString(_cursorIndexOfPaymentModulePackage));
        _result.setAppModulePackage(_cursor.getString(_cursorIndexOfAppModulePackage));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnforceVersionCode);
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        _result.setEnforceVersionCode(_tmp != 0);
        _result.setNewUpdateLink(_cursor.getString(_cursorIndexOfNewUpdateLink));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<RoomConfiguration> getConfigurationObs() {
    // The statement is acquired once and reused for every re-run of the query, so it is not
    // released after each call.
    final String _sql = "SELECT * FROM roomconfiguration limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable each time the invalidation tracker reports a write to the named
    // table; when the callable returns null, as on an empty table, nothing is emitted for that
    // run.
    return RxRoom.createFlowable(__db, new String[]{"roomconfiguration"}, new Callable<RoomConfiguration>() {
      @Override
      public RoomConfiguration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "module_payment_method");
          final int _cursorIndexOfUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "update_link");
          final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_link");
          final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
          final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version_code");
          final int _cursorIndexOfFirebaseSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_sender_id");
          final int _cursorIndexOfFirebaseApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_application_id");
          final int _cursorIndexOfFirebaseApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_api_key");
          final int _cursorIndexOfMinimumVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_version_code");
          final int _cursorIndexOfPaymentModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_module_package");
          final int _cursorIndexOfAppModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_module_package");
          final int _cursorIndexOfEnforceVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "enforce_version_code");
          final int _cursorIndexOfNewUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "new_update_link");
          final RoomConfiguration _result;
          if(_cursor.moveToFirst()) {
            _result = new RoomConfiguration();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setPaymentMethod(_cursor.getString(_cursorIndexOfPaymentMethod));
            _result.setUpdateLink(_cursor.getString(_cursorIndexOfUpdateLink));
            _result.setPaymentLink(_cursor.getString(_cursorIndexOfPaymentLink));
            _result.setSupportEmail(_cursor.getString(_cursorIndexOfSupportEmail));
            if (_cursor.isNull(_cursorIndexOfMinVersionCode)) {
              _result.setMinVersionCode(null);
            } else {
              _result.setMinVersionCode(_cursor.getInt(_cursorIndexOfMinVersionCode));
            }
            _result.setFirebaseSenderId(_cursor.getString(_cursorIndexOfFirebaseSenderId));
            _result.setFirebaseApplicationId(_cursor.getString(_cursorIndexOfFirebaseApplicationId));
            _result.setFirebaseApiKey(_cursor.getString(_cursorIndexOfFirebaseApiKey));
            if (_cursor.isNull(_cursorIndexOfMinimumVersionCode)) {
              _result.setMinimumVersionCode(null);
            } else {
              _result.setMinimumVersionCode(_cursor.getInt(_cursorIndexOfMinimumVersionCode));
            }
            _result.setPaymentModulePackage(_cursor.getString(_cursorIndexOfPaymentModulePackage));
            _result.setAppModulePackage(_cursor.getString(_cursorIndexOfAppModulePackage));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnforceVersionCode);
            _result.setEnforceVersionCode(_tmp != 0);
            _result.setNewUpdateLink(_cursor.getString(_cursorIndexOfNewUpdateLink));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay alive for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when this callable is garbage collected,
        // the one place it is released.
        _statement.release();
      }
    });
  }
}
