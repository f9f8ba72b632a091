/*
 * Implements TextTransHistoryDao on one RoomDatabase, in the same way TextTransCollectDao_Impl
 * does for collected rows. The constructor compiles an insert-or-replace adapter, a
 * delete-by-history_id adapter and a shared delete-all statement. insert, delete and clear each
 * run inside a transaction that commits only if the statement returns. getHistoryByPage and
 * getCount acquire a pooled query and read the cursor, then close it and release the query in
 * finally; the page read maps rows inline.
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
import com.alvolor.android.menu.database.bean.TextTransHistoryBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextTransHistoryDao_Impl implements TextTransHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextTransHistoryBean> __insertionAdapterOfTextTransHistoryBean;

  private final EntityDeletionOrUpdateAdapter<TextTransHistoryBean> __deletionAdapterOfTextTransHistoryBean;

  // Backs clear; it is acquired on each call and released in finally so the compiled statement can
  // be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TextTransHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextTransHistoryBean = new EntityInsertionAdapter<TextTransHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif binds a history_id of 0 as NULL, so 0 is never stored as an id; any other id is
        // written as given, and OR REPLACE replaces a row it clashes with on a unique column.
        return "INSERT OR REPLACE INTO `text_trans_history_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`history_id`,`timestamp`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextTransHistoryBean entity) {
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
        // Unlike the nullable history_id of the collect table, this one is a primitive long and is
        // always bound as a number.
        statement.bindLong(5, entity.getHistoryId());
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfTextTransHistoryBean = new EntityDeletionOrUpdateAdapter<TextTransHistoryBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `text_trans_history_table` WHERE `history_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextTransHistoryBean entity) {
        // The row is found by history_id alone; the bean's other fields are ignored.
        statement.bindLong(1, entity.getHistoryId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM text_trans_history_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TextTransHistoryBean bean) {
    // Throws when called inside a suspending transaction, as every method here checks first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfTextTransHistoryBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TextTransHistoryBean bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // 0 when no row has this history_id.
      _total += __deletionAdapterOfTextTransHistoryBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement has no arguments, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is dropped because clear returns nothing.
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
  public List<TextTransHistoryBean> getHistoryByPage(final int page) {
    // Paging works as it does for collect pages: page 2 binds 2, skips (2 - 1) * 10 = 10 rows and
    // returns rows 11 to 20, newest first, with history_id ordering rows that share a timestamp.
    final String _sql = "SELECT * FROM text_trans_history_table ORDER BY timestamp DESC, history_id DESC LIMIT 10 OFFSET (? - 1) * 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Rows are read from the live cursor rather than a copy, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws.
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Capacity is set to the row count, which the LIMIT keeps at 10 or fewer.
      final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextTransHistoryBean _item;
        _item = new TextTransHistoryBean();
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
        final long _tmpHistoryId;
        // history_id and timestamp are primitive longs here and are read without a NULL check.
        _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
        _item.setHistoryId(_tmpHistoryId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // The list is empty when the page lies past the last row, for example page 5 of a 30-row
      // table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM text_trans_history_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, and that row reads 0; the else branch
      // covers a cursor with no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field is a plain string or integer.
    return Collections.emptyList();
  }
}
