/*
 * Room row in table bei holding four texts for a widgetId; leaving id at 0 lets Room generate the
 * key.
 */
package com.melririx.clockz.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bei")
data class BeiWangBean(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Int = 0,
    var widgetId: Int = 0,
    var text1:String="",
    var text2:String="",
    var text3:String="",
    var text4:String="",
)
