/*
 * Keeps the error code to message map of ErrorsDatabase. Each DAO method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute, which resumes the Continuation with the result.
 * Writes pass true, so they run as transactions; reads pass false together with a cancellation
 * signal. Every pooled statement and cursor is given back in a finally block, and readEntity turns
 * a row into an entity for both reads.
 */
package it.hype.core.cache.errormanagement.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.hype.core.cache.errormanagement.entity.ErrorManagementEntity;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ErrorsDatabase, in the form Room generates for suspend functions: each call runs
 * off the caller's thread through CoroutinesRoom.
 */
public final class ErrorManagementDao_Impl implements ErrorManagementDao {
  private final RoomDatabase __db;

  /**
   * The insert uses INSERT OR REPLACE and error_code is the table's primary key, so inserting a
   * code that is already stored overwrites its message instead of failing.
   */
  private final EntityInsertionAdapter<ErrorManagementEntity> __insertionAdapterOfErrorManagementEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ErrorManagementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorManagementEntity = new EntityInsertionAdapter<ErrorManagementEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cms_error_map_table` (`error_code`,`error_message`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorManagementEntity value) {
        // error_code is bound without a null check, matching its NOT NULL column; error_message
        // may be null and is stored as SQL NULL, which readEntity turns back into null.
        stmt.bindString(1, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorMessage());
        }
      }
    };
    // A single shared statement is reused for every deleteAll call; it has to be acquired before
    // use and released afterwards so later calls can take it again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from cms_error_map_table";
      }
    };
  }

  /**
   * The whole list goes in one transaction, so either every row is written or, if one bind or
   * insert throws, none is; an empty list just commits an empty transaction.
   */
  @Override
  public Object insertErrorsToRoom(final List<ErrorManagementEntity> errors, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfErrorManagementEntity.insert(errors);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned to the pool even when beginning or ending the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ErrorManagementEntity>> $completion) {
    // The query is acquired on the caller's thread but released inside the Callable after the
    // cursor closes, so it must not be used again once execute has been called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from cms_error_map_table", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<ErrorManagementEntity>>() {
      @Override
      public List<ErrorManagementEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count; there is no ORDER BY, so rows come back
          // in whatever order SQLite returns them, and an empty table gives an empty list.
          final List<ErrorManagementEntity> _result = new ArrayList<ErrorManagementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getErrorByCode(final String code, final Continuation<? super ErrorManagementEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from cms_error_map_table WHERE error_code= ?", 1);
    // A null code binds NULL, and in SQL "error_code = NULL" matches no row, so the result is
    // null; because error_code is the primary key, a non-null code matches at most one row.
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<ErrorManagementEntity>() {
      @Override
      public ErrorManagementEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Column indexes are looked up by name on each call and throw if a column is missing, so the
   * read keeps working if the column order in SELECT * changes.
   */
  private static ErrorManagementEntity readEntity(Cursor cursor) {
    final int _codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_code");
    final int _messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
    return new ErrorManagementEntity(cursor.getString(_codeIndex), cursor.isNull(_messageIndex) ? null : cursor.getString(_messageIndex));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
