/*
 * Stores contacts (supercontact), hypers (hyper) and a p2p session row (p2p_session) through
 * blocking calls that must not run inside a suspending transaction. Each write runs its adapter or
 * shared statement inside its own begin/commit/end transaction. Reads take a pooled
 * RoomSQLiteQuery, run it with DBUtil.query, map the cursor by column name and close both in a
 * finally block. Contact lists and single contacts share querySuperContacts, while COUNT and MAX
 * share queryInteger. List columns are stored as text: AliasConverter serves contact emails and
 * phones and session superConcacts, and HyperAliasConverter serves the hyper phone numbers and
 * emails.
 */
package it.hype.core.cache.p2p.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.hype.core.cache.p2p.entity.P2PSession;
import it.hype.core.cache.p2p.entity.RoomHyper;
import it.hype.core.cache.p2p.entity.RoomSuperContact;
import it.hype.core.cache.p2p.mapping.AliasConverter;
import it.hype.core.cache.p2p.mapping.HyperAliasConverter;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for ContactDatabase, in the form Room generates: the column order of each table is the
 * one ContactDatabase_Impl creates, and the alias lists go through the two converters.
 */
public final class ContactDataDao_Impl implements ContactDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomSuperContact> __insertionAdapterOfRoomSuperContact;

  /**
   * Converts the alias lists of contacts and of the session in both directions; the same instance
   * is used for binding and for reading back.
   */
  private final AliasConverter __aliasConverter = new AliasConverter();

  private final EntityInsertionAdapter<RoomHyper> __insertionAdapterOfRoomHyper;

  /**
   * Converts the phoneNumber and email lists of a hyper; kept apart from the contact converter
   * because hyper rows store their lists through it.
   */
  private final HyperAliasConverter __hyperAliasConverter = new HyperAliasConverter();

  private final EntityInsertionAdapter<P2PSession> __insertionAdapterOfP2PSession;

  /**
   * UPDATE OR ABORT changes only the row whose id matches; a hyper with no stored row changes
   * nothing and is not inserted, and a constraint conflict aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<RoomHyper> __updateAdapterOfRoomHyper;

  private final EntityDeletionOrUpdateAdapter<RoomSuperContact> __updateAdapterOfRoomSuperContact;

  /**
   * Clears only supercontact; hyper and p2p_session rows stay in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContactDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomSuperContact = new EntityInsertionAdapter<RoomSuperContact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `supercontact` (`selected`,`localIdInt`,`localID`,`displayName`,`hyper`,`emails`,`phones`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSuperContact value) {
        bindSuperContact(stmt, value);
      }
    };
    this.__insertionAdapterOfRoomHyper = new EntityInsertionAdapter<RoomHyper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hyper` (`image`,`phoneNumber`,`hypeId`,`personal`,`id`,`favorite`,`email`,`idSoggetto`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomHyper value) {
        bindHyper(stmt, value);
      }
    };
    this.__insertionAdapterOfP2PSession = new EntityInsertionAdapter<P2PSession>(__db) {
      @Override
      public String createQuery() {
        // The columns are bound in the order listed here, 1 to 8; superConcacts is the column's
        // real name and must match the one the table was created with.
        return "INSERT OR REPLACE INTO `p2p_session` (`id`,`action`,`superConcacts`,`description`,`amount`,`dividiImporto`,`includeme`,`dividedAmount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, P2PSession value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAction());
        // The converted text is null-checked because the converter may return null, which is then
        // stored as SQL NULL.
        final String _tmp = __aliasConverter.dataToString(value.getSuperConcacts());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmount());
        }
        // Booleans are stored as 1 or 0, and getSession reads back any non-zero value as true.
        stmt.bindLong(6, value.isDividiImporto() ? 1 : 0);
        stmt.bindLong(7, value.isIncludedMe() ? 1 : 0);
        if (value.getDividedAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDividedAmount());
        }
      }
    };
    this.__updateAdapterOfRoomHyper = new EntityDeletionOrUpdateAdapter<RoomHyper>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `hyper` SET `image` = ?,`phoneNumber` = ?,`hypeId` = ?,`personal` = ?,`id` = ?,`favorite` = ?,`email` = ?,`idSoggetto` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomHyper value) {
        // The update reuses the insert binding for placeholders 1 to 8 and then binds the WHERE id
        // as 9. Changing the column order in either SQL string means changing bindHyper, because
        // both statements share it.
        bindHyper(stmt, value);
        stmt.bindString(9, value.getId());
      }
    };
    this.__updateAdapterOfRoomSuperContact = new EntityDeletionOrUpdateAdapter<RoomSuperContact>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `supercontact` SET `selected` = ?,`localIdInt` = ?,`localID` = ?,`displayName` = ?,`hyper` = ?,`emails` = ?,`phones` = ? WHERE `localID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSuperContact value) {
        // Placeholders 1 to 7 come from the shared contact binding, and 8 is the WHERE localID of
        // the row to update.
        bindSuperContact(stmt, value);
        stmt.bindString(8, value.getLocalID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from supercontact";
      }
    };
  }

  /**
   * Binds the seven supercontact columns in the order of the INSERT and UPDATE strings. localID is
   * bound without a null check, while displayName, hyper and the converted lists go through
   * bindText and may be NULL.
   */
  private void bindSuperContact(SupportSQLiteStatement stmt, RoomSuperContact value) {
    stmt.bindLong(1, value.isSelected() ? 1 : 0);
    stmt.bindLong(2, value.getLocalIdInt());
    stmt.bindString(3, value.getLocalID());
    bindText(stmt, 4, value.getDisplayName());
    bindText(stmt, 5, value.getHyper());
    bindText(stmt, 6, __aliasConverter.dataToString(value.getEmails()));
    bindText(stmt, 7, __aliasConverter.dataToString(value.getPhones()));
  }

  private void bindHyper(SupportSQLiteStatement stmt, RoomHyper value) {
    bindText(stmt, 1, value.getImage());
    bindText(stmt, 2, __hyperAliasConverter.dataToString(value.getPhoneNumber()));
    if (value.getHypeId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getHypeId());
    }
    // personal has three states: null is stored as NULL, true as 1 and false as 0; getHyper turns
    // them back, with any non-zero value read as true.
    final Integer _tmp = value.getPersonal() == null ? null : (value.getPersonal() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    stmt.bindString(5, value.getId());
    stmt.bindLong(6, value.isFavorite() ? 1 : 0);
    bindText(stmt, 7, __hyperAliasConverter.dataToString(value.getEmail()));
    if (value.getIdSoggetto() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getIdSoggetto());
    }
  }

  /**
   * Works on the write statements of the adapters; bindArg below does the same for RoomSQLiteQuery
   * arguments.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final RoomSuperContact roomSuperContact) {
    // Blocking DAO calls check first that the thread isn't inside a suspending transaction, since
    // running them there could deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomSuperContact.insert(roomSuperContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveHyper(final RoomHyper roomHyper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomHyper.insert(roomHyper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSession(final P2PSession session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfP2PSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoomHyper roomHyper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; the transaction makes it all-or-nothing with
      // respect to other writers.
      __updateAdapterOfRoomHyper.handle(roomHyper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoomSuperContact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomSuperContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back to the pool even when
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RoomSuperContact> getAll() {
    // Sorted by displayName; the other list reads below leave the order to SQLite or sort by
    // hyper.
    return querySuperContacts(RoomSQLiteQuery.acquire("SELECT * from supercontact ORDER BY displayName ", 0));
  }

  @Override
  public List<RoomSuperContact> getAllOthers() {
    // Together with getAllHyper this splits the table in two: contacts whose hyper is NULL here,
    // the rest there.
    return querySuperContacts(RoomSQLiteQuery.acquire("SELECT * from supercontact where hyper IS NULL", 0));
  }

  @Override
  public List<RoomSuperContact> getAllHyper() {
    return querySuperContacts(RoomSQLiteQuery.acquire("SELECT * from supercontact where hyper IS NOT NULL", 0));
  }

  @Override
  public List<RoomSuperContact> getAllOrderedByHyper() {
    // In SQLite, NULL sorts below every value, so with DESC the contacts without a hyper come
    // last.
    return querySuperContacts(RoomSQLiteQuery.acquire("SELECT * from supercontact ORDER BY hyper DESC", 0));
  }

  @Override
  public RoomSuperContact getSuperContact(final String localId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from supercontact where localID = ?", 1);
    bindArg(_statement, 1, localId);
    // Reuses the list mapping and keeps the first row; if no contact has this localID, the result
    // is null.
    final List<RoomSuperContact> _result = querySuperContacts(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public RoomHyper getHyper(final String hyperID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from hyper where id=?", 1);
    bindArg(_statement, 1, hyperID);
    __db.assertNotSuspendingTransaction();
    // The row is mapped by hand instead of through querySuperContacts because hyper has its own
    // columns; favorite is read as a plain int, while the other numeric columns keep NULL as null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final RoomHyper _result = new RoomHyper();
      _result.setImage(getText(_cursor, "image"));
      _result.setPhoneNumber(__hyperAliasConverter.stringToList(getText(_cursor, "phoneNumber")));
      _result.setHypeId(getInteger(_cursor, "hypeId"));
      final Integer _tmpPersonal = getInteger(_cursor, "personal");
      _result.setPersonal(_tmpPersonal == null ? null : _tmpPersonal != 0);
      _result.setId(getText(_cursor, "id"));
      _result.setFavorite(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")) != 0);
      _result.setEmail(__hyperAliasConverter.stringToList(getText(_cursor, "email")));
      _result.setIdSoggetto(getInteger(_cursor, "idSoggetto"));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public P2PSession getSession() {
    // Reads only the row with id 0, so a session saved under another id is never returned here; no
    // such row gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from p2p_session where id=0", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final P2PSession _result = new P2PSession();
      _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      _result.setAction(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "action")));
      _result.setSuperConcacts(__aliasConverter.stringToList(getText(_cursor, "superConcacts")));
      _result.setDescription(getText(_cursor, "description"));
      _result.setAmount(getDouble(_cursor, "amount"));
      _result.setDividiImporto(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "dividiImporto")) != 0);
      _result.setIncludedMe(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "includeme")) != 0);
      _result.setDividedAmount(getDouble(_cursor, "dividedAmount"));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countSuperContacts() {
    return queryInteger(RoomSQLiteQuery.acquire("SELECT COUNT(*) from supercontact", 0));
  }

  @Override
  public Integer getLastContact() {
    // MAX over an empty table gives one NULL row, which queryInteger turns into null, while
    // COUNT(*) on the same empty table gives 0.
    return queryInteger(RoomSQLiteQuery.acquire("SELECT MAX(localIDInt) from supercontact", 0));
  }

  /**
   * Takes ownership of the statement: the cursor is closed and the statement released here, so
   * callers must not touch it afterwards. Each row is mapped by column name, and the list is empty
   * when nothing matches.
   */
  private List<RoomSuperContact> querySuperContacts(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RoomSuperContact> _result = new ArrayList<RoomSuperContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomSuperContact _item = new RoomSuperContact();
        _item.setSelected(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "selected")) != 0);
        _item.setLocalIdInt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "localIdInt")));
        _item.setLocalID(getText(_cursor, "localID"));
        _item.setDisplayName(getText(_cursor, "displayName"));
        _item.setHyper(getText(_cursor, "hyper"));
        _item.setEmails(__aliasConverter.stringToList(getText(_cursor, "emails")));
        _item.setPhones(__aliasConverter.stringToList(getText(_cursor, "phones")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private Integer queryInteger(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A null result covers both no row and a NULL value; for example, a table holding three
      // contacts gives 3 for countSuperContacts.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static void bindArg(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Like getInteger and getDouble, this looks the column up by name, throws if it is missing, and
   * returns null for SQL NULL instead of the cursor's default value.
   */
  private static String getText(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static Integer getInteger(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static Double getDouble(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getDouble(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
