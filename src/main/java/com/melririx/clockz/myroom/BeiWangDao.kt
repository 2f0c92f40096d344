/*
 * Room DAO for table bei that adds whole-table reads, plain or as LiveData, and lookup by widget
 * id to BaseDao's writes.
 */
package com.melririx.clockz.myroom

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.melririx.clockz.bean.BeiWangBean

@Dao
interface BeiWangDao : BaseDao<BeiWangBean> {
    @Query("select * from bei")
    fun getAll(): List<BeiWangBean>

    @Query("select * from bei")
    fun getAllLiveData(): LiveData<List<BeiWangBean>>

    @Query("select * from bei where widgetId = :widgetId")
    fun getByWidgetId(widgetId: Int): BeiWangBean?
}
