/*
 * Opens and manages the SQLite database behind AppDatabase through Room, with two tables,
 * RoomTransaction and RoomConfiguration. createOpenHelper hands Room an open-helper callback that
 * creates, drops, opens and checks the schema; the helper it returns serves every connection the
 * base class makes. createInvalidationTracker registers both tables so that writes through the
 * DAOs can notify observers. clearAllTables empties both tables, and each DAO getter lazily builds
 * one shared DAO bound to this database.
 */
package com.drasabex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.drasabex.database.dao.ConfigurationDao;
import com.drasabex.database.dao.ConfigurationDao_Impl;
import com.drasabex.database.dao.TransactionDao;
import com.drasabex.database.dao.TransactionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written once under the lock in transactionDao() and read without it; volatile makes a fully
   * built instance visible to other threads on the unlocked fast path.
   */
  private volatile TransactionDao _transactionDao;

  private volatile ConfigurationDao _configurationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // to decide whether to create, migrate or simply open the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomTransaction` (`orderId` TEXT NOT NULL, `product_id` TEXT, `transaction_token` TEXT, `created_at` INTEGER, `user_number_id` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomConfiguration` (`id` INTEGER NOT NULL, `module_payment_method` TEXT, `update_link` TEXT, `paypal_link` TEXT, `support_email` TEXT, `min_version_code` INTEGER, `firebase_sender_id` TEXT, `firebase_application_id` TEXT, `firebase_api_key` TEXT, `minimum_version_code` INTEGER, `payment_module_package` TEXT, `app_module_package` TEXT, `enforce_version_code` INTEGER NOT NULL, `new_update_link` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema identity hash; on later opens RoomOpenHelper reads it
        // back and compares it with the hash passed at the end of this constructor call, refusing
        // to open if they differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"38397818813f98377168b8a891dbd211\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RoomTransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomConfiguration`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds any callbacks added when the database was built and is null when none
        // were; each one sees the newly created database, in the order they were added.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up before user callbacks run,
        // so a callback that queries or observes tables already works against a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In each TableInfo.Column the third argument is NOT NULL and the fourth is the column's
        // position in the primary key, 0 meaning not part of it; here orderId is key column 1.
        final HashMap<String, TableInfo.Column> _columnsRoomTransaction = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomTransaction.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1));
        _columnsRoomTransaction.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsRoomTransaction.put("transaction_token", new TableInfo.Column("transaction_token", "TEXT", false, 0));
        _columnsRoomTransaction.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        _columnsRoomTransaction.put("user_number_id", new TableInfo.Column("user_number_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTransaction = new TableInfo("RoomTransaction", _columnsRoomTransaction, _foreignKeysRoomTransaction, _indicesRoomTransaction);
        // TableInfo.read inspects the live table, and equals compares columns, types, nullability,
        // key positions, foreign keys and indices, so a migration that left product_id NOT NULL,
        // for example, throws here and the open fails.
        final TableInfo _existingRoomTransaction = TableInfo.read(_db, "RoomTransaction");
        if (! _infoRoomTransaction.equals(_existingRoomTransaction)) {
          throw new IllegalStateException("Migration didn't properly handle RoomTransaction(com.drasabex.database.model.RoomTransaction).\n"
                  + " Expected:\n" + _infoRoomTransaction + "\n"
                  + " Found:\n" + _existingRoomTransaction);
        }
        // Same check for RoomConfiguration: id is key column 1 and enforce_version_code is the
        // only other NOT NULL column, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsRoomConfiguration = new HashMap<String, TableInfo.Column>(14);
        _columnsRoomConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoomConfiguration.put("module_payment_method", new TableInfo.Column("module_payment_method", "TEXT", false, 0));
        _columnsRoomConfiguration.put("update_link", new TableInfo.Column("update_link", "TEXT", false, 0));
        _columnsRoomConfiguration.put("paypal_link", new TableInfo.Column("paypal_link", "TEXT", false, 0));
        _columnsRoomConfiguration.put("support_email", new TableInfo.Column("support_email", "TEXT", false, 0));
        _columnsRoomConfiguration.put("min_version_code", new TableInfo.Column("min_version_code", "INTEGER", false, 0));
        _columnsRoomConfiguration.put("firebase_sender_id", new TableInfo.Column("firebase_sender_id", "TEXT", false, 0));
        _columnsRoomConfiguration.put("firebase_application_id", new TableInfo.Column("firebase_application_id", "TEXT", false, 0));
        _columnsRoomConfiguration.put("firebase_api_key", new TableInfo.Column("firebase_api_key", "TEXT", false, 0));
        _columnsRoomConfiguration.put("minimum_version_code", new TableInfo.Column("minimum_version_code", "INTEGER", false, 0));
        _columnsRoomConfiguration.put("payment_module_package", new TableInfo.Column("payment_module_package", "TEXT", false, 0));
        _columnsRoomConfiguration.put("app_module_package", new TableInfo.Column("app_module_package", "TEXT", false, 0));
        _columnsRoomConfiguration.put("enforce_version_code", new TableInfo.Column("enforce_version_code", "INTEGER", true, 0));
        _columnsRoomConfiguration.put("new_update_link", new TableInfo.Column("new_update_link", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomConfiguration = new TableInfo("RoomConfiguration", _columnsRoomConfiguration, _foreignKeysRoomConfiguration, _indicesRoomConfiguration);
        final TableInfo _existingRoomConfiguration = TableInfo.read(_db, "RoomConfiguration");
        if (! _infoRoomConfiguration.equals(_existingRoomConfiguration)) {
          throw new IllegalStateException("Migration didn't properly handle RoomConfiguration(com.drasabex.database.model.RoomConfiguration).\n"
                  + " Expected:\n" + _infoRoomConfiguration + "\n"
                  + " Found:\n" + _existingRoomConfiguration);
        }
      }
    }, "38397818813f98377168b8a891dbd211", "b9bfdfd09bfe29400d939286e5d1ad32");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Shadow-table and view maps are empty because no FTS or view entities exist; writes to the
    // two named tables are what observers get notified about.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomTransaction","RoomConfiguration");
  }

  @Override
  public void clearAllTables() {
    // Unless main-thread queries were allowed when the database was built, this throws on the main
    // thread, since the deletes, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomTransaction`");
      _db.execSQL("DELETE FROM `RoomConfiguration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deletions back into the main file before VACUUM shrinks
      // it; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller had already opened an outer one,
      // endTransaction above only closes the nested level and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      // Double-checked locking: the second null test inside the lock stops two threads that both
      // saw null from each building a DAO.
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  @Override
  public ConfigurationDao configurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }
}
