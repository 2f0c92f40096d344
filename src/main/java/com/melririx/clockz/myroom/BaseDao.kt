/*
 * Generic Room DAO giving insert, update and delete for any entity type a concrete DAO inherits it
 * with.
 */
package com.melririx.clockz.myroom

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert
    fun insert(bean: T)

    @Insert
    fun insertAll(bean: T)

    @Update
    fun update(bean: T)

    @Delete
    fun delete(bean: T)
}
