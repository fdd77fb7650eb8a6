/*
 * Reads the group_info table: every group in id order, one group by id, or the lowest-id group.
 * Each single-row read returns null when no row matches.
 */
package com.meldatro.apps.ddaynote.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.meldatro.apps.ddaynote.room.entity.GroupInfo

@Dao
interface GroupInfoDao {
    @Query("SELECT * FROM group_info ORDER BY id")
    fun getGroupInfoList(): List<GroupInfo>

    @Query("SELECT * FROM group_info WHERE id = :id")
    fun getGroupInfo(id: Long): GroupInfo?

    @Query("SELECT * FROM group_info ORDER BY id LIMIT 1")
    fun getFirstGroupInfo(): GroupInfo?
}
