/*
 * Implements TextTransCollectDao on one RoomDatabase. The constructor compiles an insertion
 * adapter, a deletion adapter and a shared DELETE statement against that database. Each write
 * method runs one of them inside a transaction that is marked successful only after the statement
 * returns, so a throwing statement rolls back. Both reads acquire a pooled query, bind their
 * single argument and hand the cursor to __readRows, then close the cursor and release the query
 * in finally whether or not mapping fails.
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
import com.alvolor.android.menu.database.bean.TextTransCollectBean;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextTransCollectDao_Impl implements TextTransCollectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextTransCollectBean> __insertionAdapterOfTextTransCollectBean;

  private final EntityDeletionOrUpdateAdapter<TextTransCollectBean> __deletionAdapterOfTextTransCollectBean;

  // Backs deleteByHistoryId; acquire hands out a cached compiled statement when no other caller
  // holds it, and release gives it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHistoryId;

  public TextTransCollectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextTransCollectBean = new EntityInsertionAdapter<TextTransCollectBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order matches bind indexes 1 to 7. nullif binds a collect_id of 0 as NULL, so 0
        // is never stored as an id; any other id is written as given, and OR REPLACE then replaces
        // a row that clashes with it on a unique column.
        return "INSERT OR REPLACE INTO `text_trans_collect_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`collect_id`,`history_id`,`timestamp`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextTransCollectBean entity) {
        // bindString takes no null, so each nullable text field is bound as NULL explicitly; the
        // same check repeats for indexes 2 to 4.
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
        statement.bindLong(5, entity.getCollectId());
        // history_id is a nullable Long, so a collect row can be stored without one; such rows are
        // never matched by the history_id queries below.
        if (entity.getHistoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getHistoryId());
        }
        statement.bindLong(7, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfTextTransCollectBean = new EntityDeletionOrUpdateAdapter<TextTransCollectBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only collect_id identifies the row; the bean's other fields play no part in the delete.
        return "DELETE FROM `text_trans_collect_table` WHERE `collect_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextTransCollectBean entity) {
        statement.bindLong(1, entity.getCollectId());
      }
    };
    this.__preparedStmtOfDeleteByHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM text_trans_collect_table WHERE history_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TextTransCollectBean bean) {
    // Throws when called from inside a suspending transaction; every method here makes this check
    // first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTextTransCollectBean.insertAndReturnId(bean);
      // Skipped if the insert throws, and endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TextTransCollectBean bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed: 0 when no row has this collect_id.
      _total += __deletionAdapterOfTextTransCollectBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByHistoryId(final long historyId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; the statement is released in the outer
    // finally even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHistoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, historyId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByHistoryId.release(_stmt);
    }
  }

  @Override
  public List<TextTransCollectBean> getCollectByHistoryId(final long historyId) {
    final String _sql = "SELECT * FROM text_trans_collect_table WHERE history_id = ?";
    // Takes a pooled query with one argument slot; the release in finally returns it to the pool
    // for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, historyId);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy and null passes no cancellation signal, so rows are read
    // straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextTransCollectBean> getCollectByPage(final int page) {
    // OFFSET (page - 1) * 10: page 1 skips 0 rows, and page 3 skips 20 and returns rows 21 to 30.
    // A page of 0 or below gives a negative offset, which SQLite treats as 0, so it repeats page
    // 1.
    final String _sql = "SELECT * FROM text_trans_collect_table ORDER BY timestamp DESC, collect_id DESC LIMIT 10 OFFSET (? - 1) * 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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

  // Maps every remaining cursor row to a bean, in cursor order, for both reads above; an empty
  // cursor gives an empty list, never null.
  private List<TextTransCollectBean> __readRows(@NonNull final Cursor _cursor) {
    // Column positions are looked up by name once, before the loop; a missing column throws
    // IllegalArgumentException.
    final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
    final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
    final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
    final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
    final int _cursorIndexOfCollectId = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_id");
    final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TextTransCollectBean _item;
      _item = new TextTransCollectBean();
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
      final long _tmpCollectId;
      // collect_id and timestamp are read with getLong without a NULL check, so a NULL there would
      // come back as 0.
      _tmpCollectId = _cursor.getLong(_cursorIndexOfCollectId);
      _item.setCollectId(_tmpCollectId);
      final Long _tmpHistoryId;
      if (_cursor.isNull(_cursorIndexOfHistoryId)) {
        _tmpHistoryId = null;
      } else {
        _tmpHistoryId = _cursor.getLong(_cursorIndexOfHistoryId);
      }
      _item.setHistoryId(_tmpHistoryId);
      final long _tmpTimestamp;
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      _item.setTimestamp(_tmpTimestamp);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
