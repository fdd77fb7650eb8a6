package com.meldatro.apps.ddaynote.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A group of notes with its colour ("#RRGGBB").
 */
@Entity(tableName = "group_info")
class GroupInfo {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String? = null
    var color: String? = null
}
