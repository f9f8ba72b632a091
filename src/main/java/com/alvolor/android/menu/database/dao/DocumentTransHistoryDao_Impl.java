/*
 * Carries out DocumentTransHistoryDao against the Room database it is given. The constructor
 * prepares an insert adapter, a delete-by-id adapter and a reusable DELETE statement. Each write
 * method runs its statement in a transaction that commits only when the statement returns
 * normally. The two queries bind their arguments into a pooled RoomSQLiteQuery, run it, and pass
 * the cursor to __readRows, which turns each row into a DocumentTransHistoryBean through its
 * no-argument constructor and setters. Every call runs synchronously on the calling thread.
 */
package com.alvolor.android.menu.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentTransHistoryDao_Impl implements DocumentTransHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DocumentTransHistoryBean> __insertionAdapterOfDocumentTransHistoryBean;

  private final EntityDeletionOrUpdateAdapter<DocumentTransHistoryBean> __deletionAdapterOfDocumentTransHistoryBean;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DocumentTransHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE with nullif(?, 0) on id. A bean whose id is 0 binds NULL, so SQLite
    // assigns the next rowid, while a bean with id 5 deletes any existing row 5 and takes its
    // place.
    this.__insertionAdapterOfDocumentTransHistoryBean = new EntityInsertionAdapter<DocumentTransHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind positions used in bind: 1 to 7 are the strings, 8 the id
        // and 9 the timestamp.
        return "INSERT OR REPLACE INTO `document_trans_history_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`dst_download_url`,`filename`,`dst_filename`,`id`,`timestamp`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocumentTransHistoryBean entity) {
        // Each string column binds NULL for a null value, because bindString does not accept null.
        if (entity.getSrcCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSrcCode());
        }
        if (entity.getDstCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDstCode());
        }
        if (entity.getSrcContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSrcContent());
        }
        if (entity.getDstContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDstContent());
        }
        if (entity.getDstDownloadUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDstDownloadUrl());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilename());
        }
        if (entity.getDst_filename() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDst_filename());
        }
        statement.bindLong(8, entity.getId());
        statement.bindLong(9, entity.getTimestamp());
      }
    };
    // Only the id is bound, so the other fields of the bean passed in play no part in the match.
    this.__deletionAdapterOfDocumentTransHistoryBean = new EntityDeletionOrUpdateAdapter<DocumentTransHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `document_trans_history_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DocumentTransHistoryBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Compiled once and lent out through acquire and release, so repeated clear calls reuse one
    // statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM document_trans_history_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DocumentTransHistoryBean bean) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the insert
    // leaves the table unchanged.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid, which is the id column because it is an INTEGER PRIMARY KEY.
      final long _result = __insertionAdapterOfDocumentTransHistoryBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DocumentTransHistoryBean bean) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and takes the count of rows handle removed, which is what delete returns.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfDocumentTransHistoryBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back even when the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<DocumentTransHistoryBean> getAll() {
    final String _sql = "SELECT * FROM document_trans_history_table ORDER BY timestamp DESC, id DESC";
    // The second argument is the number of bind arguments: none here, one in the paged query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readRows(_cursor);
    } finally {
      // The cursor is closed and the pooled query returned on every path, including a failure
      // while reading rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentTransHistoryBean> getHistoryByPage(final int page) {
    final String _sql = "SELECT * FROM document_trans_history_table ORDER BY timestamp DESC, id DESC LIMIT 10 OFFSET (? - 1) * 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Page 1 gives OFFSET 0, and page 3 gives OFFSET 20, which is rows 21 to 30. SQLite treats a
    // negative offset as 0, so page 0 repeats page 1, and a page past the end returns an empty
    // list.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<DocumentTransHistoryBean> __readRows(@NonNull final Cursor _cursor) {
    // Column positions are looked up by name once before the loop; a missing column throws instead
    // of reading the wrong field.
    final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
    final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
    final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
    final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
    final int _cursorIndexOfDstDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_download_url");
    final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
    final int _cursorIndexOfDstFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_filename");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // Sized to the row count up front; an empty result gives an empty list, never null.
    final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final DocumentTransHistoryBean _item;
      // Built through the no-argument constructor, so timestamp comes from the row rather than the
      // current time.
      _item = new DocumentTransHistoryBean();
      final String _tmpSrcCode;
      if (_cursor.isNull(_cursorIndexOfSrcCode)) {
        _tmpSrcCode = null;
      } else {
        _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
      }
      _item.setSrcCode(_tmpSrcCode);
      final String _tmpDstCode;
      if (_cursor.isNull(_cursorIndexOfDstCode)) {
        _tmpDstCode = null;
      } else {
        _tmpDstCode = _cursor.getString(_cursorIndexOfDstCode);
      }
      _item.setDstCode(_tmpDstCode);
      final String _tmpSrcContent;
      if (_cursor.isNull(_cursorIndexOfSrcContent)) {
        _tmpSrcContent = null;
      } else {
        _tmpSrcContent = _cursor.getString(_cursorIndexOfSrcContent);
      }
      _item.setSrcContent(_tmpSrcContent);
      final String _tmpDstContent;
      if (_cursor.isNull(_cursorIndexOfDstContent)) {
        _tmpDstContent = null;
      } else {
        _tmpDstContent = _cursor.getString(_cursorIndexOfDstContent);
      }
      _item.setDstContent(_tmpDstContent);
      final String _tmpDstDownloadUrl;
      if (_cursor.isNull(_cursorIndexOfDstDownloadUrl)) {
        _tmpDstDownloadUrl = null;
      } else {
        _tmpDstDownloadUrl = _cursor.getString(_cursorIndexOfDstDownloadUrl);
      }
      _item.setDstDownloadUrl(_tmpDstDownloadUrl);
      final String _tmpFilename;
      if (_cursor.isNull(_cursorIndexOfFilename)) {
        _tmpFilename = null;
      } else {
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
      }
      _item.setFilename(_tmpFilename);
      final String _tmpDst_filename;
      if (_cursor.isNull(_cursorIndexOfDstFilename)) {
        _tmpDst_filename = null;
      } else {
        _tmpDst_filename = _cursor.getString(_cursorIndexOfDstFilename);
      }
      _item.setDst_filename(_tmpDst_filename);
      final long _tmpId;
      // id and timestamp are read as primitives with no null check.
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
      final long _tmpTimestamp;
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      _item.setTimestamp(_tmpTimestamp);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a String or a long, so no type converters are needed.
    return Collections.emptyList();
  }
}
