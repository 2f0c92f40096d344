/*
 * Room database over the BeiWangBean table, with one shared instance built in the companion.
 */
package com.melririx.clockz.myroom

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valrotia.base.util.getAppContext
import com.melririx.clockz.bean.BeiWangBean

@Database(entities = [BeiWangBean::class], exportSchema = false, version = 1)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @JvmField
        val instance = Room.databaseBuilder(getAppContext(), AppDatabase::class.java, "quick_db").build()

        fun getInstance() = instance
    }

    abstract fun beiWangDao(): BeiWangDao
}
