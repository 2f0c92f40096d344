/*
 * Implements BeiWangDao over the `bei` table of a RoomDatabase, mapping each row's id, widgetId
 * and four text columns to and from BeiWangBean. The constructor builds three statement adapters
 * on the same database: an insert, a delete by id and a full-row update by id. Each of insert,
 * insertAll, delete and update runs one adapter call inside its own transaction. Reads acquire a
 * RoomSQLiteQuery, run it through DBUtil and copy the Cursor column by column into new beans.
 * getAll and getByWidgetId run once and release their statement, while getAllLiveData keeps its
 * statement and re-runs the query whenever the table is invalidated.
 */
package com.melririx.clockz.myroom;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melririx.clockz.bean.BeiWangBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BeiWangDao_Impl implements BeiWangDao {
  /**
   * Every adapter and query in this class runs against this database, and writes made through it
   * are what trigger the re-query in getAllLiveData.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeiWangBean> __insertionAdapterOfBeiWangBean;

  private final EntityDeletionOrUpdateAdapter<BeiWangBean> __deletionAdapterOfBeiWangBean;

  private final EntityDeletionOrUpdateAdapter<BeiWangBean> __updateAdapterOfBeiWangBean;

  public BeiWangDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO instance so every insert reuses the same SQL text and binding logic.
    this.__insertionAdapterOfBeiWangBean = new EntityInsertionAdapter<BeiWangBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid: a bean with id
        // 0 gets a fresh key, while a bean with id 5 is stored as 5, and if row 5 already exists
        // OR ABORT fails the statement with a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `bei` (`id`,`widgetId`,`text1`,`text2`,`text3`,`text4`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeiWangBean value) {
        // Placeholders 1 to 6 follow the column order in createQuery; each text getter is checked
        // first so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidgetId());
        if (value.getText1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText2());
        }
        if (value.getText3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText3());
        }
        if (value.getText4() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText4());
        }
      }
    };
    // Deletes match on the primary key alone.
    this.__deletionAdapterOfBeiWangBean = new EntityDeletionOrUpdateAdapter<BeiWangBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the bean passed to delete are ignored,
        // and a bean whose id has no row deletes nothing.
        return "DELETE FROM `bei` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeiWangBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBeiWangBean = new EntityDeletionOrUpdateAdapter<BeiWangBean>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same getId value, so the row keeps its key and
        // only widgetId and the texts change; no row is touched when the id is absent.
        return "UPDATE OR ABORT `bei` SET `id` = ?,`widgetId` = ?,`text1` = ?,`text2` = ?,`text3` = ?,`text4` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeiWangBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidgetId());
        if (value.getText1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText2());
        }
        if (value.getText3() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText3());
        }
        if (value.getText4() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText4());
        }
        // Parameter 7 feeds the WHERE clause and must carry the same id as parameter 1 for the row
        // to be found.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final BeiWangBean bean) {
    // Fails fast if called while a suspending transaction is active, before a blocking transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeiWangBean.insert(bean);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final BeiWangBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-bean insert as insert, with its own transaction.
      __insertionAdapterOfBeiWangBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BeiWangBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id and runs the DELETE; a thrown error skips
      // setTransactionSuccessful so nothing is committed.
      __deletionAdapterOfBeiWangBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BeiWangBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all seven parameters and runs the UPDATE inside the transaction opened above.
      __updateAdapterOfBeiWangBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BeiWangBean> getAll() {
    final String _sql = "select * from bei";
    // Borrows a query with zero arguments; it must be released in finally so it can be handed out
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so it must stay open until every row
    // has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, "text3");
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, "text4");
      // getCount presizes the list; an empty table gives an empty list, never null.
      final List<BeiWangBean> _result = new ArrayList<BeiWangBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BeiWangBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final String _tmpText1;
        if (_cursor.isNull(_cursorIndexOfText1)) {
          _tmpText1 = null;
        } else {
          _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        }
        final String _tmpText2;
        if (_cursor.isNull(_cursorIndexOfText2)) {
          _tmpText2 = null;
        } else {
          _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        }
        final String _tmpText3;
        if (_cursor.isNull(_cursorIndexOfText3)) {
          _tmpText3 = null;
        } else {
          _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        }
        final String _tmpText4;
        if (_cursor.isNull(_cursorIndexOfText4)) {
          _tmpText4 = null;
        } else {
          _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        }
        // A new bean is built per row, so later changes to a returned bean do not touch the table
        // until update is called.
        _item = new BeiWangBean(_tmpId,_tmpWidgetId,_tmpText1,_tmpText2,_tmpText3,_tmpText4);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BeiWangBean>> getAllLiveData() {
    final String _sql = "select * from bei";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call each time the `bei` table is invalidated; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bei"}, false, new Callable<List<BeiWangBean>>() {
      @Override
      public void finalize() {
        // The statement is shared by every run of call, so it is released only when the Callable
        // itself is finalized rather than after each query.
        _statement.release();
      }

      @Override
      public List<BeiWangBean> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, leaving the statement bound for
        // the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
          final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
          final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
          final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, "text3");
          final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, "text4");
          final List<BeiWangBean> _result = new ArrayList<BeiWangBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BeiWangBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpWidgetId;
            _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
            final String _tmpText1;
            if (_cursor.isNull(_cursorIndexOfText1)) {
              _tmpText1 = null;
            } else {
              _tmpText1 = _cursor.getString(_cursorIndexOfText1);
            }
            final String _tmpText2;
            if (_cursor.isNull(_cursorIndexOfText2)) {
              _tmpText2 = null;
            } else {
              _tmpText2 = _cursor.getString(_cursorIndexOfText2);
            }
            final String _tmpText3;
            if (_cursor.isNull(_cursorIndexOfText3)) {
              _tmpText3 = null;
            } else {
              _tmpText3 = _cursor.getString(_cursorIndexOfText3);
            }
            final String _tmpText4;
            if (_cursor.isNull(_cursorIndexOfText4)) {
              _tmpText4 = null;
            } else {
              _tmpText4 = _cursor.getString(_cursorIndexOfText4);
            }
            _item = new BeiWangBean(_tmpId,_tmpWidgetId,_tmpText1,_tmpText2,_tmpText3,_tmpText4);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public BeiWangBean getByWidgetId(final int widgetId) {
    final String _sql = "select * from bei where widgetId = ?";
    // One placeholder, filled with widgetId at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
      final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
      final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, "text3");
      final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, "text4");
      final BeiWangBean _result;
      // Only the first matching row is read: if several rows share the widgetId the rest are
      // ignored, and with none the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final String _tmpText1;
        if (_cursor.isNull(_cursorIndexOfText1)) {
          _tmpText1 = null;
        } else {
          _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        }
        final String _tmpText2;
        if (_cursor.isNull(_cursorIndexOfText2)) {
          _tmpText2 = null;
        } else {
          _tmpText2 = _cursor.getString(_cursorIndexOfText2);
        }
        final String _tmpText3;
        if (_cursor.isNull(_cursorIndexOfText3)) {
          _tmpText3 = null;
        } else {
          _tmpText3 = _cursor.getString(_cursorIndexOfText3);
        }
        final String _tmpText4;
        if (_cursor.isNull(_cursorIndexOfText4)) {
          _tmpText4 = null;
        } else {
          _tmpText4 = _cursor.getString(_cursorIndexOfText4);
        }
        // The same column-to-constructor order as getAll, so both paths build identical beans from
        // identical rows.
        _result = new BeiWangBean(_tmpId,_tmpWidgetId,_tmpText1,_tmpText2,_tmpText3,_tmpText4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, as in getAll.
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to int or String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
