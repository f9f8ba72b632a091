/*
 * Implements AppDatabase on Room with four tables that hold voice, text-history, text-collect and
 * document translation records. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, opens and validates the version 2 schema when the database file is first opened.
 * createInvalidationTracker registers the same four tables so observers hear about writes to them.
 * Each DAO getter lazily builds one DAO bound to this database. Any change to a table's columns
 * must be made the same way in createAllTables and onValidateSchema, or validation fails on open.
 */
package com.alvolor.android.menu.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao;
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao_Impl;
import com.alvolor.android.menu.database.dao.TextTransCollectDao;
import com.alvolor.android.menu.database.dao.TextTransCollectDao_Impl;
import com.alvolor.android.menu.database.dao.TextTransHistoryDao;
import com.alvolor.android.menu.database.dao.TextTransHistoryDao_Impl;
import com.alvolor.android.menu.database.dao.VoiceTransDao;
import com.alvolor.android.menu.database.dao.VoiceTransDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Marked volatile so the unlocked first check in each DAO getter sees a fully built DAO once
   * another thread has stored it.
   */
  private volatile VoiceTransDao _voiceTransDao;

  private volatile TextTransHistoryDao _textTransHistoryDao;

  private volatile TextTransCollectDao _textTransCollectDao;

  private volatile DocumentTransHistoryDao _documentTransHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 2. The two strings passed after it are the identity hash
    // written into room_master_table below and the legacy hash, which RoomOpenHelper uses to tell
    // whether an existing file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets creation run on a file that already has a table without failing.
        // Column names, types and NOT NULL flags here must match the TableInfo expectations in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voice_trans_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `is_left` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `text_trans_history_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // history_id carries no NOT NULL here, unlike in the history table, so a collect row can
        // be stored with no history_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `text_trans_collect_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `collect_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_id` INTEGER, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_trans_history_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `dst_download_url` TEXT, `filename` TEXT, `dst_filename` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Stores the identity under the fixed row id 42; INSERT OR REPLACE keeps a single row
        // there however often creation runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15efc014ddbfa7f1e2168e77a6b8d44b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four app tables and leaves room_master_table in place. It then tells each
        // registered callback that a destructive migration wiped the data.
        _db.execSQL("DROP TABLE IF EXISTS `voice_trans_table`");
        _db.execSQL("DROP TABLE IF EXISTS `text_trans_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `text_trans_collect_table`");
        _db.execSQL("DROP TABLE IF EXISTS `document_trans_history_table`");
        // The null guard covers the case where no callback list was set; the other lifecycle
        // methods use the same guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // RoomOpenHelper runs createAllTables before this, so callbacks already see the four
            // tables on a brand-new file.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker initialised before user callbacks run.
        // This way queries those callbacks issue already go through a working database and
        // tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers Room created before a migration runs on this
        // file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Checks the tables one after another and returns a failed result at the first mismatch;
        // its message shows the expected and the found layout. Each Column takes name, type,
        // not-null flag, primary-key position, default value and origin. So id here is a NOT NULL
        // INTEGER at primary-key position 1, and a column at position 0 is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVoiceTransTable = new HashMap<String, TableInfo.Column>(6);
        _columnsVoiceTransTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_left is marked not-null because the CREATE statement declares it INTEGER NOT NULL. If
        // that flag were false here, equals would fail and the schema would be reported invalid.
        _columnsVoiceTransTable.put("is_left", new TableInfo.Column("is_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceTransTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceTransTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceTransTable = new TableInfo("voice_trans_table", _columnsVoiceTransTable, _foreignKeysVoiceTransTable, _indicesVoiceTransTable);
        // TableInfo.read loads the columns, foreign keys and indices that the open file actually
        // has, for comparison with the expected layout.
        final TableInfo _existingVoiceTransTable = TableInfo.read(_db, "voice_trans_table");
        if (!_infoVoiceTransTable.equals(_existingVoiceTransTable)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_trans_table(com.alvolor.android.menu.database.bean.VoiceTransBean).\n"
                  + " Expected:\n" + _infoVoiceTransTable + "\n"
                  + " Found:\n" + _existingVoiceTransTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTextTransHistoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsTextTransHistoryTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTransHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTransHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTransHistoryTable = new TableInfo("text_trans_history_table", _columnsTextTransHistoryTable, _foreignKeysTextTransHistoryTable, _indicesTextTransHistoryTable);
        final TableInfo _existingTextTransHistoryTable = TableInfo.read(_db, "text_trans_history_table");
        if (!_infoTextTransHistoryTable.equals(_existingTextTransHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "text_trans_history_table(com.alvolor.android.menu.database.bean.TextTransHistoryBean).\n"
                  + " Expected:\n" + _infoTextTransHistoryTable + "\n"
                  + " Found:\n" + _existingTextTransHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTextTransCollectTable = new HashMap<String, TableInfo.Column>(7);
        _columnsTextTransCollectTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("collect_id", new TableInfo.Column("collect_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only nullable INTEGER column in this table, matching history_id in the
        // CREATE statement.
        _columnsTextTransCollectTable.put("history_id", new TableInfo.Column("history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTransCollectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTransCollectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTransCollectTable = new TableInfo("text_trans_collect_table", _columnsTextTransCollectTable, _foreignKeysTextTransCollectTable, _indicesTextTransCollectTable);
        final TableInfo _existingTextTransCollectTable = TableInfo.read(_db, "text_trans_collect_table");
        if (!_infoTextTransCollectTable.equals(_existingTextTransCollectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "text_trans_collect_table(com.alvolor.android.menu.database.bean.TextTransCollectBean).\n"
                  + " Expected:\n" + _infoTextTransCollectTable + "\n"
                  + " Found:\n" + _existingTextTransCollectTable);
        }
        // The initial capacity of 9 matches the nine columns of the document table.
        final HashMap<String, TableInfo.Column> _columnsDocumentTransHistoryTable = new HashMap<String, TableInfo.Column>(9);
        _columnsDocumentTransHistoryTable.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_download_url", new TableInfo.Column("dst_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("dst_filename", new TableInfo.Column("dst_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentTransHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentTransHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentTransHistoryTable = new TableInfo("document_trans_history_table", _columnsDocumentTransHistoryTable, _foreignKeysDocumentTransHistoryTable, _indicesDocumentTransHistoryTable);
        final TableInfo _existingDocumentTransHistoryTable = TableInfo.read(_db, "document_trans_history_table");
        if (!_infoDocumentTransHistoryTable.equals(_existingDocumentTransHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "document_trans_history_table(com.alvolor.android.menu.database.bean.DocumentTransHistoryBean).\n"
                  + " Expected:\n" + _infoDocumentTransHistoryTable + "\n"
                  + " Found:\n" + _existingDocumentTransHistoryTable);
        }
        // Reached only when all four tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15efc014ddbfa7f1e2168e77a6b8d44b", "2767e388771d00367b1135ec1231f72c");
    // Opens the file named in the configuration through whichever SupportSQLiteOpenHelper factory
    // the configuration supplies. The RoomOpenHelper built above is its callback, so creation,
    // migration and validation run through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps are empty. Only
    // writes to the four named tables notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "voice_trans_table","text_trans_history_table","text_trans_collect_table","document_trans_history_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either every table is emptied or, if one fails,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `voice_trans_table`");
      _db.execSQL("DELETE FROM `text_trans_history_table`");
      _db.execSQL("DELETE FROM `text_trans_collect_table`");
      _db.execSQL("DELETE FROM `document_trans_history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete threw. A full WAL checkpoint writes logged pages back into the
      // main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction above only closed the nested one, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation reports it needs. This
    // allows a check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VoiceTransDao.class, VoiceTransDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTransHistoryDao.class, TextTransHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTransCollectDao.class, TextTransCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentTransHistoryDao.class, DocumentTransHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This database declares no auto-migrations, so this set and the list from getAutoMigrations
    // are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public VoiceTransDao voiceTransDao() {
    // Double-checked locking: the fast path returns the cached DAO without a lock. The
    // synchronized block checks again, so two threads racing here still create only one instance.
    // The other three DAO getters follow the same pattern and all lock on this database.
    if (_voiceTransDao != null) {
      return _voiceTransDao;
    } else {
      synchronized(this) {
        if(_voiceTransDao == null) {
          _voiceTransDao = new VoiceTransDao_Impl(this);
        }
        return _voiceTransDao;
      }
    }
  }

  @Override
  public TextTransHistoryDao textTransHistoryDao() {
    if (_textTransHistoryDao != null) {
      return _textTransHistoryDao;
    } else {
      synchronized(this) {
        if(_textTransHistoryDao == null) {
          _textTransHistoryDao = new TextTransHistoryDao_Impl(this);
        }
        return _textTransHistoryDao;
      }
    }
  }

  @Override
  public TextTransCollectDao textTransCollectDao() {
    if (_textTransCollectDao != null) {
      return _textTransCollectDao;
    } else {
      synchronized(this) {
        if(_textTransCollectDao == null) {
          _textTransCollectDao = new TextTransCollectDao_Impl(this);
        }
        return _textTransCollectDao;
      }
    }
  }

  @Override
  public DocumentTransHistoryDao documentTransHistoryDao() {
    if (_documentTransHistoryDao != null) {
      return _documentTransHistoryDao;
    } else {
      synchronized(this) {
        if(_documentTransHistoryDao == null) {
          _documentTransHistoryDao = new DocumentTransHistoryDao_Impl(this);
        }
        return _documentTransHistoryDao;
      }
    }
  }
}
