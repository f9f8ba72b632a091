/*
 * Implements VoiceTransDao on one RoomDatabase. The constructor compiles an insert-or-replace
 * adapter and two shared DELETE statements, one by id and one for the whole table. Each write runs
 * inside a transaction that commits only if the statement returns, and the shared statements are
 * released in finally. getAll reads every row in ascending id order and maps the is_left integer
 * back to a boolean, then closes the cursor and releases its pooled query in finally.
 */
package com.alvolor.android.menu.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alvolor.android.menu.database.bean.VoiceTransBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoiceTransDao_Impl implements VoiceTransDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoiceTransBean> __insertionAdapterOfVoiceTransBean;

  // Backs deleteId; it is reused across calls while no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  // Backs delete; it has no arguments to bind.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VoiceTransDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceTransBean = new EntityInsertionAdapter<VoiceTransBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id comes first here, matching bind index 1. nullif stores an id of 0 as NULL, so 0 is
        // never written as an id, while a non-zero id replaces any row that clashes with it on a
        // unique column.
        return "INSERT OR REPLACE INTO `voice_trans_table` (`id`,`src_code`,`dst_code`,`src_content`,`dst_content`,`is_left`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoiceTransBean entity) {
        // id is a primitive long, so it is bound with no null check.
        statement.bindLong(1, entity.getId());
        if (entity.getSrcCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSrcCode());
        }
        if (entity.getDstCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDstCode());
        }
        if (entity.getSrcContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSrcContent());
        }
        if (entity.getDstContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDstContent());
        }
        // SQLite has no boolean type, so is_left is stored as 1 for true and 0 for false.
        final int _tmp = entity.isLeft() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM voice_trans_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM voice_trans_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final VoiceTransBean bean) {
    // Throws when called inside a suspending transaction, as each method here checks first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the row written; a failure skips
      // setTransactionSuccessful and rolls back.
      final long _result = __insertionAdapterOfVoiceTransBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; the release in the outer finally returns
    // the statement even if the transaction throws.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The number of rows removed, which is 0 when no row has this id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is discarded because delete returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<VoiceTransBean> getAll() {
    // Rows come in ascending id order, and with no LIMIT every row is loaded into memory at once.
    final String _sql = "SELECT * FROM voice_trans_table ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the live cursor with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "src_code");
      final int _cursorIndexOfDstCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_code");
      final int _cursorIndexOfSrcContent = CursorUtil.getColumnIndexOrThrow(_cursor, "src_content");
      final int _cursorIndexOfDstContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dst_content");
      final int _cursorIndexOfIsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_left");
      final List<VoiceTransBean> _result = new ArrayList<VoiceTransBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VoiceTransBean _item;
        _item = new VoiceTransBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final boolean _tmpIsLeft;
        final int _tmp;
        // Any non-zero integer reads back as true, so a stored 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsLeft);
        _tmpIsLeft = _tmp != 0;
        _item.setLeft(_tmpIsLeft);
        _result.add(_item);
      }
      // Returns an empty list, not null, when the table has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: the boolean is converted inline above, and the other fields
    // are plain strings and integers.
    return Collections.emptyList();
  }
}
